/*
 * Fetches the signed-in user's wallet list through WalletServer and stores the result in
 * WalletCache. Each successful own-list query also posts SelfWalletUpdateEvent. Callers read the
 * list through getWalletList, isWalletValid or pollingSelfQueryWallet. pollingSelfQueryWallet
 * re-queries about once a second until needsPolling is satisfied or its attempts run out. A login
 * event starts such a poll after a one-second pause. walletServer must be assigned before any
 * server call.
 */
package com.ralrotia.bamboo.wallet

import app.config.binding.ConfigInjector
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.isCurrentUser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bamboo.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalletManager(
    private val userProfile: UserInfoProfile,
    private val walletMao: WalletCache
) {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var walletServer: WalletServer

    init {
        ConfigInjector.bindWalletManager(this)
        LiveEventBus
            .get<Any>(LoginSuccessEvent::class.qualifiedName!!)
            .observeForever {
                // 登录成功后触发
                MainScope().launch {
                    delay(1000)
                    // Any failure, including the empty-list CodeException, is discarded, so
                    // nothing reaches the event observer.
                    try {
                        pollingSelfQueryWallet(polling = true, requestInfoIfCachedValid = false)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
    }

    /**
     * Returns true when the list is empty or every wallet status is unknown. Otherwise it returns
     * true only if some known-status wallet is neither valid nor phone-authorized.
     */
    private fun needsPolling(walletList: WalletList): Boolean {
        // 列表为空
        if (walletList.wallets.isEmpty()) {
            return true
        }
        //  钱包状态无效
        val firstAvailable = walletList.wallets.firstOrNull { !it.walletStatus.isUnknown }
            ?: // 钱包状态没同步出来
            return true
        // 钱包信息 不完成
        return walletList.wallets.any { !it.walletStatus.valid
                && !it.walletStatus.isUnknown
                && !it.walletStatus.isPhoneAuthorized }
    }

    /**
     * Serves the cache without checking needsPolling, so an incomplete cached list is returned as
     * is.
     */
    suspend fun getWalletList(): WalletList {
        return walletMao.walletList
            ?: queryWalletList()
    }

    /**
     * Other users' lists always come from the open-list query and are never served from cache.
     */
    suspend fun getTargetWalletList(userId: Long): WalletList {
        return if (isCurrentUser(userId)) {
            getWalletList()
        } else {
            queryOpenWalletList(userId)
        }
    }

    suspend fun isWalletValid(): Boolean {
        // A failed or empty query throws here rather than returning false.
        if (walletMao.walletList == null) queryWalletList()
        return walletMao.walletList?.isSubmitLegalInfo ?: false
    }

    /**
     * Null means no list is cached yet, as opposed to a cached false.
     */
    fun getCachedWalletValid(): Boolean? {
        return walletMao.walletList?.isSubmitLegalInfo
    }

    fun isWalletEnabled(): Boolean {
        // Comes from the parsed FaceConfig, or defaults when that entry was absent.
        return walletMao.walletConfig.needFaceVerify
    }

    /**
     * 主动查询钱包接口。
     *
     * 若 [WalletCache] 已经有缓存值且还有效时的处理逻辑：
     *  - [requestInfoIfCachedValid] 为 **true** 则直接请求接口并返回
     *  - [requestInfoIfCachedValid] 为 **false** 则直接返回此缓存值，否则才会向服务器请求
     */
    suspend fun pollingSelfQueryWallet(
        polling: Boolean = false,
        requestInfoIfCachedValid: Boolean = false
    ): WalletList {
        Logger.debug(TAG, "uid is ${userProfile.userId}}")
        if (!requestInfoIfCachedValid) {
            walletMao.walletList?.let {
                if (!needsPolling(it)) {
                    return it
                }
            }
        }
        // With polling, this allows up to 15 queries about a second apart; without
        // polling, exactly one. Either way the last list is returned even if it still needs
        // polling, and a last failure is thrown.
        var pollingTime = if (polling) 14 else 0
        while (true) {
            val list = try {
                queryWalletList()
            } catch (e: Exception) {
                // The same counter covers errors and incomplete lists. For example, without
                // polling it goes from 0 to -1, so the first failure is rethrown.
                if (--pollingTime < 0) throw e
                delay(1000)
                continue
            }
            if (!needsPolling(list)) {
                return list
            }
            // Example: with polling, 14 drops to -1 on the fifteenth incomplete result, which is
            // then returned.
            pollingTime--
            if (pollingTime < 0) {
                Logger.warn(TAG, "polling finish, but wallet is not valid. ${list}")
                return list
            }
            delay(1000)
        }
    }

    suspend fun queryOpenWalletList(uid: Long): WalletList {
        val wallets = walletServer.queryOpenWalletList(uid)
        val walletList = WalletList(wallets)
        // 不是当前用户的，不需要替换本地缓存
        if (uid == userProfile.userId) {
            // Empty results are returned without an exception, and the existing cache is kept.
            if (walletList.wallets.isNotEmpty()) {
                walletMao.walletList = walletList
            }
        }
        return walletList
    }

    suspend fun queryTencentFaceToken(
        faceId: String,
        nonce: String
    ): FaceVerifyResult {
        val data = walletServer.queryTencentCloudFaceId(faceId, nonce)
        return FaceVerifyResult(data)
    }

    private suspend fun queryWalletList(): WalletList {
        val data = walletServer.queryWalletList(userProfile.userId)
        val walletList = WalletList(data)
        Logger.info(TAG, "req list $walletList")
        // An empty list is treated as a failure, so the cache is never overwritten with it.
        if (walletList.wallets.isEmpty()) {
            throw CodeException(msg = getString(R.string.err_req))
        }
        walletMao.walletList = walletList
        // The cache already holds the new list when observers receive this event.
        LiveEventBus.get(SelfWalletUpdateEvent::class.qualifiedName!!, SelfWalletUpdateEvent::class.java)
            .post(SelfWalletUpdateEvent(walletList))
        return walletList
    }

    suspend fun submitTencentCloudFaceId(faceId: String) {
        walletServer.submitTencentCloudFaceId(faceId)
    }

    /**
     * 提交三要素到接口
     */
    suspend fun submitThreeElementInfo(name: String, idCard: String, phone: String) {
        walletServer.submitThreeElementInfo(name, idCard, phone)
    }

    companion object {
        private const val TAG = "WalletManager"
    }
}
