/*
 * Backs the transaction-password screens by passing each call straight to
 * NFTTransactionPasswordManager or WalletManager and returning the result unchanged. Every method
 * is a suspend function, so callers must run it in a coroutine.
 */
package com.ralrotia.bamboo.wallet.transaction

import com.ralrotia.bamboo.wallet.FaceVerifyResult
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.bamboo.wallet.transaction.password.NFTTransactionPasswordManager
import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import xplan.zz.user.fcgi.FcgiZzUserInfo

@HiltViewModel
class NFTTransactionPasswordViewModel @Inject constructor(
    private val nFTTransactionPasswordManager: NFTTransactionPasswordManager,
    private val walletManager: WalletManager
) : BaseViewModel() {

    suspend fun createPassword(str: String): FcgiZzUserInfo.CreatePayPasswordRsp =
        nFTTransactionPasswordManager.createPayPassword(str)

    suspend fun isPasswordSet(): Boolean =
        nFTTransactionPasswordManager.hasSetPassword()

    suspend fun changePassword(str: String, str2: String): FcgiZzUserInfo.ModifyPayPasswordRsp =
        nFTTransactionPasswordManager.modifyPayPassword(str, str2)

    /**
     * Passes phone and id unchanged to the wallet manager's face-token query and returns its
     * FaceVerifyResult.
     */
    suspend fun requestFaceOrder(
        phone: String,
        id: String
    ): FaceVerifyResult = walletManager.queryTencentFaceToken(phone, id)

    /**
     * Despite its name, this calls resetPayPassword rather than createPayPassword, with both
     * strings passed in the same order.
     */
    suspend fun createPasswordWithFaceOrder(str: String, str2: String): FcgiZzUserInfo.ResetPayPasswordRsp =
        nFTTransactionPasswordManager.resetPayPassword(str, str2)
}
