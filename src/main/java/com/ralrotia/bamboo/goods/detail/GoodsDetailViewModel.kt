/*
 * Loads a goods item's detail and recent purchases through GoodsDetailManager, publishes them as
 * LiveData, and runs a per-second countdown toward the item's next sale-state change. Each detail
 * load restarts the countdown. When the countdown reaches zero, the text is cleared, the item is
 * refreshed, and a new countdown starts for the opposite sale flag. Error codes from failed
 * actions can trigger an immediate or randomly delayed reload of the item already shown. The
 * ConnectivityEvent observer added at construction is removed in onCleared, which also cancels the
 * countdown jobs.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.SystemClock
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.util.postToast
import com.ralrotia.bamboo.goods.detail.manager.GoodsSaleDetailInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailManager
import com.ralrotia.bamboo.goods.detail.manager.GoodsRecentBuyInfoWrapper
import com.ralrotia.bamboo.network.ConnectivityEvent
import com.ralrotia.bamboo.util.ext.getCode
import com.ralrotia.bamboo.util.ext.getFailMsg
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.ext.launchTask
import com.ralrotia.core_lib.util.coroutine.asyncTask
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

@HiltViewModel
class GoodsDetailViewModel @Inject constructor(
    private val goodsDetailManager: GoodsDetailManager,
    userInfoProfile: UserInfoProfile
) : BaseViewModel() {

    /**
     * This is a shared singleton observer. It is added with observeForever rather than to a
     * lifecycle, so it stays registered until onCleared removes it.
     */
    private val networkObserver = NetworkStateObserver

    init {
        LiveEventBus.get<Any>(ConnectivityEvent::class.qualifiedName!!).observeForever(networkObserver)
    }

    private val detailState = MutableLiveData<GoodsDetailNotifyInfo>()
    val detailStateLiveData: LiveData<GoodsDetailNotifyInfo> = detailState

    private val recentBuyInfo = MutableLiveData<GoodsRecentBuyInfoWrapper>()
    val recentBuyInfoLiveData: LiveData<GoodsRecentBuyInfoWrapper> = recentBuyInfo

    val countDownText = ObservableField<String>()
    private var countDownJob: Job? = null
    private var refreshJob: Job? = null

    /**
     * Passing isSaleStatus true cancels any running countdown and timeout refresh before a new one
     * starts. The follow-up call made after a finished countdown passes false, so it does not
     * cancel the job it is running inside.
     */
    private fun countDownIfNeed(detailData: GoodsSaleDetailInfo?, isSaleStatus: Boolean) {
        if (detailData == null) return
        if (isSaleStatus) {
            countDownJob?.cancel()
            countDownJob = null
            refreshJob?.cancel()
            refreshJob = null
        }

        // Reloads the same goods and sku without asking the list to refresh. Cancellation is
        // rethrown so a cancelled job still stops; any other failure becomes a toast.
        val refreshCallback: suspend () -> Unit = {
            try {
                getGoodsDetailInfo(detailData.baseInfo.goodsId, detailData.baseInfo.skuId, false)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                postToast(e.getFailMsg())
            }
        }
        val localUpdateCallback: suspend (GoodsCountDownInfo) -> Unit = {
            this@GoodsDetailViewModel.viewState.setValueSafely(it)
        }

        // The countdown strategy depends on the current sale flag: CountDownImpl while isSale is
        // true, GoodsCountDownCase otherwise. Both supply the remaining time, the text format and
        // the refresh hooks.
        val countDown = if (detailData.buttonInfo.isSale) {
            CountDownImpl(
                refreshCallback,
                localUpdateCallback,
                detailData
            )
        } else {
            GoodsCountDownCase(
                refreshCallback,
                localUpdateCallback,
                detailData
            )
        }

        // Nothing is scheduled when no time remains, so the only effect is that the text is
        // cleared.
        if (countDown.remainMillis > 0L) {
            val start = SystemClock.elapsedRealtime()
            countDownJob = launchTask(toastContext) {
                countDownIml(countDown, start)
                // Stops here if the job was cancelled while refreshing, so a cancelled countdown
                // never starts the next phase.
                currentCoroutineContext().ensureActive()
                // Starts the next phase with the sale flag flipped. For example, after a countdown
                // built while isSale was false, the next one is built with isSale true and so uses
                // CountDownImpl.
                countDownIfNeed(
                    detailData.copy(
                        buttonInfo = detailData.buttonInfo.copy(isSale = !detailData.buttonInfo.isSale)
                    ),
                    false
                )
            }
        } else {
            countDownText.set("")
        }
    }

    private suspend fun countDownIml(countDown: CountDownCallback, startTime: Long) {
        // Remaining time is recomputed from elapsedRealtime since startTime instead of subtracting
        // 1000 per tick. This means late wake-ups do not make the display drift, and changes to
        // the wall clock have no effect.
        var remainMillis = countDown.remainMillis
        while (remainMillis > 0L) {
            countDownText.set(countDown.formatCountDown(remainMillis))
            countDown.updateLocalTime(remainMillis)
            // Sleeps at most a second and never past zero. For example, with 2500 ms left it
            // sleeps 1000, then 1000, then about 500 before the loop exits.
            delay(remainMillis.coerceAtMost(1000L))
            remainMillis = countDown.remainMillis - (SystemClock.elapsedRealtime() - startTime)
        }
        countDownText.set("")
        // After the countdown, refresh runs inline while refreshOnTimeout runs in its own job.
        // That job is kept in refreshJob so a later restart or onCleared can cancel it.
        countDown.refresh()
        // 超时自动刷新
        refreshJob = launchTask {
            countDown.refreshOnTimeout()
        }
    }

    private val viewState = MutableLiveData<GoodsCountDownInfo>()
    val viewStateLiveData: LiveData<GoodsCountDownInfo> = viewState

    /**
     * Codes not listed are ignored here. The listed reloads do nothing if no detail has been
     * loaded yet.
     */
    fun checkErrorCode(e: Exception) {
        val code = e.getCode()

        // these error codes reload the detail or refresh it after a delay
        when (code) {
            1080300, 1080305 -> {
                launchTask(toastContext) {
                    val oldDetail = detailState.value ?: return@launchTask
                    getGoodsDetailInfo(
                            goodsId = oldDetail.goodsDetailInfo.baseInfo.goodsId,
                            skuId = oldDetail.goodsDetailInfo.baseInfo.skuId,
                            shouldRefreshList = true)
                }
            }
            1080301 -> {
                refreshGoodsDelay()
                return
            }
        }

    }

    /**
     * Both requests are started before either is awaited. A failed detail request throws out of
     * this method before anything is published. A failed recent-purchase request is only logged,
     * and the finally block still publishes the detail, restarts the countdown and updates
     * viewState.
     */
    suspend fun getGoodsDetail(goodsId: Long, skuId: Long) {
        val goodsDetailResponse = asyncTask(SupervisorJob()) {
            goodsDetailManager.getGoodsDetailInfo(goodsId, skuId)
        }
        val recentBuyResponse = asyncTask(SupervisorJob()) {
            goodsDetailManager.getGoodsRecentPurchase(goodsId, skuId)
        }
        val goodsDetail = goodsDetailResponse.await()
        try {
            recentBuyInfo.setValueSafely(recentBuyResponse.await())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            detailState.setValueSafely(
                GoodsDetailNotifyInfo(
                    goodsDetailInfo = goodsDetail,
                    shouldRefreshList = true
                )
            )
            countDownIfNeed(goodsDetail, true)
            viewState.setValueSafely(
                GoodsCountDownInfo(goodsDetail.baseInfo.remainStock, goodsDetail.buttonInfo.isSale)
            )
        }
    }

    /**
     * Reloads only the detail and leaves recent purchases unchanged. The detail is published
     * before the countdown restarts.
     */
    private suspend fun getGoodsDetailInfo(goodsId: Long, skuId: Long, shouldRefreshList: Boolean) {
        val detailInfo = goodsDetailManager.getGoodsDetailInfo(goodsId, skuId)
        detailState.setValueSafely(
            GoodsDetailNotifyInfo(
                goodsDetailInfo = detailInfo,
                shouldRefreshList = shouldRefreshList
            )
        )

        countDownIfNeed(detailInfo, true)
        viewState.setValueSafely(
            GoodsCountDownInfo(detailInfo.baseInfo.remainStock, detailInfo.buttonInfo.isSale)
        )

    }

    /**
     * Fetches recent purchases for the given lastItemId and size, and replaces the published
     * wrapper with the result.
     */
    suspend fun getGoodsRecentPurchase(goodsId: Long, skuId: Long, lastItemId: Long, size: Int) {
        val recentBuyInfoWrapper = goodsDetailManager.getGoodsRecentPurchase(goodsId, skuId, lastItemId, size)
        recentBuyInfo.setValueSafely(recentBuyInfoWrapper)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the observeForever call in init; without this removal, the observer
        // registration would outlive this ViewModel.
        LiveEventBus.get<Any>(ConnectivityEvent::class.qualifiedName!!).removeObserver(networkObserver)
        countDownJob?.cancel()
        countDownJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * Unlike refreshGoodsDelay, this also reloads recent purchases, through getGoodsDetail.
     * Random.nextLong(3000L) yields 0 to 2999 ms.
     */
    fun refreshAllDelay() {
        launchTask(toastContext) {
            // wait a random time of up to 3 s before reloading
            delay(Random.nextLong(3000L))
            val oldDetail = detailState.value ?: return@launchTask
            getGoodsDetail(oldDetail.goodsDetailInfo.baseInfo.goodsId, oldDetail.goodsDetailInfo.baseInfo.skuId)
        }
    }

    /**
     * Reloads only the detail, with shouldRefreshList true, using the ids of the detail last
     * published. Does nothing if no detail has been loaded.
     */
    fun refreshGoodsDelay() {
        launchTask(toastContext) {
            // wait a random time of up to 3 s before reloading
            delay(Random.nextLong(3000L))
            val oldDetail = detailState.value ?: return@launchTask
            getGoodsDetailInfo(oldDetail.goodsDetailInfo.baseInfo.goodsId, oldDetail.goodsDetailInfo.baseInfo.skuId, true)
        }
    }
}
