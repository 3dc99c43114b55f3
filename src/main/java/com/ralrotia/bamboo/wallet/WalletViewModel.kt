/*
 * Exposes wallet operations to the UI by delegating to WalletManager and publishing results
 * through LiveData. A face-verification success and a three-element submission both force a wallet
 * list refresh. The three-element path also sets submitSuccess, which starts false, to true.
 */
package com.ralrotia.bamboo.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WalletViewModel @Inject constructor(
        private val walletManager: WalletManager,
) : BaseViewModel() {

    private val stringData = MutableLiveData<String>()

    private val walletUpdateResultData = MutableLiveData<FaceVerifyResult>()
    val walletUpdateResult: LiveData<FaceVerifyResult>
      get() = walletUpdateResultData

    private val submitSuccessData = MutableLiveData(false)
    val submitSuccess: LiveData<Boolean>
        get() = submitSuccessData

    suspend fun fetchWalletList(characterType: Long) = walletManager.getTargetWalletList(characterType)

    fun isSubmitLegalInfo() = walletManager.isWalletEnabled()

    /**
     * Reads walletManager.isWalletEnabled(); JvmName avoids a JVM signature clash with the
     * isSubmitLegalInfo() function.
     */
    val isSubmitLegalInfo: Boolean @JvmName("submitLegalInfo") get() = isSubmitLegalInfo()

    // 认证成功
    suspend fun onFaceVerifySuccess(faceId: String) {
        // Submission finishes before the forced refresh starts, so the poll runs after the face id
        // has been sent.
        submitTencentFaceId(faceId)
        refreshWalletList(true)
    }

    suspend fun queryTencentFaceToken(name: String, idNumber: String) {
        // The token query result is posted to walletUpdateResult for observers.
        walletUpdateResultData.setValueSafely(walletManager.queryTencentFaceToken(name, idNumber))
    }

    //查询钱包信息
    suspend fun refreshWalletList(force: Boolean) {
        walletManager.pollingSelfQueryWallet(force, true)
    }

    suspend fun submitTencentFaceId(faceId: String) {
        Logger.i("WalletViewModel", "submit tencent face id")
        walletManager.submitTencentCloudFaceId(faceId)
    }

    /**
     * 三要素提交
     */
    suspend fun submitThreeElementInfo(userName: String, idcardNum: String, phone: String) {
        walletManager.submitThreeElementInfo(userName, idcardNum, phone)
        refreshWalletList(true)
        // Set only after both submission and refresh return; if either throws, the flag stays
        // unchanged.
        submitSuccessData.setValueSafely(true)
    }
}
