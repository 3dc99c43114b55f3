/*
 * Shows the home goods feed: a RecyclerView whose multi-type adapter renders the view model's
 * observable data list, with pull-to-refresh, load-more on scroll and a background image that
 * follows item labels. Impressions are reported when item views attach while the fragment is
 * resumed, and for every visible position when the page is entered. GoodsMainItemHolder videos
 * resume on attach or enter, pause on detach or exit, and are released when the view is destroyed.
 * onCreateView inflates the binding before onViewCreated runs initView, which creates the modules
 * and registers a list callback that onDestroyView unregisters.
 */
package com.ralrotia.bamboo.goods.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.databinding.ObservableList
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.list.MultiTypeAdapter
import com.ralrotia.bamboo.component.ListItemRegistry
import com.ralrotia.bamboo.component.LoadMoreScrollListener
import com.ralrotia.bamboo.component.PullRefreshTracker
import com.ralrotia.bamboo.databinding.FragmentGoodsMainBinding
import com.ralrotia.bamboo.goods.list.GoodsListReportViewModel
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ext.getDrawable
import com.ralrotia.bamboo.util.ext.getScreenHeight
import com.ralrotia.bamboo.util.ext.loadImageCore
import com.ralrotia.commonutils.StatusBarUtils
import com.ralrotia.core_lib.coroutine.ext.launchWithExp
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import com.ralrotia.mutableadapter_databinding.VariableBindingAdapter
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodsMainFragment : Hilt_GoodsMainFragment() {

    private lateinit var binding: FragmentGoodsMainBinding

    private lateinit var backgroundModule: GoodsMainBackgroundModule

    private lateinit var mainScrollController: MainScrollController

    private val reportViewModel by lazy {
        ViewModelUtils.getViewModel(requireActivity(), GoodsListReportViewModel::class.java)
    }

    private val mainViewModel by viewModels<GoodsMainViewModel>()

    /**
     * Layout positions of attached items that were reported while resumed; onEnterPage resumes
     * video at each one, and detach removes the position again.
     */
    private val reportedPositions = ArraySet<Int>()

    private val adapter = object : MultiTypeAdapter() {
        override fun onViewAttachedToWindow(holder: ViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Attaches that happen before resume are neither reported nor recorded here;
            // reportVisibleItems in onEnterPage reports them instead.
            if (isResumed) {
                reportImpression(holder.layoutPosition)
                (holder as? GoodsMainItemHolder)?.resumeVideo()
                reportedPositions.add(holder.layoutPosition)
            }
        }

        override fun onViewDetachedFromWindow(holder: ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            (holder as? GoodsMainItemHolder)?.pauseVideo()
            reportedPositions.remove(holder.layoutPosition)
        }
    }

    /**
     * Picks the enter_from source in onEnterPage: ReportProxy.pageName on the first entry,
     * ReportProxy.enterFrom afterwards.
     */
    private var isFirstResume = true
    /**
     * Makes only the first completed refresh set the background from position 0.
     */
    private var needsInitialRefresh = true
    private var dataListCallback: AdapterListCallback<Any>? = null
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    /**
     * getOrNull turns an out-of-range position into a no-op, and items that are not a
     * LabelProvider leave the background unchanged.
     */
    private fun updateBackground(position: Int) {
        (mainViewModel.dataList.getOrNull(position) as? LabelProvider)?.let {
            backgroundModule.setBackgroundUrl(it.label)
        }
    }

    /**
     * Reports an impression for every currently visible position.
     */
    private fun reportVisibleItems() {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // With nothing laid out, both calls return -1, so the range is -1..-1 and getOrNull in
        // reportImpression ignores -1.
        if (firstVisibleItemPosition > lastVisibleItemPosition) {
            return
        }
        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            reportImpression(position)
        }
    }


    override fun getPageName(): String =
        "home_page"

    private fun initView() {
        binding.recyclerGoodsMain.layoutManager = layoutManager
        backgroundModule = GoodsMainBackgroundModule(this, binding.root as ViewGroup)
        // The controller calls back with a position, and the label of the item at that position
        // becomes the background.
        mainScrollController = MainScrollController(this, binding) { updateBackground(it) }


        // Removing an item through the binder's callback changes the view model list, which
        // reaches listCallback below.
        adapter.registerBinder(
            GoodsMainImageInfo::class,
            GoodsMainImageBinder { groupId, position ->
                mainViewModel.removeItem(groupId, position)
            }
        )

        adapter.registerBinder(
            GoodsMainBannerInfo::class,
            VariableBindingAdapter<GoodsMainBannerInfo>(R.layout.item_goods_main_banner, 1)
        )

        adapter.registerBinder(
            GoodsMainSeriesInfo::class,
            GoodsMainSeriesAdapter { groupId, position ->
                mainViewModel.removeItem(groupId, position)
            }
        )

        adapter.registerBinder(
            JumpActionItem::class,
            VariableBindingAdapter<JumpActionItem>(R.layout.item_goods_main_not_support, 1)
        )
        // Shared list item types get half the screen height, for example 1200 on a 2400-pixel-tall
        // screen.
        ListItemRegistry.registerListItems(adapter, requireContext().getScreenHeight() / 2)

        // Forwards list changes to the adapter; on removals it also asks the scroll controller to
        // schedule an update.
        val listCallback = object :
            AdapterListCallback<Any>(adapter) {
            override fun onItemRangeRemoved(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(sender, positionStart, itemCount)
                mainScrollController.scheduleUpdateRemoveItem()
            }
        }
        dataListCallback = listCallback
        // The callback is registered before the adapter receives the list below.
        mainViewModel.dataList.addOnListChangedCallback(listCallback)

        adapter.setItems(mainViewModel.dataList)
        binding.recyclerGoodsMain.adapter = adapter

        // The load-more event is reported and loadMore runs inside launchWithExp with
        // toastContext.
        binding.recyclerGoodsMain.addOnScrollListener(LoadMoreScrollListener{
            launchWithExp(toastContext) {
                ReportProxy.reportEvent("home_page_load_more")
                mainViewModel.loadMore()
            }
        })

        // Paging is driven by the scroll listener, so the refresh layout only handles
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        // 下拉到位时震动一次
        binding.refreshLayout.setOnMultiListener(PullRefreshTracker())

        // The first load starts as soon as the view is built.
        refresh()

        // No reference to the header controller is kept here.
        GoodsMainHeaderController(this, binding.constraintRoot)

        (binding.ivHomeLogo.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Pushes the logo below the status bar, for example 16 + 24 gives 40. The binding is
            // inflated anew for each view, so the height is added once per view.
            topMargin += StatusBarUtils.getStatusBarHeight(requireContext())
            binding.ivHomeLogo.layoutParams = this
        }
        // A null or blank footer shows the built-in logo; otherwise the footer is loaded as an
        // image with that logo as placeholder and default.
        mainViewModel.footer.observe(viewLifecycleOwner) { footer ->
            if (footer.isNullOrBlank()) {
                binding.ivHomeLogo.setImageResource(R.drawable.icon_home_logo)
            } else {
                loadImageCore(
                    footer,
                    binding.ivHomeLogo,
                    defaultResource = getDrawable(R.drawable.icon_home_logo),
                    placeholder = getDrawable(R.drawable.icon_home_logo)
                )
            }
        }
    }

    /**
     * findViewHolderForAdapterPosition returns only holders that are currently laid out, so only
     * those pause their video.
     */
    private fun stopVisibleHolders() {
        (0 until adapter.itemCount).forEach { position ->
            (binding.recyclerGoodsMain.findViewHolderForAdapterPosition(position) as? GoodsMainItemHolder)
                ?.pauseVideo()
        }
    }

    private fun refresh() {
        ReportProxy.reportEvent("home_page_refresh")
        // finishRefresh sits in finally, so the refresh indicator stops whether retryLoad
        // completes or throws.
        launchWithExp(toastContext, finally = { binding.refreshLayout.finishRefresh() }) {
            mainViewModel.retryLoad()
            // This runs after retryLoad, so position 0 is the first item of the newly loaded list.
            if (needsInitialRefresh) {
                needsInitialRefresh = false
                updateBackground(0)
            }
        }
    }

    private fun reportImpression(position: Int) {
        // reportViewModel is resolved lazily through requireActivity, which throws when the
        // fragment is not attached.
        if (!isAdded) {
            return
        }
        (mainViewModel.dataList.getOrNull(position) as? GoodsMainImageInfo)?.let {
            // stock_status is "0" when goodsCount is empty and "1" otherwise.
            ReportProxy.reportEvent(
                "spu_impression",
                mapOf(
                    "spu_id" to it.goodsId.toString(),
                    "enter_from" to reportViewModel.reportText,
                    "stock_status" to if (it.goodsCount.isEmpty()) "0" else "1"
                )
            )
        }

        (mainViewModel.dataList.getOrNull(position) as? GoodsMainSeriesInfo)?.let {
            ReportProxy.reportEvent(
                "home_page_project_impression",
                mapOf(
                    "spu_id" to it.spuId.toString(),
                    "brand_id" to it.brandId.toString(),
                    "enter_from" to reportViewModel.reportText
                )
            )
        }
    }

    /**
     * A position that is not laid out yields null, and nothing happens.
     */
    private fun resumeHolderAt(position: Int) {
        (binding.recyclerGoodsMain.findViewHolderForLayoutPosition(position) as? GoodsMainItemHolder)
            ?.resumeVideo()
    }

    override fun onEnterPage() {
        super.onEnterPage()
        // The chosen text is used only for reportVisibleItems below. Afterwards it is reset to the
        // page name, which later attach impressions use.
        if (isFirstResume) {
            reportViewModel.reportText = ReportProxy.pageName
        } else {
            reportViewModel.reportText = ReportProxy.enterFrom
        }
        reportVisibleItems()
        reportViewModel.reportText = ReportProxy.pageName
        reportedPositions.forEach { resumeHolderAt(it) }

        isFirstResume = false
    }

    override fun onExitPage() {
        super.onExitPage()
        // Pauses video in every laid-out item when the page is left.
        stopVisibleHolders()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGoodsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Each laid-out GoodsMainItemHolder releases its player before the view goes away.
        super.onDestroyView()
        (0 until adapter.itemCount).forEach { position ->
            (binding.recyclerGoodsMain.findViewHolderForAdapterPosition(position) as? GoodsMainItemHolder)
                ?.releasePlayer()
        }
        // The view model list outlives the view, so the callback, which refers to this view's
        // adapter use and scroll controller, must be removed.
        dataListCallback?.let { mainViewModel.dataList.removeOnListChangedCallback(it) }
        dataListCallback = null
        // layoutManager is one lazy instance kept for the fragment's lifetime. Clearing it lets
        // the next view's RecyclerView attach the same instance, which RecyclerView refuses while
        // it is still attached elsewhere.
        binding.recyclerGoodsMain.layoutManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
