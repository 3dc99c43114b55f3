/*
 * Forwards pay-password calls to the server and keeps the shared cache's has-password flag in step
 * with their results. hasSetPassword answers from the cache when it knows; otherwise it fetches
 * the status, which also fills the cache. The server field is lateinit and must be assigned before
 * any call.
 */
package com.ralrotia.bamboo.wallet.transaction

import app.config.binding.ConfigInjector
import com.ralrotia.bamboo.wallet.transaction.password.hasPassword
import xplan.zz.user.fcgi.FcgiZzUserInfo

/**
 * 缓存用户是否设置了交易密码，避免重复请求密码状态
 */
class NFTTransactionPasswordRepository(
        private val nFTTransactionPasswordMao: NFTTransactionPasswordCache
) {
    //server
    lateinit var nFTTransactionPasswordServer: NFTTransactionPasswordServer

    init {
        ConfigInjector.bindTransactionManager(this)
    }

    suspend fun createPayPassword(password: String): FcgiZzUserInfo.CreatePayPasswordRsp {
        return nFTTransactionPasswordServer.createPayPassword(password).also {
            // Set only after the server call returns, so a thrown error leaves the cache
            // unchanged.
            nFTTransactionPasswordMao.cachedHasPassword = true
        }
    }

    suspend fun getPayPasswordStatus(): FcgiZzUserInfo.GetPayPasswordStatusRsp {
        return nFTTransactionPasswordServer.getPayPasswordStatus().also {
            nFTTransactionPasswordMao.cachedHasPassword = hasPassword(it.status)
        }
    }

    /**
     * 是否设置了交易密码
     *
     */
    suspend fun hasSetPassword(): Boolean {
        val has = nFTTransactionPasswordMao.cachedHasPassword
        if (has != null) {
            return has
        }
        // On a cache miss, getPayPasswordStatus stores the answer too, so later calls skip the
        // network until logout clears it.
        return hasPassword(getPayPasswordStatus().status)
    }

    suspend fun modifyPayPassword(oldPassword: String, newPassWord: String): FcgiZzUserInfo.ModifyPayPasswordRsp {
        // Modify and reset leave the cached flag as it is.
        return nFTTransactionPasswordServer.modifyPayPassword(oldPassword, newPassWord)
    }

    suspend fun resetPayPassword(verifyCode: String, newPassWord: String): FcgiZzUserInfo.ResetPayPasswordRsp {
        return nFTTransactionPasswordServer.resetPayPassword(verifyCode, newPassWord)
    }

}
