package com.ralrotia.bamboo.user.phone

import deviceinfo.DeviceInfoManager
import common.user.mvp.MvpZtBaseUser
import xplan.zz.user.fcgi.FcgiZzUserInfo

/**
 * The biz default of checkPhoneExist is read from BaseInfo on every call that omits it.
 * Implementations cannot redeclare that default.
 */
interface UserPhoneServer {
    /**
     * 变更用户手机号
     * @param phone 新手机号
     */
    suspend fun changeUserPhone(
        phone: String
    ): FcgiZzUserInfo.ChangeUserPhoneRsp

    /**
     * 核验业务下的手机号是否已经存在
     * @param phone 手机号
     * @param bizBixStr 业务biz字符串
     */
    suspend fun checkPhoneExist(
        phone: String,
        bizBixStr: String = DeviceInfoManager.getInstance().appKey
    ): MvpZtBaseUser.CheckPhoneNoExistRsp

    /**
     * 校验短信验证码
     * @param phone 手机号
     * @param code 验证码
     */
    suspend fun checkUserPhoneIdentifyCode(
        phone: String,
        code: String
    ): FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp
}
