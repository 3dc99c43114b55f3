/*
 * Shows a dialog that lists the recent buyers of one goods item and SKU, and loads them one page
 * at a time. The companion show method puts the ids and the title into the arguments.
 * onViewCreated reads them, builds the list and its listeners, and then makes the first request.
 * Requests go through GoodsDetailViewModel, and results come back through its LiveData observer.
 * The observer adds the rows to an observable list that drives the adapter and keeps the paging
 * state for the next call. The login status decides whether a privacy entry is shown, and
 * confirming that entry hides it and loads again.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Bundle
import app.list.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.databinding.DialogGoodsRecentPurchaseBinding
import com.ralrotia.bamboo.databinding.ShapeImageInfoBinding
import com.ralrotia.bamboo.goods.detail.manager.GoodsRecentBuyInfo
import com.ralrotia.bamboo.imagesize.ScreenWidth
import com.ralrotia.bamboo.setting.PrivacyReqDialog
import com.ralrotia.bamboo.setting.isOpen
import com.ralrotia.bamboo.user.login.LoginInfoViewModel
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.loadImageRes
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.bamboo.util.ext.thumbnailUrlForType
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.core_lib.coroutine.ext.launchTask
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.ralrotia.mutableadapter_databinding.BindingViewHolder
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import common.node.mvp.MvpZtNodeRelation
import common.user.comm.CommZtBaseUser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsRecentPurchaseBottomDialog : Hilt_GoodsRecentPurchaseBottomDialog() {

    companion object {
        /**
         * The argument keys set here must match the keys read in readArguments, and showSingle
         * gets a fixed tag.
         */
        fun show(title: String, goodsId: Long, skuId: Long, fm: FragmentManager) {
            val dialog = GoodsRecentPurchaseBottomDialog()

            val bundle = Bundle().apply {
                putLong("key_recent_buy_goods_id", goodsId)
                putLong("key_recent_buy_sku_id", skuId)
                putString("key_recent_title", title)
            }

            dialog.arguments = bundle

            dialog.showSingle(fm, "GoodsRecentPurchaseBottomDialog")
        }
    }

    /**
     * This is set in onCreateView, so it cannot be used before the view has been inflated.
     */
    private lateinit var binding: DialogGoodsRecentPurchaseBinding

    private var goodsId: Long = 0
    private var skuId: Long = 0
    private var cursor: Long = 0
    /**
     * This is the paging position sent with each request. It starts at 0 for the first page and is
     * then replaced by each response's cursor, so a response with cursor 500 makes the next
     * request start from 500.
     */
    private var lastId: Long = 0

    private val adapter = MultiTypeAdapter()
    /**
     * The observer only ever adds to this list and it is never cleared here, so each new page
     * appears below the rows already shown.
     */
    private val recentBuyList = ObservableArrayList<GoodsRecentBuyInfo>()

    private var title = ""

    private val goodsDetailViewModel by viewModels<GoodsDetailViewModel>()
    private val userViewModel by viewModels<UserViewModel>()


    private val loginInfoViewModel by viewModels<LoginInfoViewModel>()

    /**
     * This starts true so that the first request is sent. Each response's isMore then overwrites
     * it, and once it is false refreshData sends no more requests.
     */
    private var hasMore = true


    private fun updatePrivacyEntry(show: Boolean) {
        if (show) {
            binding.tvPrivacyEnter.visible()
        } else {
            binding.tvPrivacyEnter.gone()
        }
    }

    private fun visitUser(info: GoodsRecentBuyInfo) {
        // Only a buyer with Normal status and a positive uid opens a profile, so tapping any other
        // row does nothing.
        if (CommZtBaseUser.UserStatus.Normal == info.userStatus && info.uid > 0) {
            DMRouter.getInstance().build("user_profile")
                .withValue("visit_uid", info.uid)
                .jump()
        }
    }

    private fun readArguments() {
        // If the arguments are missing, the ids become 0 and the title becomes empty, with no
        // error.
        goodsId = arguments?.getLong("key_recent_buy_goods_id") ?: 0L
        skuId = arguments?.getLong("key_recent_buy_sku_id") ?: 0L
        title = arguments?.getString("key_recent_title").orEmpty()
    }

    private fun initView() {
        // This callback is what lets the later addAll calls notify the adapter, and setItems gives
        // the adapter this same list.
        recentBuyList.addOnListChangedCallback(AdapterListCallback<GoodsRecentBuyInfo>(adapter))
        adapter.setItems(recentBuyList)

        // Pull-to-refresh is turned off, and auto load-more is turned off further down, so new
        // pages load only when the user pulls up for more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        adapter.registerBinder(
            GoodsRecentBuyInfo::class,
            object : VariableBindingAdapter<GoodsRecentBuyInfo>(R.layout.item_recent_buy_detail, 0) {

                override fun onBind(holder: BindingViewHolder, data: GoodsRecentBuyInfo) {
                    super.onBind(holder, data)

                    (holder.binding as? ShapeImageInfoBinding)?.apply {

                        // The avatar asks for a thumbnail at small-icon width and shows the
                        // default avatar drawable as a fallback.
                        icon.loadImageRes(data.headerImg.thumbnailUrlForType(ScreenWidth.SMALL_ICON_WIDTH),
                            R.drawable.img_defaultavatar
                        )

                        content.text = data.nickName

                        desc.text = data.purchaseTime

                        root.setTimeLimitClickListener {
                            visitUser(data)
                        }
                    }
                }
            }
        )


        binding.dialogDismiss.setTimeLimitClickListener {
           dismissAllowingStateLoss()
        }

        binding.tvPrivacyEnter.setTimeLimitClickListener {
            PrivacyReqDialog().apply {
                onConfirm = {
                    updatePrivacyEntry(false)
                    // runs in the privacy dialog's scope
                    launchTask(toastContext) {
                        refreshData()
                    }
                }
            }.showDialog(childFragmentManager)
        }

        binding.refreshLayout.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // finishLoadMore runs after refreshData returns, even when hasMore is false and no
                // request was sent, so the footer ends either way.
                launchTask(toastContext) {
                    refreshData()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })

        binding.refreshLayout.setEnableAutoLoadMore(false)

        binding.purchaseTitle.text = title

        // This runs once for each page delivered. It adds the rows, stores the response's total in
        // cursor, and updates the paging state.
        goodsDetailViewModel.recentBuyInfoLiveData.observe(viewLifecycleOwner) { result ->
            recentBuyList.addAll(result.infos)
            cursor = result.total
            hasMore = result.isMore
            lastId = result.cursor
        }
    }


    private fun initViewModel() {
        loginInfoViewModel.loginStatusData.observe(viewLifecycleOwner) { status ->
            launchTask {
                if (status) {
                    // This check runs only while logged in. It reads the first NFT_PURCHASE_RECORD
                    // setting, and the privacy entry is shown when that preference is not open. If
                    // the result list is empty, or the user is logged out, the entry stays as it
                    // is.
                    val result = userViewModel.getSettingList(MvpZtNodeRelation.NodeType.NFT_PURCHASE_RECORD)
                    result.getOrNull(0)?.apply {
                        updatePrivacyEntry(!preference.isOpen)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGoodsRecentPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before initView, which shows the title, and before the first
        // load, which needs the ids. initView also registers the observer before any response can
        // arrive.
        readArguments()
        initView()
        initViewModel()

        // The first page loads under loadingContext, while later pages use toastContext.
        launchTask(loadingContext) {
            refreshData()
        }
    }


    // loads the next page of recent buyers, starting after lastId
    internal suspend fun refreshData() {
        if (hasMore) {
            // Each call asks for 30 buyers, starting after lastId.
            goodsDetailViewModel.getGoodsRecentPurchase(
                goodsId,
                skuId,
                lastId,
                30
            )
        }
    }
}
