/*
 * Calls loadMore when scrolling comes to rest with the adapter's last item on screen; the inline
 * comments treat that last item as the load-more footer. Only SCROLL_STATE_IDLE is handled, so
 * nothing fires during a fling. It fires again on every stop while that item stays visible, so the
 * callback has to tolerate repeated calls.
 */
package com.ralrotia.bamboo.component

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralrotia.commonutils.log.Logger

/**
 * 加载更多
 */
class LoadMoreScrollListener(private val loadMore: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val lm = recyclerView.layoutManager
                if (lm is StaggeredGridLayoutManager) {
                    // There is one slot per span because each span reports its own last visible
                    // position, and the largest is the overall last one. For example, with spans
                    // reporting [8, 9] and 10 items, 9 equals 10 - 1 and loading starts.
                    val lastItems = IntArray(lm.spanCount)
                    lm.findLastVisibleItemPositions(lastItems)
                    val lastVisibleItem = lastItems.maxOrNull() ?: return
                    if (lastVisibleItem == (recyclerView.adapter?.itemCount
                                    ?: 0) - 1) { // 如果加载更多item可见，触发加载更多
                        loadMore.invoke()
                    }
                } else if (lm is GridLayoutManager) {
                    val lastVisibleItem = lm.findLastVisibleItemPosition()
                    if (lastVisibleItem == (recyclerView.adapter?.itemCount
                                    ?: 0) - 1) { // 如果加载更多item可见，触发加载更多
                        loadMore.invoke()
                    }
                } else if (lm is LinearLayoutManager) {
                    val lastVisibleItem = lm.findLastVisibleItemPosition()
                    if (lastVisibleItem == (recyclerView.adapter?.itemCount
                                    ?: 0) - 1) { // 如果加载更多item可见，触发加载更多
                        loadMore.invoke()
                    }
                } else {
                    Logger.i("LoadMoreListener", "not support layoutManager ${recyclerView.layoutManager}")
                }
            }
        }
    }
}
