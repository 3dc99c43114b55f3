/*
 * Holds a collectible's detail and its trade history as LiveData for the UI. The suspend loaders
 * fetch both from CollectManager and publish the results through setValueSafely. buildShareUrl
 * reads whatever detail is currently loaded, so it should run after one of the update methods has
 * filled collectDetailData. requestRefresh only emits a true signal for observers to react to.
 */
package com.ralrotia.bamboo.goods.collect.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.goods.collect.manager.CollectGoodsDetailInfo
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.CollectTradeHistory
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.util.coroutine.asyncTask
import com.ralrotia.groupx.user.manager.isCurrentUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import xplan.zz.goods.mvp.MvpZzGoods

@HiltViewModel
class CollectDetailViewModel @Inject constructor(
    private val collectManager: CollectManager, private val cache: ConfigCache
) : BaseViewModel() {

    companion object {
        /**
         * Evaluated once, when the companion is initialised, as 482 dp converted to pixels; it
         * only seeds pageSize.
         */
        private val DEFAULT_SIZE = 482.dpToPxInt()
    }

    private val collectDetailData = MutableLiveData<CollectGoodsDetailInfo?>()
    val collectDetailLive: LiveData<CollectGoodsDetailInfo?> = collectDetailData

    //历史交易记录
    private val historyData = MutableLiveData<List<CollectTradeHistory>?>()
    val historyLive: LiveData<List<CollectTradeHistory>?> = historyData

    private val refreshSignal = MutableLiveData<Boolean?>()
    val refreshSignalLive: LiveData<Boolean?> = refreshSignal

    /**
     * The casts change only the declared nullability; they do not filter anything, so observers
     * can still receive a null the private LiveData holds.
     */
    @Suppress("UNCHECKED_CAST")
    val collectLiveData get() = collectDetailLive as LiveData<CollectGoodsDetailInfo>
    @Suppress("UNCHECKED_CAST")
    val historyLiveData get() = historyLive as LiveData<List<CollectTradeHistory>>
    val loadingLiveData get() = refreshSignalLive

    private var pageSize = DEFAULT_SIZE

    fun buildShareUrl(): String {
        // The configured address is used when present; otherwise the built-in fallback is used.
        val url = cache.getConfig("3dCardUrl") ?: "https://cards.example/dist/boss.html#/three-dimension-for-app"

        // Kotlin interpolates a missing value as the text "null", so picUrl and cId read "null"
        // before detail loads, while spuId and skuId fall back to 0.
        var urlParam = "?picUrl=${collectDetailData.value?.detailInfo?.resInfo?.previewUrl}"
        urlParam += "&cId=${collectDetailData.value?.nftInfo?.id}"
        urlParam += "&spuId=${collectDetailData.value?.detailInfo?.baseInfo?.goodsId ?: 0}"
        urlParam += "&skuId=${collectDetailData.value?.detailInfo?.baseInfo?.skuId ?: 0}"
        // Only video goods get a videoUrl parameter, taken from the first entry of videoUrls or
        // left empty when the list is empty or absent.
        urlParam += if (collectDetailData.value?.detailInfo?.resInfo?.kind == MvpZzGoods.ZZGoodsKind.TYPE_VIDEO) {
            "&videoUrl=${collectDetailData.value?.detailInfo?.resInfo?.videoUrls?.getOrNull(0) ?: ""}"
        } else {
            ""
        }

        // A missing owner or uid counts as not self.
        val isSelf = collectDetailData.value?.ownerInfo?.uid?.isCurrentUser() ?: false
        urlParam += if (isSelf) {
            "&isSelf=true"
        } else {
            "&isSelf=false"
        }
        return url + urlParam
    }

    fun getPageSize() = pageSize

    fun setPageSize(size: Int) {
        pageSize = size
    }

    suspend fun getCollectHistory(cId: Long, uid: Long) {
        // Another user's uid selects the open history query; the current user gets the full
        // history.
        historyData.setValueSafely(if (!uid.isCurrentUser()) collectManager.getOpenCollectTradeHistory(cId) else collectManager.getCollectTradeHistory(cId))
    }

    fun requestRefresh() {
        refreshSignal.setValueSafely(true)
    }

    suspend fun updateCollectDetail(cId: Long) {
        collectDetailData.setValueSafely(collectManager.getCollectDetail(cId))
    }

    suspend fun updateCollectDetailByOrder(orderId: Long) {
        collectDetailData.setValueSafely(collectManager.getCollectDetailByOrder(orderId))
    }

    suspend fun updateCollectDetailInfoByOrder(orderId: Long) {
        // Both requests start before either is awaited, so they run concurrently. If the detail
        // request throws, the exception propagates and history is never published.
        val collectDetailDeferred = asyncTask(SupervisorJob()) {
            collectManager.getCollectDetailByOrder(orderId)
        }
        val historyDeferred = asyncTask(SupervisorJob()) {
            collectManager.getCollectTradeHistory(orderId)
        }
        val detailInfo = collectDetailDeferred.await()
        // A history failure is only logged. The finally block still publishes the detail after any
        // history value, so detail observers see the history already set.
        try {
            historyData.setValueSafely(historyDeferred.await())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            collectDetailData.setValueSafely(detailInfo)
        }

    }

    suspend fun updateOpenCollectDetailByOrder(cId: Long, orderId: Long) {
        collectDetailData.setValueSafely(collectManager.getOpenCollectDetailByOrder(cId, orderId))
    }

    /**
     * Follows the same ordering as updateCollectDetailInfoByOrder, but uses the open variants;
     * here the history is keyed by cId, not orderId.
     */
    suspend fun updateOpenCollectDetailInfoByOrder(cId: Long, orderId: Long) {
        val collectDetailDeferred = asyncTask(SupervisorJob()) {
            collectManager.getOpenCollectDetailByOrder(cId, orderId)
        }
        val historyDeferred = asyncTask(SupervisorJob()) {
            collectManager.getOpenCollectTradeHistory(cId)
        }
        val detailInfo = collectDetailDeferred.await()
        try {
            historyData.setValueSafely(historyDeferred.await())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            collectDetailData.setValueSafely(detailInfo)
        }

    }

}
