/*
 * Shows the header of a collected item's detail page, with owner, name, level art, background, an
 * optional animated effect and a web view. onCreateView inflates the binding. onViewCreated reads
 * the ids from the arguments, binds the web view, starts measuring the avatar's position, then
 * observes the activity's CollectDetailViewModel and asks it to load data. Each collectLiveData
 * emission stores the detail, nft and owner info in fields and calls refreshView to redraw. The
 * lazy detailController holds the binding, so it must not be touched before onCreateView.
 */
package com.ralrotia.bamboo.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.ralrotia.bamboo.databinding.FragmentCollectHeaderBinding
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailViewModel
import com.ralrotia.bamboo.goods.collect.detail.CollectWebViewController
import com.ralrotia.bamboo.goods.collect.manager.CollectOwnerInfo
import com.ralrotia.bamboo.goods.collect.manager.GoodsNftInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailInfo
import com.ralrotia.bamboo.util.DownloadProxy
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.bamboo.util.ext.loadImageRes
import com.ralrotia.core_lib.ext.coroutine.launch
import com.ralrotia.groupx.user.manager.isCurrentUser
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.yield
import org.libpag.PAGView

@AndroidEntryPoint
class CollectHeaderFragment : Hilt_CollectHeaderFragment() {
    private lateinit var binding: FragmentCollectHeaderBinding
    // Shared with the hosting activity
    private val collectViewModel by lazy {
        // requireActivity throws if the fragment is not attached, so this must first be read while
        // the fragment is attached.
        val activity = requireActivity()
        ViewModelLazy(
            CollectDetailViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        ).value
    }
    private val permissionHelper: PermissionHelper by lazy {
        PermissionHelper(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    private val detailController by lazy {
        CollectWebViewController(this, binding)
    }
    /**
     * Zero means "not supplied"; requestData and readArguments both rely on that.
     */
    private var goodsId = 0L
    private var orderId = 0L
    private var userId = 0L
    private var detailManager: GoodsDetailInfo? = null
    private var nftInfo: GoodsNftInfo? = null
    private var ownerInfo: CollectOwnerInfo? = null
    private fun refreshView() {
        binding.collectLevel.loadImage(detailManager?.levelInfo?.detailImgUrl ?: "")
        binding.ownerName.text = ownerInfo?.nickName
        binding.ownerAvatar.loadImage(ownerInfo?.headerImg ?: "")
        binding.collectName.text = detailManager?.baseInfo?.goodsName
        binding.background.loadImageRes(
            detailManager?.backgroundLayer ?: "",
            R.drawable.bg_collect_background
        )
        // With no special effect layer, path stays empty and is still passed to setPath. If the
        // context is gone, the coroutine returns before touching the effect view.
        launch {
            var path = ""
            val specialEffectLayer = detailManager?.specialEffectLayer
            if (!specialEffectLayer.isNullOrEmpty()) {
                // Missing ids default to 0, so the cache name becomes collect_effect_0_0; goods 12
                // with sku 3 gives collect_effect_12_3.
                val galleryGoodsId = detailManager?.baseInfo?.goodsId ?: 0L
                val galleryGoodsSkuId = detailManager?.baseInfo?.skuId ?: 0L
                path = DownloadProxy().downloadFile(
                    specialEffectLayer,
                    "collect_effect",
                    "collect_effect_${galleryGoodsId}_${galleryGoodsSkuId}",
                    context ?: return@launch
                )
            }
            // The effect plays once, and the listener below hides the view when it ends.
            binding.effect.setRepeatCount(1)
            binding.effect.setPath(path)
            binding.effect.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                }

                override fun onAnimationEnd(view: PAGView?) {
                    binding.effect.gone()
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

            })
        }
        // Runs without waiting for the effect download above.
        detailController.loadWeb()
    }

    private fun requestData() {
        launch(uiContext) {
            // An order id takes precedence over goodsId. For example, orderId 5 for the current
            // user calls the plain by-order update, and for another user the open variant with
            // that userId. If every id is 0, nothing is requested.
            when {
                (orderId != 0L && isCurrentUser(userId)) -> {
                    collectViewModel.updateCollectDetailByOrder(orderId)
                }
                (orderId != 0L && !isCurrentUser(userId)) -> {
                    collectViewModel.updateOpenCollectDetailByOrder(orderId, userId)
                }
                (goodsId != 0L) -> {
                    collectViewModel.updateCollectDetail(goodsId)
                }
            }
        }
    }

    private fun initCloseHeight() {
        // Polls until the avatar has a non-zero window y, that is, until it is laid out. Each
        // retry yields and starts a new coroutine. The y then sets how far webview3d may move and
        // the view model's page size.
        lifecycleScope.launchWhenResumed {
            val position = intArrayOf(0, 0)
            binding.ownerAvatar.getLocationInWindow(position)
            if (0 != position[1]) {
                binding.webview3d.setCanMoveY(position[1])
                collectViewModel.setPageSize(position[1])
            } else {
                yield()
                initCloseHeight()
            }
        }
    }

    private fun readArguments() {
        // Bundle.getLong returns 0 for a missing key, and null arguments also give 0.
        goodsId = arguments?.getLong("goods_id") ?: 0L
        orderId = arguments?.getLong("orderId") ?: 0
        userId = arguments?.getLong("userId") ?: 0
    }

    private fun initData() {
        detailController.bindWebView()
        initCloseHeight()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. It is registered
        // before requestData starts the load.
        collectViewModel.collectLiveData.observe(viewLifecycleOwner) { collectResult ->
            detailManager = collectResult.detailInfo
            nftInfo = collectResult.nftInfo
            ownerInfo = collectResult.ownerInfo
            refreshView()
        }
        requestData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCollectHeaderBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the binding of the last created view.
        binding.webview3d.loadUrl("")
        binding.webview3d.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initData()
        observeViewModel()
        // Only reading the property, which forces the lazy PermissionHelper to be built now.
        permissionHelper
    }
}
