/*
 * Declares suspend login calls whose results are protobuf messages. tokenType defaults to "1", and
 * each omitted bizId is taken from DeviceInfoManager.getInstance().appKey. signOut is the only
 * member with a body, so an implementer must supply the other four.
 */
package com.ralrotia.groupx.user.login.mamanger

import deviceinfo.DeviceInfoManager
import common.login.mvp.MvpZtBaseLogin
import xplan.zz.login.fcgi.FcgiZzLogin

/**
 * @类名 LoginServerApi
 */

interface LoginServerApi {
    //退出登录
    suspend fun signOut() : FcgiZzLogin.FcgiSignOutRsp{
        // This default sends nothing and returns an empty FcgiSignOutRsp. An implementer that does
        // not override signOut gets that empty response with no error.
        return  FcgiZzLogin.FcgiSignOutRsp.getDefaultInstance()
    }
    // 快速登录
    suspend fun loginAndRegisterQuick(
        loginToken: String,
        tokenType: String = "1",
        bizId: String = DeviceInfoManager.getInstance().appKey
    ): MvpZtBaseLogin.LoginAndRegistRsp

    // 验证码登录
    suspend fun loginAndRegisterWithCode(
        phoneNo: String,
        vCode: String,
        bizId: String = DeviceInfoManager.getInstance().appKey
    ): MvpZtBaseLogin.LoginAndRegistRsp

    /**
     * Every argument except bizId is required. The bizId default is read from DeviceInfoManager on each
     * call, not once.
     */
    suspend fun loginAndRegisterWithoutCode(
        account: String,
        tokenType: MvpZtBaseLogin.TokenTypeEnum,
        token: String,
        extra: String,
        codeType: MvpZtBaseLogin.CodeTypeEnum,
        bizId: String = DeviceInfoManager.getInstance().appKey
    ): MvpZtBaseLogin.LoginAndRegistRsp

    // 获取验证码
    suspend fun getVCode(
        phoneNo: String,
        bizId: String = DeviceInfoManager.getInstance().appKey
    ): MvpZtBaseLogin.LoginGetVcodeRsp

}
