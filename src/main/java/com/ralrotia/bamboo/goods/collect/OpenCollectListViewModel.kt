/*
 * Backs a paged list of one user's open collection entries. A load-more adapter pulls pages
 * through reqCallback, which asks CollectManager for a page by cursor and limit. The callback
 * drops the entries that shouldShow rejects and wraps the rest as CollectSubItemInfo together with
 * a rarity config. Clicks on rows are throttled by the shared pageState lock and published through
 * listData. Purchase, exchange and NFT-present events each schedule a full reload two seconds
 * later.
 */
package com.ralrotia.bamboo.goods.collect

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralrotia.bamboo.component.LoadMoreAdapter
import com.ralrotia.bamboo.component.ReqResultData
import com.ralrotia.bamboo.goods.collect.manager.CollectData
import com.ralrotia.bamboo.goods.collect.manager.CollectListData
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.isDealing
import com.ralrotia.bamboo.goods.collect.manager.isSuccess
import com.ralrotia.bamboo.goods.deal.BuyGoodsSuccessEvent
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeEvent
import com.ralrotia.bamboo.goods.present.nft.NFTPresentSuccessEvent
import com.ralrotia.bamboo.goods.rarity.GoodsRarityConfig
import com.ralrotia.bamboo.goods.rarity.GoodsRarityManager
import com.ralrotia.bamboo.util.ext.ClickInterval
import com.ralrotia.bamboo.util.ext.ClickThrottleListener
import com.ralrotia.bamboo.util.ext.getScreenHeight
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.ext.launch
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.manager.isCurrentUser
import com.tencent.bamboo.R
import kotlinx.coroutines.delay

class OpenCollectListViewModel(
    private val collectManager: CollectManager,
    private val application: Application,
    private val userId: Long,
    private val rarityConfigManager: GoodsRarityManager
) : BaseViewModel() {

    /**
     * 页面操作频率锁，用于约束多条列表中单条列表项的操作
     */
    private val pageState = ClickInterval()

    /**
     * Each page is mapped here, and entries for which createItem returns null are left out, so a
     * page can hold fewer than limit items while isMore and cursor still come unchanged from the
     * response.
     */
    private val emptyView = LoadMoreAdapter(
        "",
        reqCallback = { last: Long, limit: Int ->
            val data = reqCollectList(last, limit, userId)
            val items = arrayListOf<Any>()
            data.list.forEach { item ->
                val localItem = createItem(item)
                if (localItem != null) {
                    items.add(localItem)
                }
            }
            ReqResultData(
                items,
                data.isMore,
                data.cursor
            )
        },
        errClick = {
            launch(toastContext) {
                // Tapping the error view runs reload, the same whole-list refresh that the events
                // trigger.
                reload()
            }
        },
        getString(R.string.network_err_click_to_refresh),
        emptyTip = getString(R.string.collect_empty_tip),
        icon = getScreenHeight(application) / 5,
        false
    )

    /**
     * 源数据
     */
    val items = emptyView.items

    /**
     * Holds the last clicked collection entry and is written only from the row click listeners
     * built in createItem.
     */
    private val listLiveData = MutableLiveData<CollectData>()

    /**
     * 列表条目点击响应
     */
    val listData: LiveData<CollectData> = listLiveData

    /**
     * 加载列表数据
     */
    suspend fun refreshAll() {
        emptyView.loadMore()
    }

    suspend fun reload() {
        emptyView.refresh()
    }

    /**
     * 延时刷新列表
     */
    private fun delayRefresh() {
        launch {
            // 过一定时间后，进行整个列表的下拉刷新请求，保证列表刷新是是确定的
            delay(2_000)
            reload()
        }
    }

    init {
        EventBusUtil.observe(this, BuyGoodsSuccessEvent::class, Observer<BuyGoodsSuccessEvent> {
            delayRefresh()
        })
        EventBusUtil.observe(this, GoodsExchangeEvent::class, Observer<GoodsExchangeEvent> {
            delayRefresh()
        })
        EventBusUtil.observe(this, NFTPresentSuccessEvent::class, Observer<NFTPresentSuccessEvent> {
            delayRefresh()
        })
    }

    /**
     * 展示交易中的藏品，用于非本人的时候不展示
     */
    private fun shouldShow(item: CollectData): Boolean {
        // The owner sees both dealing and completed entries, and any other viewer sees only
        // completed ones; for example, a dealing entry on another user's page makes createItem
        // return null.
        return if (userId.isCurrentUser()) {
            item.status.isDealing() || item.status.isSuccess()
        } else {
            item.status.isSuccess()
        }
    }

    /**
     * 创建本地项目源数据
     */
    private fun createItem(item: CollectData): Any? {
        if (!shouldShow(item)) {
            return null
        }
        val rarity =
            if (item.status.isDealing()) {
                // Dealing entries get a default rarity config without a lookup, and the others are
                // looked up by rarityLevel number and fall back to a default when the manager has
                // no match.
                GoodsRarityConfig()
            } else {
                rarityConfigManager.getRarity(item.skuViewInfo.rarityLevel.number) ?: GoodsRarityConfig()
            }
        return CollectSubItemInfo(
            item,
            rarity,
            ClickThrottleListener(pageState) {
                listLiveData.setValueSafely(item)
            })
    }

    private suspend fun reqCollectList(
        last: Long,
        limit: Int,
        userId: Long
    ): CollectListData {
        return collectManager.getOpenCollectList(last, limit, userId)
    }

    companion object {

        /**
         * Binds userId into the assisted factory so that the provider can build the model without
         * knowing the id itself.
         */
        fun createFactory(
            assistedFactory: AssistedFactory,
            userId: Long
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            // Ignores modelClass and always builds through create, so it only works when asked
            // for OpenCollectListViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                assistedFactory.create(userId) as T
        }

    }

    /**
     * Supplies the remaining constructor arguments, so callers pass only userId.
     */
    interface AssistedFactory {

        fun create(userId: Long): OpenCollectListViewModel

    }

}
