/*
 * Backs the collect message screen: a LoadMoreAdapter pages NftMessageManager results by cursor
 * into an observable list that the fragment binds directly. Each message becomes a
 * CollectMessageViewData with its creation time formatted as a date. loadMore restarts paging
 * through the controller's refresh, refreshList asks for the next page through the controller's
 * loadMore, and onRefresh clears unread presents through NFTPresentManager.
 */
package com.ralrotia.bamboo.goods.message

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.component.LoadMoreAdapter
import com.ralrotia.bamboo.component.ReqResultData
import com.ralrotia.bamboo.goods.message.nft.NftMessageData
import com.ralrotia.bamboo.goods.message.nft.NftMessageListData
import com.ralrotia.bamboo.goods.message.nft.NftMessageManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.util.ext.getScreenHeight
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.ext.launchSafely
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.tencent.bamboo.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class CollectMessageViewModel @Inject constructor(
    private val collectMessageManager: NftMessageManager,
    private val application: Application,
    private val userInfoProfile: UserInfoProfile,
    private val nFTPresentManager: NFTPresentManager,
) : BaseViewModel() {
    /**
     * toItem passes createTime to Date, which reads it as milliseconds since the epoch, and this
     * turns it into a year-month-day string for the row.
     */
    private val dataFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    private val dataListLoadController = LoadMoreAdapter(
        endText = "",
        reqCallback = { cursor, pageSize ->
            fetchMessages(cursor, pageSize).let { data ->
                ReqResultData(
                    data = data.messageList.map { toItem(it) },
                    hasMore = data.cursor != 0L,
                    cursor = data.cursor,
                )
            }
        },
        errClick = { launchSafely(toastContext) { loadMore() } },
        errTip = getString(R.string.network_err_click_to_refresh),
        emptyTip = getString(R.string.collect_message_empty_tip),
        icon = getScreenHeight(application),
        useDiff = false,
    )

    /**
     * Same instance as the controller's items, so controller updates are what the fragment's list
     * callback sees.
     */
    val dataList: ObservableArrayList<Any> = dataListLoadController.items

    private fun toItem(data: NftMessageData): Any = CollectMessageViewData(
        info = data,
        timeStr = dataFormat.format(Date(data.createTime)),
    )

    fun getServerField(): ObservableField<String> = userInfoProfile.getCache().getBackgroundUrl()

    suspend fun fetchMessages(cursor: Long, pageSize: Int): NftMessageListData =
        collectMessageManager.getNftMessageList(cursor, pageSize)

    /**
     * Called by the fragment's scroll listener to fetch the next page.
     */
    suspend fun refreshList() {
        dataListLoadController.loadMore()
    }

    suspend fun loadMore() {
        dataListLoadController.refresh()
    }

    /**
     * Runs after loadMore in the fragment's loadMessages, so unread presents are cleared after
     * each full reload.
     */
    suspend fun onRefresh() {
        nFTPresentManager.clearUnread()
        fetchMessages(0, 1)
    }
}
