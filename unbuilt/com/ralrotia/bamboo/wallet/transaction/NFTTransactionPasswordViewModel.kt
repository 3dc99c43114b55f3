package com.ralrotia.bamboo.wallet.transaction

import com.ralrotia.bamboo.wallet.FaceVerifyResult
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.bamboo.wallet.transaction.password.NFTTransactionPasswordManager
import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import xplan.zz.user.fcgi.FcgiZzUserInfo

/**
 * Every call is forwarded unchanged. Nothing is cached or caught, so failures from the managers
 * reach the caller.
 */
@HiltViewModel
class NFTTransactionPasswordViewModel @Inject constructor(
    private val nFTTransactionPasswordManager: NFTTransactionPasswordManager,
    private val walletManager: WalletManager
) : BaseViewModel() {

    suspend fun createPayPassword(str: String): FcgiZzUserInfo.CreatePayPasswordRsp =
        nFTTransactionPasswordManager.createPayPassword(str)

    suspend fun checkPayPasswordSet(): Boolean =
        nFTTransactionPasswordManager.checkPayPasswordSet()

    suspend fun modifyPayPassword(str: String, str2: String): FcgiZzUserInfo.ModifyPayPasswordRsp =
        nFTTransactionPasswordManager.modifyPayPassword(str, str2)

    /**
     * Unlike the other calls, face verification goes through walletManager.
     */
    suspend fun queryFaceVerifyResult(
        phone: String,
        id: String
    ): FaceVerifyResult = walletManager.queryFaceToken(phone, id)

    suspend fun resetPayPassword(str: String, str2: String): FcgiZzUserInfo.ResetPayPasswordRsp =
        nFTTransactionPasswordManager.resetPayPassword(str, str2)
}
