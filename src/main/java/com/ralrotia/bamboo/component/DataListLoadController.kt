/*
 * Keeps a paged list in an ObservableArrayList and fetches pages through reqCallback with a
 * cursor. loadMore requests the page at the stored cursor and appends it, while refresh requests
 * cursor 0 and swaps the whole list. Both share the loading flag, so a call made while another
 * request is in flight returns null without requesting. Each non-null result stores the next
 * cursor and hasMore for the following loadMore, and subclasses can hook onStart and onError.
 */
package com.ralrotia.bamboo.component

import androidx.databinding.ObservableArrayList
import com.ralrotia.bamboo.util.ext.replaceItems

open class DataListLoadController(
    protected open val pageSize: Int = 20,
    protected open val reqCallback: suspend (cursor: Long, pageSize: Int) -> ReqResultData?,
    protected open val footerItem: Any? = null,
    protected open val showFooter: Boolean = true,
    protected open val useDiff: Boolean = true,

    ) {
    protected open var cursor: Long = 0
    protected open var loading: Boolean = false
    protected open var hasMore: Boolean = true
    val items: ObservableArrayList<Any> = ObservableArrayList()

    protected open fun appendPage(list: List<Any>, nextCursor: Long, more: Boolean) {
        val footer = footerItem
        if (showFooter && footer != null) {
            // Keep the footer as the last item: insert the page in front of it
            val footerIndex = items.indexOfFirst { it::class.java == footer::class.java }
            if (footerIndex > -1) {
                items.addAll(footerIndex, list)
            } else {
                // No footer in the list yet, e.g. the first page: the page goes in, then the
                // footer is added last.
                items.addAll(list)
                items.add(footer)
            }
        } else {
            items.addAll(list)
        }
        cursor = nextCursor
        hasMore = more
    }

    protected open fun replaceData(list: List<Any>, nextCursor: Long, more: Boolean) {
        // The new content is the page plus the footer when shown, so after a refresh the footer is
        // again the last item.
        val newList = ArrayList<Any>().apply {
            addAll(list)
            footerItem?.let {
                if (showFooter) {
                    add(it)
                }
            }
        }
        // Without diffing, the list is cleared and refilled, which raises two separate change
        // notifications.
        if (useDiff) {
            items.replaceItems(newList)
        } else {
            items.clear()
            items.addAll(newList)
        }
        cursor = nextCursor
        hasMore = more
    }

    fun reset() {
        items.clear()
        cursor = 0
        // hasMore is false after reset, so loadMore returns null until refresh or
        // loadMore(replaceCursor = true) is called.
        hasMore = false
        loading = false
    }

    protected open fun onError(e: Exception) {

    }

    protected open fun onStart() {
    }

    suspend fun loadMore(replaceCursor: Boolean = false): ReqResultData? {
        // replaceCursor only skips the hasMore check; the loading check still applies and the
        // stored cursor is still sent.
        if (loading || (!replaceCursor && !hasMore)) return null
        loading = true
        onStart()
        // The exception is rethrown after onError, and finally clears loading so later calls can
        // run; a null result leaves items, cursor and hasMore unchanged.
        val resultData = try {
            reqCallback.invoke(cursor, pageSize)
        } catch (e: Exception) {
            onError(e)
            throw e
        } finally {
            loading = false
        }
        if (resultData != null) {
            appendPage(resultData.data, resultData.cursor, resultData.hasMore)
        }
        return resultData
    }

    suspend fun refresh(): ReqResultData? {
        // Unlike loadMore, refresh does not call onStart.
        if (loading) return null
        loading = true
        val resultData = try {
            reqCallback.invoke(0, pageSize)
        } catch (e: Exception) {
            onError(e)
            throw e
        } finally {
            loading = false
        }
        if (resultData != null) {
            replaceData(resultData.data, resultData.cursor, resultData.hasMore)
        }
        return resultData
    }
}
