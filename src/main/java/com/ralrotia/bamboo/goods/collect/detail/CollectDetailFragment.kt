/*
 * Shows the detail page of a collected item as one vertical RecyclerView, built from a
 * ConcatAdapter that chains seven MultiTypeAdapters, each fed by its own ObservableArrayList.
 * onViewCreated reads the orderId and userId arguments, wires each list to its adapter once, and
 * then observes the activity-scoped view model. Each collectLiveData emission clears and refills
 * the header, brand, feature, NFT, seller and media lists, while historyLiveData refills the
 * trade-history list on its own. Page reporting follows the lifecycle: exitPage runs on every
 * pause, and enterPage runs on resume only once detail data exists, or when data arrives while the
 * page is already resumed.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.MultiTypeAdapter
import com.ralrotia.bamboo.component.TradeHistoryItemUiBean
import com.ralrotia.bamboo.databinding.DisallowInterceptRecyclerViewBinding
import com.ralrotia.bamboo.goods.collect.CollectTradeHistoryBottomDialog
import com.ralrotia.bamboo.goods.collect.detail.feature.FeatureInfoDelegate
import com.ralrotia.bamboo.goods.collect.detail.feature.TradeHistoryDelegate
import com.ralrotia.bamboo.goods.collect.detail.feature.TradeHistoryUiBean
import com.ralrotia.bamboo.goods.collect.manager.CollectFeatureInfo
import com.ralrotia.bamboo.goods.collect.manager.CollectOwnerInfo
import com.ralrotia.bamboo.goods.collect.manager.CollectTradeHistory
import com.ralrotia.bamboo.goods.collect.manager.GoodsNftInfo
import com.ralrotia.bamboo.goods.detail.GoodsBrandProtectDialog
import com.ralrotia.bamboo.goods.detail.GoodsNftInfoDialog
import com.ralrotia.bamboo.goods.detail.decoration.TagAwareDividerDecoration
import com.ralrotia.bamboo.goods.detail.itembinder.BrandInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.BrandInfoUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsDetailInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsDetailInfoUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsImageDescBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsImageDescUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsNftInfoItems
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsTagInfoBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsTagUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsVideoDescInfoItemBinder
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsVideoDescUiBean
import com.ralrotia.bamboo.goods.detail.itembinder.NftInfoBinder
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsPreviewType
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.formatTwoDecimals
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.getScreenHeight
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import common.user.comm.CommZtBaseUser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectDetailFragment : Hilt_CollectDetailFragment() {
    /**
     * Read from the "orderId" argument and 0 when absent; only passed on to the trade-history
     * bottom dialog.
     */
    private var orderId: Long = 0
    /**
     * Read from the "userId" argument and 0 when absent; reported as to_userid and passed as uid
     * to the trade-history dialog.
     */
    private var userId: Long = 0

    override fun getPageName(): String
        = "my_collection_detail_page"

    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    private lateinit var binding: DisallowInterceptRecyclerViewBinding

    /**
     * Scoped to the host activity, so the same instance and its latest LiveData values are shared
     * with the activity and survive this fragment's view being recreated.
     */
    private val viewModel by activityViewModels<CollectDetailViewModel>()
    private val concatAdapter = ConcatAdapter()
    private val headerAdapter = MultiTypeAdapter()
    private val featureAdapter = MultiTypeAdapter()
    private val summaryAdapter = MultiTypeAdapter()

    private val nftAdapter = MultiTypeAdapter()
    private val sellerAdapter = MultiTypeAdapter()
    /**
     * A MultiTypeAdapter subclass that pauses and resumes video rows as they leave and enter the
     * window.
     */
    private val videoAdapter = VideoAttachAdapter()

    private val groupAdapter = MultiTypeAdapter()

    private val headerItems = ObservableArrayList<GoodsTagUiBean>()
    private val summaryItems = ObservableArrayList<BrandInfoUiBean>()

    private val featureItems = ObservableArrayList<CollectFeatureInfo>()

    private val sellerItems = ObservableArrayList<GoodsDetailInfoUiBean>()

    /**
     * Typed Any because it mixes image and video beans, each dispatched to its own binder by
     * class.
     */
    private val mediaItems = ObservableArrayList<Any>()
    private val nftItems = ObservableArrayList<GoodsNftInfoItems>()

    /** 成交历史*/
    private val groupItems = ObservableArrayList<TradeHistoryUiBean>()

    /**
     * Snapshot taken from the latest collectLiveData emission, together with the three fields
     * below; all stay null until the first emission arrives.
     */
    private var detailManager: GoodsDetailInfo? = null
    private var nftInfo: GoodsNftInfo? = null
    private var collectManager: CollectOwnerInfo? = null
    private var featureInfo: CollectFeatureInfo? = null
    /**
     * Guards registerItemBinders, because onViewCreated runs again each time the view is
     * recreated.
     */
    private var itemBindersRegistered = false


    /**
     * Before detail data arrives, the nullable toString calls produce the text "null" rather than
     * an empty value; product_type falls back to "".
     */
    override fun getEnterPageParam(): Map<String, String> {
        return mapOf(
            Pair("spu_id", detailManager?.baseInfo?.goodsId.toString()),
            Pair("sku_id", detailManager?.baseInfo?.skuId.toString()),
            Pair("stock_num", detailManager?.baseInfo?.remainStock.toString()),
            Pair("to_userid", userId.toString()),
            Pair("product_type", viewModel.collectLiveData.value?.orderExchangeType?.name ?: ""),
        )
    }

    override fun getExitPageParam(): Map<String, String> {
        return mapOf(
            Pair("spu_id", detailManager?.baseInfo?.goodsId.toString()),
            Pair("sku_id", detailManager?.baseInfo?.skuId.toString()),
            Pair("to_userid", userId.toString()),
        )
    }

    override fun isReportEnabled(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_collect_detail, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        exitPage()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while no detail has arrived, so reported ids are real values; the collect
        // observer makes the missed enterPage call once data lands.
        if (detailManager != null) {
            enterPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().getScreenHeight()
        // Arguments are read first and the adapters wired before observing, so every emission
        // lands in lists that already notify an adapter.
        readArguments()
        setupRecyclerView()
        observeViewModel()
    }

    private fun readArguments() {
        // 获取 Fragment 参数
        arguments?.let { bundle ->
            orderId = bundle.getLong("orderId", 0)
            userId = bundle.getLong("userId", 0)
        }
    }

    private fun setupRecyclerView() {
        binding.detail.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val divider = TagAwareDividerDecoration(this@CollectDetailFragment.requireContext()).apply {
                setDrawable(getDrawable(R.drawable.bg_goods_detail_item_divider))
                // Divider inset by 15dp at both ends.
                setInsets(15.dpToPxInt(), 15.dpToPxInt())
            }
            addItemDecoration(divider)
        }

        registerItemBinders()
        binding.detail.adapter = concatAdapter
        binding.detail.animation = null
        // With clipToPadding off, rows scroll through the 70dp top and 85dp bottom bands instead
        // of being clipped; the padding only offsets the first and last rows.
        binding.detail.setPaddingRelative(0, 70.dpToPxInt(), 0, 85.dpToPxInt())
        binding.detail.clipToPadding = false
        // The order of addAdapter calls fixes the section order on screen: tags, brand, features,
        // NFT, trade history, media, seller info.
        concatAdapter.addAdapter(headerAdapter)
        concatAdapter.addAdapter(summaryAdapter)
        concatAdapter.addAdapter(featureAdapter)
        concatAdapter.addAdapter(nftAdapter)
        concatAdapter.addAdapter(groupAdapter)
        concatAdapter.addAdapter(videoAdapter)
        concatAdapter.addAdapter(sellerAdapter)
    }

    private fun observeViewModel() {
        viewModel.collectLiveData.observe(viewLifecycleOwner) { data ->
            detailManager = data.detailInfo
            nftInfo = data.nftInfo
            collectManager = data.ownerInfo
            featureInfo = data.featureInfo

            // If data arrives after onResume, onResume had skipped enterPage because detailManager
            // was null, so it is called here instead.
            if (isResumed) {
                enterPage()
            }
            headerItems.clear()
            val tagInfo = detailManager?.tagInfo
            // Always exactly one header row, even when tagInfo is null; the click copies the tags
            // into an ArrayList for the dialog, empty when there are none.
            headerItems.add(GoodsTagUiBean(tagInfo) {
                GoodsBrandProtectDialog.show(
                    ArrayList(
                        tagInfo?.tagsInfo ?: emptyList()
                    ), childFragmentManager
                )
            })
            summaryItems.clear()
            summaryItems.add(BrandInfoUiBean(detailManager?.brandInfo))

            featureItems.clear()
            // The feature section gets a row only when features is non-empty; that also proves
            // featureInfo is non-null for the !! below. Otherwise the list stays empty and the
            // section shows zero rows.
            if (featureInfo?.features.isNullOrEmpty().not()) {
                featureItems.add(featureInfo!!)
            }

            nftItems.clear()
            // Takes nftInfo from the emission itself, which is the same value just stored in the
            // nftInfo field.
            nftItems.add(GoodsNftInfoItems(data.nftInfo) {
                GoodsNftInfoDialog.show(data.nftInfo, childFragmentManager)
            })
            sellerItems.clear()
            // Passes the brand info positionally as the third argument; goodsNo falls back to ""
            // when detail or base info is missing.
            sellerItems.add(GoodsDetailInfoUiBean(goodsNo = detailManager?.baseInfo?.goodsNo ?: "",
                goodsReleaseInfo = detailManager?.releaseInfo,
                detailManager?.brandInfo))
            buildMediaItems()
        }

        // 观察成交历史
        viewModel.historyLiveData.observe(viewLifecycleOwner, CollectItemsObserver())

        // Every loading emission scrolls back to the top; the showMask value itself is ignored.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showMask ->
            binding.detail.smoothScrollToPosition(0)
        }
    }

    private fun registerItemBinders() {
        // The lists and adapters outlive the view, so they are wired up only once per fragment.
        if (itemBindersRegistered) return
        itemBindersRegistered = true
        // AdapterListCallback forwards the list's change events to the adapter, so the observers
        // only need to clear and add items and never notify adapters directly.
        headerItems.addOnListChangedCallback(AdapterListCallback<GoodsTagUiBean>(headerAdapter))
        headerAdapter.setItems(headerItems)
        headerAdapter.registerBinder(GoodsTagUiBean::class, GoodsTagInfoBinder())

        summaryItems.addOnListChangedCallback(AdapterListCallback<BrandInfoUiBean>(summaryAdapter))
        summaryAdapter.setItems(summaryItems)
        summaryAdapter.registerBinder(BrandInfoUiBean::class, BrandInfoBinder())

        featureItems.addOnListChangedCallback(AdapterListCallback<CollectFeatureInfo>(featureAdapter))
        featureAdapter.setItems(featureItems)
        featureAdapter.registerBinder(CollectFeatureInfo::class, FeatureInfoDelegate())

        nftItems.addOnListChangedCallback(AdapterListCallback<GoodsNftInfoItems>(nftAdapter))
        nftAdapter.setItems(nftItems)
        nftAdapter.registerBinder(GoodsNftInfoItems::class, NftInfoBinder())

        groupItems.addOnListChangedCallback(AdapterListCallback<TradeHistoryUiBean>(groupAdapter))
        groupAdapter.setItems(groupItems)
        groupAdapter.registerBinder(TradeHistoryUiBean::class, TradeHistoryDelegate())

        sellerItems.addOnListChangedCallback(AdapterListCallback<GoodsDetailInfoUiBean>(sellerAdapter))
        sellerAdapter.setItems(sellerItems)
        sellerAdapter.registerBinder(
            GoodsDetailInfoUiBean::class, GoodsDetailInfoBinder()
        )

        // One adapter holds two row types: image beans and video beans, each matched to its binder
        // by class.
        mediaItems.addOnListChangedCallback(AdapterListCallback<Any>(videoAdapter))
        videoAdapter.setItems(mediaItems)
        videoAdapter.registerBinder(GoodsImageDescUiBean::class, GoodsImageDescBinder())
        videoAdapter.registerBinder(
            GoodsVideoDescUiBean::class, GoodsVideoDescInfoItemBinder(this)
        )
    }

    /**
     * Rebuilds the media section from detailMediaInfo.medias; a null chain yields an empty list.
     * Example: [IMAGE a, VIDEO b, any other type c] becomes [GoodsImageDescUiBean(a),
     * GoodsVideoDescUiBean(b), GoodsImageDescUiBean("")].
     */
    private fun buildMediaItems() {
        mediaItems.clear()

        mediaItems.addAll(detailManager?.detailMediaInfo?.medias?.map {
            when (it.type) {
                GoodsPreviewType.IMAGE -> GoodsImageDescUiBean(it.url)
                GoodsPreviewType.VIDEO -> GoodsVideoDescUiBean(it.url)
                else -> GoodsImageDescUiBean("")
            }
        } ?: emptyList())

    }

    /**
     * Only video holders are touched: attaching calls resumeIfPaused and detaching calls
     * pauseIfPlaying, so a video scrolled off screen stops and picks up again when it returns.
     */
    class VideoAttachAdapter : MultiTypeAdapter() {
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is GoodsVideoDescInfoItemBinder.ViewHolder) {
                holder.resumeIfPaused()
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is GoodsVideoDescInfoItemBinder.ViewHolder) {
                holder.pauseIfPlaying()
            }
        }
    }

    /**
     * Produces exactly one TradeHistoryUiBean per emission. It carries the full count but at most
     * three rows: 10 entries give a count of 10 and three rows, while an empty list gives a count
     * of 0 and no rows, yet still one section item.
     */
    private inner class CollectItemsObserver : Observer<List<CollectTradeHistory>> {
        override fun onChanged(value: List<CollectTradeHistory>) {
            groupItems.clear()

            /**
             * 总人数
             */
            val count = ObservableField(value.size)
            // take(3) keeps the first three entries in the order the list delivers them.
            groupItems.add(TradeHistoryUiBean(count, value.take(3).map {
                TradeHistoryItemUiBean(
                    it.uid,
                    it.userStatus,
                    it.hiddenPrice,
                    ObservableField(it.headerUrl),
                    ObservableField(it.nickname),
                    ObservableField(getString(R.string.trade_price_text, it.price.formatTwoDecimals())),
                    ObservableField(it.purchaseTime),
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Each row checks its own entry's status; only entries with Normal
                            // status open a profile.
                            openUserProfile(CommZtBaseUser.UserStatus.Normal == it.userStatus, it.uid)
                        }
                    }
                )
            }) { v ->
                CollectTradeHistoryBottomDialog.show(
                    orderId = orderId,
                    uid = userId,
                    fm = childFragmentManager,
                )
            })
        }
    }

    /**
     * Routes to "user_profile" with the uid as visit_uid; for non-normal users it does nothing.
     */
    private fun openUserProfile(isNormalUser: Boolean, uid: Long) {
        if (isNormalUser) {
            DMRouter.getInstance().build("user_profile")
                .withValue("visit_uid", uid)
                .jump()
        }
    }
}
