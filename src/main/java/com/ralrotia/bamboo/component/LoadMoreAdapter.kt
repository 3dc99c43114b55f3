/*
 * Adds two items to the paging list controller. One is a loading footer showing nothing or the end
 * text, depending on hasMore. The other is a single status item that replaces the list when it has
 * no data or the first load failed. Each append and replace ends in updateFooter, which decides
 * whether the status item takes over.
 */
package com.ralrotia.bamboo.component

import androidx.databinding.ObservableField

/**
 * 分页加载控制器,列表为空或加载出错时显示状态项
 */
open class LoadMoreAdapter(
        private val endText: String,
        reqCallback: suspend (Long, Int) -> ReqResultData?,
        errClick: () -> Unit,
        private val errTip: String,
        private val emptyTip: String,
        icon: Int,
        useDiff: Boolean = true,
        showFooter: Boolean = true,
) :
        DataListLoadController(reqCallback = reqCallback, useDiff = useDiff, showFooter = showFooter) {

    /**
     * Given to the base controller as footerItem. onStart raises its hasMore flag, and
     * updateFooter sets it after each page.
     */
    private val loadingFooter = ListLoadMoreBean(ObservableField(), ObservableField())
    private val statusFooter = ListEmptyBean(ObservableField(icon), ObservableField(), onClick = {
        if (showingError) errClick()
    })

    private var showingError = false

    override val footerItem: Any
        get() = loadingFooter

    /**
     * The status item is removed first so that a page arriving after an empty or error state is
     * not listed behind it.
     */
    override fun appendPage(list: List<Any>, cursor: Long, hasMore: Boolean) {
        removeStatusFooter()
        super.appendPage(list, cursor, hasMore)
        updateFooter()
    }

    override fun replaceData(list: List<Any>, cursor: Long, hasMore: Boolean) {
        if (list.isEmpty()) {
            // If only status or loading items remain, only the paging state moves. For example, an
            // empty refresh while the error shows keeps the error.
            if (items.find { it !is ListEmptyBean && it !is ListLoadMoreBean } == null) {
                // 只有状态项时保留当前列表
                this.cursor = cursor
                this.hasMore = hasMore
            } else {
                super.replaceData(list, cursor, hasMore)
            }
        } else {
            super.replaceData(list, cursor, hasMore)
        }
        updateFooter()
    }

    override fun onError(e: Exception) {
        super.onError(e)
        // The error item appears only when nothing is listed, so a failed later page leaves
        // existing rows.
        if (items.isEmpty()) {
            showingError = true
            statusFooter.tip.set(errTip)
            items.add(statusFooter)
        }
    }

    override fun onStart() {
        super.onStart()
        loadingFooter.hasMore.set(true)
    }

    fun setStatusIcon(icon: Int) {
        statusFooter.height.set(icon)
    }

    protected open fun removeStatusFooter() {
        val index = items.indexOfFirst { it is ListEmptyBean }
        if (index > -1) {
            items.removeAt(index)
        }
    }

    protected open fun updateFooter() {
        if (hasMore) {
            loadingFooter.showText.set("")
        } else {
            loadingFooter.showText.set(endText)
        }
        loadingFooter.hasMore.set(hasMore)
        // Returns early when a data row exists, or when the status item alone is listed, which
        // keeps a shown error.
        if (items.size != 0) {
            if (items.size == 1 && items[0] is ListEmptyBean) return
            if (items.find { it !is ListLoadMoreBean && it !is ListEmptyBean } != null) return
        }
        // 没有数据
        showingError = false
        // The list has no data, so it resets to the empty status alone, which no longer retries on
        // click.
        items.clear()
        statusFooter.tip.set(emptyTip)
        items.add(statusFooter)
    }

}
