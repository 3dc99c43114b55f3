/*
 * Pages the goods-main RecyclerView vertically. A top-gravity snap helper aligns items under a top
 * inset and reports the snapped position through selectIndex. Fast flings become one-item smooth
 * scrolls. Scroll events turn item positions into alpha values on dataList entries that implement
 * IGoodsMainAlpha, so adapter positions and dataList indices must line up.
 * scheduleUpdateRemoveItem keeps recomputing alphas while items move after a removal, then
 * reselects. On destroy, any pending loop is cancelled and all alphas are reset.
 */
package com.ralrotia.bamboo.goods.main

import android.os.SystemClock
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.databinding.GoodsMainBinding
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.getScreenWidth
import com.ralrotia.commonutils.StatusBarUtils
import com.ralrotia.core_lib.coroutine.ext.launch
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.yield
import kotlin.math.abs

class MainScrollController(
    val fragment: ReportablePage,
    private val binding: GoodsMainBinding,
    private val selectIndex: (Int) -> Unit,
) {

    private val viewModel: GoodsMainViewModel =
        ViewModelUtils.getViewModel(fragment, GoodsMainViewModel::class.java)
    private val screenWidth: Int by lazy { fragment.requireContext().getScreenWidth() }
    /**
     * The inset also becomes the list's top padding. At density 3 with a 72 px status bar, it is
     * 126 + 72 = 198 px.
     */
    private val topInset: Int by lazy {
        42.dpToPxInt() + StatusBarUtils.getStatusBarHeight(fragment.requireContext())
    }
    /**
     * With that inset, the offset is -60 - 198 = -258. So alpha is (y - 258) / height + 1: an item
     * whose top sits at y = 258 gets 1, and one moved up a full height (1000 px tall, y = -742)
     * gets 0.
     */
    private val snapOffset: Int by lazy { (-20).dpToPxInt() - topInset }

    private val snapHelper = GravitySnapHelper(Gravity.TOP).apply {
        // Snaps against the top padding set in init, not the list's raw top edge.
        snapToPadding = true
        setSnapListener(GravitySnapHelper.SnapListener { position -> selectIndex(position) })
    }
    /**
     * Throws if the RecyclerView has no LinearLayoutManager by the time this controller is built.
     */
    private val layoutManager = binding.recyclerGoodsMain.layoutManager as LinearLayoutManager
    private var scrollJob: Job? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cancelScrollJob()
                    resetAllAlpha()
                }
            }
        })

        snapHelper.attachToRecyclerView(binding.recyclerGoodsMain)

        binding.recyclerGoodsMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateAlphas()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While scrolling, only the first visible item's alpha is updated. Its running
                // animation is stopped so it cannot override the direct value.
                val mainPosition = layoutManager.findFirstVisibleItemPosition()
                val mainView = layoutManager.findViewByPosition(mainPosition)
                if (mainView != null) {
                    val item = viewModel.dataList.getOrNull(mainPosition)
                    if (item is IGoodsMainAlpha) {
                        item.stopAnimation()
                        item.setAlpha((mainView.y + snapOffset) / mainView.height + 1)
                    }
                }
            }
        })
        binding.recyclerGoodsMain.setPadding(0, topInset, 0, 0)
        binding.recyclerGoodsMain.flingCallback = { velocityX, velocityY ->
            val fixTo = snapHelper.currentSnappedPosition
            // A fast vertical fling moves one item past the currently snapped one
            if (abs(velocityY) > screenWidth) {
                fragment.launch {
                    yield()
                    if (velocityY > 0) scrollToItem(fixTo + 1) else scrollToItem(fixTo - 1)
                }
            }
            false
        }
    }

    private fun cancelScrollJob() {
        scrollJob?.cancel()
        scrollJob = null
    }

    private fun resetAllAlpha() {
        viewModel.dataList.forEach {
            if (it is IGoodsMainAlpha) {
                it.reset()
            }
        }
    }

    private fun scrollToItem(position: Int) {
        // The last item is never a scroll target. The method also does nothing if the target view
        // is not currently laid out.
        if (position == viewModel.dataList.lastIndex) return
        val view = layoutManager.findViewByPosition(position)
        view?.let {
            // Subtracting translationY scrolls by the layout position, not the animated one. A top
            // at 900 with offset -258 scrolls by 642, leaving the top at 258.
            val dy = it.y.toInt() + snapOffset - it.translationY.toInt()
            binding.recyclerGoodsMain.smoothScrollBy(0, dy)
        }
    }

    private fun scheduleSnapLastFix() {
        fragment.launch {
            yield()
            // When the last item is fully visible at the top, the list is pulled back to the
            // second-to-last item.
            if (layoutManager.findLastVisibleItemPosition() == viewModel.dataList.lastIndex &&
                layoutManager.findFirstCompletelyVisibleItemPosition() == viewModel.dataList.lastIndex) {
                scrollToItem(viewModel.dataList.lastIndex - 1)
            }
        }
    }

    fun scheduleUpdateRemoveItem() {
        // Only one alpha loop runs at a time; a new removal restarts it.
        scrollJob?.cancel()
        scrollJob = fragment.launch {
            // Keep updating alphas while the item animator moves the remaining items
            val endTime = SystemClock.elapsedRealtime() +
                    2 * (binding.recyclerGoodsMain.itemAnimator?.moveDuration ?: 0L)
            while (SystemClock.elapsedRealtime() < endTime) {
                yield()
                updateAlphas()
            }
            selectIndex(snapHelper.currentSnappedPosition)
        }
    }

    fun updateAlphas() {
        val mainPosition = layoutManager.findFirstVisibleItemPosition()
        val mainView = layoutManager.findViewByPosition(mainPosition) ?: return
        // A first visible item whose top is below the snap line (y > 258 in the example) has not
        // taken over yet, so the item above it counts as current. If that view is not found, the
        // pass returns early.
        val currentPosition = if (mainView.y > -snapOffset) { mainPosition - 1 } else { mainPosition }
        val currentView = layoutManager.findViewByPosition(currentPosition) ?: return
        // Items above the current one fade out, items below fade in, and the current one follows
        // the scroll.
        viewModel.dataList.forEachIndexed { index, data ->
            if (currentPosition == index) {
                if (data is IGoodsMainAlpha) {
                    data.stopAnimation()
                    data.setAlpha((currentView.y + snapOffset) / currentView.height + 1)
                }
            } else if (index < currentPosition) {
                if (data is IGoodsMainAlpha) data.getFadeOutAnimator()
            } else {
                if (data is IGoodsMainAlpha) data.getFadeInAnimator()
            }
        }
        // Every alpha pass also schedules the check that keeps the last item from resting at the
        // top.
        scheduleSnapLastFix()
    }

}
