/*
 * Declares the suspend operations the repository delegates to for creating, resetting, modifying
 * and querying the pay password; each returns its FcgiZzUserInfo response.
 */
package com.ralrotia.bamboo.wallet.transaction

import xplan.zz.user.fcgi.FcgiZzUserInfo

interface NFTTransactionPasswordServer {
    suspend fun createPayPassword(password: String): FcgiZzUserInfo.CreatePayPasswordRsp

    suspend fun resetPayPassword(verifyCode: String, passWord: String): FcgiZzUserInfo.ResetPayPasswordRsp

    suspend fun modifyPayPassword(oldPassword: String, newPassWord: String): FcgiZzUserInfo.ModifyPayPasswordRsp

    suspend fun getPayPasswordStatus(): FcgiZzUserInfo.GetPayPasswordStatusRsp


}
