package com.ralrotia.groupx.user.login.mamanger

import common.login.mvp.MvpZtBaseLogin
import xplan.MvpLoginservice

/**
 * 登录服务接口
 */
interface ThirdLoginService : LoginServerApi {
    
    /**
     * 验证码登录
     */
    suspend fun checkVcode(phoneNo: String, code: String, code_sessionid: String?): MvpLoginservice.LoginCheckVcodeRsp
    
    /**
     * 微信登录（WXAppLogin 接口）
     */
    suspend fun wxAppLogin(wxCode: String, sWXAppID: String): MvpLoginservice.WxAppLoginAndRegistRsp
    
    /**
     * 使用验证码登录
     */
    override suspend fun loginAndRegisterWithCode(
        phoneNo: String,
        vcode: String,
        codeSessionID: String
    ): MvpZtBaseLogin.LoginAndRegistRsp {
        // 调用验证码登录接口
        val rsp = checkVcode(phoneNo, vcode, codeSessionID)
        
        // 转换为 MvpZtBaseLogin.LoginAndRegistRsp
        return MvpZtBaseLogin.LoginAndRegistRsp.newBuilder()
            .setUID(rsp.uid)
            .setSKey(rsp.sKey)
            .setIMUserSIG(rsp.imsig)
            .setFirstLogin(rsp.firstLogin)
            .setPhoneNo(phoneNo)
            .setNickName(rsp.nickName)
            .setHeadImgURL(rsp.headImgURL)
            .setRCode(rsp.rCode)
            .build()
    }
    
    /**
     * 使用微信授权码登录（WXAppLogin）
     */
    override suspend fun loginAndRegisterWithoutCode(
        openId: String,
        tokenType: MvpZtBaseLogin.TokenTypeEnum,
        token: String,
        wxCode: String,
        codeType: MvpZtBaseLogin.CodeTypeEnum,
        sWXAppID: String
    ): MvpZtBaseLogin.LoginAndRegistRsp {
        // 调用微信登录接口
        val rsp = wxAppLogin(wxCode, sWXAppID)
        
        // 转换为 MvpZtBaseLogin.LoginAndRegistRsp，昵称、性别、头像取自 wxUserInfo
        return MvpZtBaseLogin.LoginAndRegistRsp.newBuilder()
            .setUID(rsp.userID)
            .setSKey(rsp.sKey)
            .setFirstLogin(rsp.firstLogin)
            .setPhoneNo(rsp.phoneNo)
            .setIMUserSIG(rsp.imUserSig)
            .setNickName(rsp.wxUserInfo.nickName)
            .setSex(rsp.wxUserInfo.sex)
            .setHeadImgURL(rsp.wxUserInfo.headImgURL)
            .build()
    }
}
