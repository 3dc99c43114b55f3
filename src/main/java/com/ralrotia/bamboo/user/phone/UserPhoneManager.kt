/*
 * Changes and checks the user's phone number through a UserPhoneServer, which must be assigned to
 * userPhoneServer before any call. Each constructed instance passes itself to ConfigInjector. A
 * successful change is also written into the local UserInfoProfile, so cached user info shows the
 * new phone.
 */
package com.ralrotia.bamboo.user.phone

import app.config.binding.ConfigInjector
import com.ralrotia.groupx.user.manager.UserInfoProfile
import xplan.zz.user.fcgi.FcgiZzUserInfo

class UserPhoneManager(private val userInfoProfile: UserInfoProfile) {

    /**
     * Must be assigned before any suspend method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userPhoneServer: UserPhoneServer

    init {
        ConfigInjector.bindPhoneManager(this)
    }

    /**
     * 变更用户手机号
     * @param phone 手机号
     */
    suspend fun changeUserPhone(phone: String): FcgiZzUserInfo.ChangeUserPhoneRsp {
        val rsp = userPhoneServer.changeUserPhone(phone)
        // The cached profile is updated only when the server reports success, and the response is
        // returned either way for the caller to inspect.
        if (rsp.isSuccess) {
            val newUserInfo = userInfoProfile.getUserInfo().copy(phone = phone)
            userInfoProfile.updateInfo(newUserInfo)
        }
        return rsp
    }

    /**
     * 检查手机号是否存在
     * @param phone 手机号
     */
    suspend fun checkPhoneExist(phone: String): Boolean {
        // Reduces the response to its exist flag, and the business string defaults to the device
        // app key.
        return userPhoneServer.checkPhoneExist(phone).exist
    }

    /**
     * 校验身份校验码
     * @param phone 手机号
     * @param code 验证码
     */
    suspend fun checkUserPhoneIdentifyCode(phone: String, code: String): FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp {
        return userPhoneServer.checkUserPhoneIdentifyCode(phone, code)
    }
}
