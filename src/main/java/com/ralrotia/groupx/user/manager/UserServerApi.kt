package com.ralrotia.groupx.user.manager

import common.login.mvp.MvpZtBaseLogin
import common.user.mvp.MvpZtBaseUser
import deviceinfo.DeviceInfoManager

interface UserServerApi {
    /**
     * The default bizId is read from DeviceInfoManager on each call, not fixed at startup.
     */
    suspend fun logout(uid: Long, sType: Int, bizId: String = DeviceInfoManager.getInstance().appKey): MvpZtBaseLogin.LogoutRsp //退出登录
    // 直接返回一个空的
    suspend fun openGetUsersByUIDs(uids: List<Long>, bizId: String = DeviceInfoManager.getInstance().appKey): MvpZtBaseUser.GetUsersByUIDsRsp {
        // Sends no request; an implementation that does not override this always gets an empty
        // reply.
        return MvpZtBaseUser.GetUsersByUIDsRsp.getDefaultInstance()
    }
    suspend fun updateUserInfo(user: MvpZtBaseUser.UserInfo): MvpZtBaseUser.UserCommonRsp //更新用户信息
    suspend fun getUsersByUIDs(uids: List<Long>, bizId: String = DeviceInfoManager.getInstance().appKey): MvpZtBaseUser.GetUsersByUIDsRsp //根据uid获取用户
}
