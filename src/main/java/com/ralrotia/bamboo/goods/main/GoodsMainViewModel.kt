/*
 * Backs the goods home page by paging home cards from GoodsMainManager through a LoadMoreAdapter
 * and wrapping each card with its own click listener. It also exposes header and footer text taken
 * from the home config. A login success reloads the list from the start, and a config update
 * rebinds the header and footer. dataList is the adapter's own item list, so loading, refreshing
 * and removeItem all change what the view shows.
 */
package com.ralrotia.bamboo.goods.main

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.component.LoadMoreAdapter
import com.ralrotia.bamboo.component.ReqResultData
import com.ralrotia.bamboo.config.ConfigUpdateEvent
import com.ralrotia.bamboo.goods.main.home.BannerCard
import com.ralrotia.bamboo.goods.main.home.GoodsMainManager
import com.ralrotia.bamboo.goods.main.home.HomeCardMarker
import com.ralrotia.bamboo.goods.main.home.MainPageSeriesGoodsInfo
import com.ralrotia.bamboo.goods.main.home.MainPageSingleGoodsInfo
import com.ralrotia.bamboo.util.ext.getScreenHeight
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.tencent.bamboo.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoodsMainViewModel @Inject constructor(
    private val goodsMainManager: GoodsMainManager,
    private val application: Application
) : BaseViewModel() {

    private val dataListController = LoadMoreAdapter(
        getString(R.string.home_load_more_end),
        { offset, count ->
            val result = this.fetchPage(offset, count)
            val newList = result.cardList.mapNotNull {
                createItemInfo(it)
            }
            ReqResultData(
                data = ArrayList<Any>().apply { addAll(newList) },
                hasMore = result.isMore,
                cursor = result.cursor.toLong()
            )
        },
        {
            // The retry action reloads from the first page, launched in toastContext.
            launch(toastContext) {
                retryLoad()
            }
        },
        getString(R.string.network_err_click_to_refresh),
        getString(R.string.goods_lis_empty_tip),
        (application.getScreenHeight() * 0.8f).toInt(),
        false
    )

    private val headerText = MutableLiveData<String>()

    val header: LiveData<String> = headerText

    private val footerText = MutableLiveData<String>()

    val footer: LiveData<String> = footerText

    val dataList: ObservableArrayList<Any>
        get() = dataListController.items

    init {
        // A login success reloads the list from the first page.
        EventBusUtil.observe(this, LoginSuccessEvent::class) {
            launch {
                retryLoad()
            }
        }
        EventBusUtil.observe(this, ConfigUpdateEvent::class) {
            bindSources()
        }
        // Header and footer are filled once at construction, before any config update arrives.
        bindSources()
    }

    suspend fun loadMore() = dataListController.loadMore(true)

    suspend fun retryLoad() {
        dataListController.refresh()
    }

    /**
     * The Long cursor is narrowed to Int for the manager, so values past the Int range wrap
     * around.
     */
    private suspend fun fetchPage(cursor: Long, pageSize: Int) =
        goodsMainManager.getGoodsMainPage(cursor.toInt(), pageSize)

    /**
     * 移除一个index
     */
    fun removeItem(goodsId: Long, limit: Int) {
        // A zero limit makes this call do nothing.
        if (limit.isZero()) return
        val foundIndex = dataListController.items.indexOfFirst { any ->
            any is IdProvider && any.id == goodsId
        }
        // Only the first IdProvider whose id equals goodsId is removed. With no match, the list is
        // left unchanged.
        if (foundIndex > -1) {
            dataListController.items.removeAt(foundIndex)
        }
    }

    private fun createItemInfo(card: HomeCardMarker): Any {
        // Each card type gets a listener built for that same type, which keeps the casts inside
        // the listeners valid. Any other card becomes a JumpActionItem whose click only shows a
        // toast.
        if (card is MainPageSingleGoodsInfo) {
            return GoodsMainImageInfo(card, CollectionClickListener(card))
        }
        if (card is BannerCard) {
            return GoodsMainBannerInfo(card, BannerClickListener(card))
        }
        if (card is MainPageSeriesGoodsInfo) {
            return GoodsMainSeriesInfo(card, SeriesClickListener(card))
        }
        return JumpActionItem(NotSupportedClickListener)
    }

    /**
     * Footer header 更新等
     */
    private fun bindSources() {
        val homeConfig = goodsMainManager.getHomeConfig()
        // Null config values become empty strings, so the header and footer never hold null.
        headerText.setValueSafely(homeConfig.effectFloat ?: "")
        footerText.setValueSafely(homeConfig.logo ?: "")
    }
}
