/*
 * Builds the user's own profile page as one two-column grid. The grid joins three adapters in a
 * ConcatAdapter: header rows from selfViewModel.items, collected goods from
 * collectListViewModel.listItems, and bottom rows from collectListViewModel.displayItems. Each
 * adapter follows its list through an AdapterListCallback that is registered in initView and
 * removed in onDestroyView. Data comes from refreshAll, which reloads goods, wallet and share
 * content at the same time and is throttled to once per 3 seconds unless forced. Goods impressions
 * are reported as cells attach and again for every visible cell on each page entry. Clicking a
 * collected item either shows a dialog or opens its detail page.
 */
package com.ralrotia.bamboo.user.self

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.StatusBarHelper
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.component.LoadMoreScrollListener
import com.ralrotia.bamboo.component.SimpleTitleBar
import com.ralrotia.bamboo.component.TitleBarFader
import com.ralrotia.bamboo.component.registerListItems
import com.ralrotia.bamboo.databinding.FragmentSelfBinding
import com.ralrotia.bamboo.goods.collect.CollectListViewModel
import com.ralrotia.bamboo.goods.collect.CollectSubItemInfo
import com.ralrotia.bamboo.goods.collect.manager.isDealing
import com.ralrotia.bamboo.goods.list.GoodsListReportViewModel
import com.ralrotia.bamboo.goods.message.CollectMessageViewModel
import com.ralrotia.bamboo.goods.present.NFTPresentViewModel
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.share.ShareCallback
import com.ralrotia.bamboo.share.ShareDialog
import com.ralrotia.bamboo.share.ShareViewModel
import com.ralrotia.bamboo.util.ext.resString
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.core_lib.coroutine.ext.launch
import com.ralrotia.groupx.user.manager.uid
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint
import app.list.MultiTypeAdapter
import kotlinx.coroutines.joinAll

@AndroidEntryPoint
class SelfFragment : HiltSelfFragment() {
    private lateinit var binding: FragmentSelfBinding
    private val concatAdapter: ConcatAdapter = ConcatAdapter()
    private val headerAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private val collectMessageViewModel: CollectMessageViewModel by viewModels()
    private val nftPresentViewModel: NFTPresentViewModel by viewModels()
    /**
     * Fetched lazily because requireActivity throws until the fragment is attached to an activity.
     */
    private val goodsListReportViewModel by lazy {
        ViewModelUtils.getViewModel(requireActivity(), GoodsListReportViewModel::class.java)
    }
    /**
     * layoutPosition counts across the whole ConcatAdapter, so reportItemImpression removes the
     * header rows before looking up the goods item.
     */
    private val goodsAdapter: MultiTypeAdapter = object : MultiTypeAdapter() {
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            reportItemImpression(holder.layoutPosition)
        }
    }
    private val bottomAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private val headerListCallback = AdapterListCallback<Any>(headerAdapter)
    private val goodsListCallback = AdapterListCallback<Any>(goodsAdapter)
    private val bottomListCallback = AdapterListCallback<Any>(bottomAdapter)
    private val selfViewModel: SelfViewModel by viewModels()
    private val collectListViewModel: CollectListViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()
    /**
     * Chooses the enter_from value used in onEnterPage: the page name on the first entry,
     * ReportProxy.enterFrom afterwards.
     */
    private var isFirstPageEnter = true

    /**
     * Starts at 0, so the first refreshAll compares against time since boot rather than against an
     * earlier refresh.
     */
    private var lastRefreshTime = 0L
    private val gridLayoutManager by lazy { GridLayoutManager(requireContext(), 2).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only goods rows that are CollectSubItemInfo take one of the two columns; header
                // rows, bottom rows and any other goods rows span the full width. For example,
                // with 3 header rows and 4 goods, positions 3 to 6 are goods and position 4 maps
                // to listItems[1].
                return if (position >= selfViewModel.items.size &&
                    position < (collectListViewModel.listItems.size + selfViewModel.items.size)
                ) {
                    if (collectListViewModel.listItems.getOrNull(position - selfViewModel.items.size) is CollectSubItemInfo) {
                        1
                    } else 2
                } else 2
            }
        }
    } }

    private fun reportItemImpression(position: Int) {
        // Attach callbacks can arrive when the fragment is no longer added, and reading the
        // activity-based view model would then fail.
        if (!isAdded) return

        val headerCount = headerAdapter.itemCount
        // Example: with 3 header rows, position 5 maps to listItems[2]. Header positions give a
        // negative index and bottom positions give an index past the end, so getOrNull returns
        // null and nothing is reported for them.
        val adapterPosition = position - headerCount
        val item = collectListViewModel.listItems.getOrNull(adapterPosition)
        if (item is CollectSubItemInfo) {
            // stock_status is "1" while remainStock is above zero and "0" otherwise.
            ReportProxy.reportEvent(
                "spu_impression", mapOf(
                    "spu_id" to item.goodsId.toString(),
                    "enter_from" to goodsListReportViewModel.reportText,
                    "stock_status" to if (item.remainStock > 0) "1" else "0"
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the container attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_self,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView binds the adapters to the view-model lists before initViewModel starts the
        // first refresh that fills them.
        initView()
        initViewModel()
    }

    private fun initView() {
        binding.viewModel = nftPresentViewModel

        binding.title.apply {
            contentStartPadding = resources.getDimensionPixelSize(R.dimen.self_page_margin)
            contentEndPadding = resources.getDimensionPixelSize(R.dimen.self_page_margin)
            // 添加右侧图标并设置点击事件
            addRightIcon(
                R.drawable.icon_setting,
                0,
                Rect(
                    SimpleTitleBar.verticalPadding,
                    SimpleTitleBar.horizontalPadding,
                    SimpleTitleBar.verticalPadding,
                    SimpleTitleBar.horizontalPadding
                ),
                View.OnClickListener {
                    DMRouter.getInstance().build("setting").jump()
                }
            )
            addRightIcon(
                R.drawable.icon_share,
                0,
                Rect(SimpleTitleBar.verticalPadding, SimpleTitleBar.horizontalPadding, 0, SimpleTitleBar.horizontalPadding),
                View.OnClickListener { view: View? ->
                    showShareDialog()
                }
            )
        }

        // Top padding equal to the status bar height keeps the title content below the status bar.
        binding.title.setPadding(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0)

        binding.recyclerSelf.layoutManager = gridLayoutManager
        TitleBarFader(binding.recyclerSelf, binding.title)

        headerAdapter.registerBinder(
            SelfProfileData::class, VariableBindingAdapter<SelfProfileData>(
                R.layout.item_self_header_info,
                1,
            )
        )
        headerAdapter.registerBinder(
            SelfTitleItemData::class, VariableBindingAdapter<SelfTitleItemData>(
                R.layout.item_self_title,
                1
            )
        )
        headerAdapter.registerBinder(
            SelfArEnterItemData::class, VariableBindingAdapter<SelfArEnterItemData>(
                R.layout.item_self_ar_enter,
                1
            )
        )
        // Adapter order fixes the row positions: header rows come first, then goods, then bottom
        // rows. Both getSpanSize and reportItemImpression depend on that order.
        selfViewModel.items.addOnListChangedCallback(headerListCallback)
        headerAdapter.setItems(selfViewModel.items)
        concatAdapter.addAdapter(headerAdapter)

        // 下拉刷新
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // The pull indicator is finished in onStart, not after refreshAll. refreshAll may also
            // do nothing if it falls within 3 seconds of the previous refresh.
            launch(toastContext, onStart = {
                binding.refreshLayout.finishRefresh()
            }) {
                refreshAll()
            }
        }

        goodsAdapter.registerBinder(
            CollectSubItemInfo::class, SelfGoodsAdapter(true)
        )

        goodsAdapter.registerListItems(gravity = Gravity.CENTER)
        binding.recyclerSelf.addOnScrollListener(
            LoadMoreScrollListener {
                // Scrolling near the end loads more goods through reloadList, while refreshAll
                // uses reloadData.
                launch(toastContext) {
                    collectListViewModel.reloadList()
                }
            }
        )

        collectListViewModel.listItems.addOnListChangedCallback(goodsListCallback)
        goodsAdapter.setItems(collectListViewModel.listItems)
        concatAdapter.addAdapter(goodsAdapter)

        bottomAdapter.registerBinder(
            SelfClickItemData::class, VariableBindingAdapter<SelfClickItemData>(
                R.layout.item_self_create_wallet,
                1
            )
        )
        bottomAdapter.registerBinder(
            SelfTipItemData::class, VariableBindingAdapter<SelfTipItemData>(
                R.layout.item_self_bottom_tip,
                1
            )
        )
        collectListViewModel.displayItems.addOnListChangedCallback(bottomListCallback)
        bottomAdapter.setItems(collectListViewModel.displayItems)
        concatAdapter.addAdapter(bottomAdapter)

        binding.recyclerSelf.adapter = concatAdapter
        // With no item animator, list updates are applied without change animations.
        binding.recyclerSelf.itemAnimator = null
        // Redraws the header rows that were already in selfViewModel.items before the callback was
        // added.
        headerAdapter.notifyDataSetChanged()
        SelfBackgroundController(this, selfViewModel.title, binding.recyclerSelf, binding.flBackgroundRoot)
    }

    private fun showShareDialog() {
        // Content stays null until updateUserShareContent has completed, and until then the share
        // icon does nothing.
        val data = shareViewModel.userShareContent.value
        data?.let {
            ShareDialog.newInstance(it.title, it.linkUrl, it.desc, it.picUrl, "type_link").apply {
                setItems(listOf(createCopyLinkItem()))
                // Reports a share_click event for each channel the user picks in the dialog.
                setListener(ShareCallback { channel: String ->
                    ReportProxy.reportEvent(
                        "share_click", mapOf(
                            "share_id" to ShareHelper.getInstance().generateShareId(),
                            "share_type" to "homepage",
                            "share_type_id" to selfViewModel.userId.toString(),
                            "channel" to channel
                        )
                    )
                })
            }.showDialog(childFragmentManager)
        }
    }

    private fun initViewModel() {
        collectListViewModel.selectedItem.observe(viewLifecycleOwner, Observer {
            // A null selection is ignored.
            it ?: return@Observer
            ReportProxy.reportEvent(
                "collection_click", mapOf(
                    "spu_id" to it.skuViewInfo.goodsId.toString(),
                    "action_source" to "my_page",
                    "sku_id" to it.skuViewInfo.skuId.toString()
                )
            )
            // Items in a dealing status only show the "dealing" dialog. Other items open the
            // detail page as the current uid with isGuest set to false.
            if (it.status.isDealing()) {
                val dialog = CenterCommonDialog.build(
                    title = resString(R.string.dealing_title),
                    rightText = resString(R.string.i_know),
                    rightTextColor = R.color.text_main,
                )
                dialog.showSingle(childFragmentManager, "dealing")
            } else {
                DMRouter.getInstance().build("collectdetail")
                    .withValue("orderId", it.orderId)
                    .withValue("goods_id", it.id)
                    .withValue("userId", uid)
                    .withValue("isGuest", false)
                    .jump()
            }
        })

        // This first load is not forced, so it is subject to the 3-second throttle in refreshAll.
        launch {
            refreshAll()
        }
    }

    override fun onDestroyView() {
        // onViewCreated registers these callbacks again on each new view, so removing them here
        // stops list changes from reaching adapters of a destroyed view and avoids duplicate
        // callbacks.
        selfViewModel.items.removeOnListChangedCallback(headerListCallback)
        collectListViewModel.listItems.removeOnListChangedCallback(goodsListCallback)
        collectListViewModel.displayItems.removeOnListChangedCallback(bottomListCallback)
        super.onDestroyView()
    }

    override fun onEnterPage() {
        super.onEnterPage()
        if (isFirstPageEnter) {
            // reportText is set only for the duration of reportVisibleItems and is then reset to
            // the page name. Impressions from later cell attaches therefore carry the page name.
            goodsListReportViewModel.reportText = ReportProxy.pageName
        } else {
            goodsListReportViewModel.reportText = ReportProxy.enterFrom
        }
        reportVisibleItems()
        goodsListReportViewModel.reportText = ReportProxy.pageName
        launch(toastContext) {
            // With a present balance, the refresh is forced past the throttle and collect messages
            // are refreshed too. Otherwise a normal throttled refresh runs.
            if (!collectListViewModel.hasPresentBalance()) {
                refreshAll()
            } else {
                refreshAll(true)
                collectMessageViewModel.onRefresh()
            }
        }
        // Cleared after the first entry so later entries report ReportProxy.enterFrom.
        isFirstPageEnter = false
    }

    private fun reportVisibleItems() {
        // These positions cover the whole ConcatAdapter, and reportItemImpression skips positions
        // outside the goods. With no visible rows both calls return -1, and the single position -1
        // maps to no item.
        val firstPosition = gridLayoutManager.findFirstVisibleItemPosition()
        val lastPosition = gridLayoutManager.findLastVisibleItemPosition()
        for (position in firstPosition..lastPosition) {
            reportItemImpression(position)
        }
    }

    // Skips the refresh if the last one was less than 3 seconds ago, unless forced
    internal suspend fun refreshAll(wallet: Boolean = false) {
        // The three jobs run concurrently and the function suspends until all finish.
        // lastRefreshTime is set before they start, so a second call inside the window is skipped.
        // Example: after a refresh at 10,000 ms, a call at 12,500 ms sees 2,500, which is not
        // above 3000, so it is skipped unless wallet is true.
        if (wallet
            || SystemClock.elapsedRealtime() - lastRefreshTime > 3000
        ) {
            lastRefreshTime = SystemClock.elapsedRealtime()
            val goodsJob = launch(toastContext) {
                collectListViewModel.reloadData()
            }
            val walletJob = launch(toastContext) {
                selfViewModel.refreshWallet()
            }

            val shareJob = launch(toastContext) {
                shareViewModel.updateUserShareContent(selfViewModel.userId)
            }
            joinAll(goodsJob, walletJob, shareJob)
        }
    }

    /**
     * The same "my_page" string is sent as action_source in collection_click events.
     */
    override fun getPageName(): String {
        return "my_page"
    }
}
