/*
 * Keeps the signed-in user's cached profile in userInfoProfile in step with a user service chosen
 * by region. On construction it subscribes to LoginSuccessEvent on LiveEventBus and reloads the
 * profile from the server after automatic logins. Lookups turn the server's user list into
 * UserInfo objects. updateUserInfo sends edits to the server and then copies them into the
 * profile, while logoutDelete calls logout before it broadcasts UserLogoutDeleteEvent.
 */
package com.ralrotia.groupx.user.manager

import androidx.lifecycle.Observer
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.event.RegionUtil
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import common.user.mvp.MvpZtBaseUser
import com.jeremyliao.liveeventbus.LiveEventBus
import deviceinfo.DeviceInfoManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserManager(private val userInfoProfile: UserInfoProfile) {

    init {
        // Only events with isAutoLogin set start a refresh; other login events are ignored here.
        val loginOb = Observer<LoginSuccessEvent> {
            if(it.isAutoLogin){
                updateSelfInfo()
            }
        }
        // observeForever is not tied to a lifecycle, so the observer stays registered after
        // construction.
        LiveEventBus.get(LoginSuccessEvent::class.qualifiedName!!, LoginSuccessEvent::class.java)
            .observeForever(loginOb)

    }

    /**
     * The region is checked once, when the object is built: Zz first, then Cz, otherwise HB.
     */
    private val userService =  if (RegionUtil.isRegionZz()) {
        ZZUserServerImpl.getInstance()
    }else if (RegionUtil.isRegionCz()) {
        CZUserServerImpl.getInstance()
    }else{
        HBUserServerImpl.instance
    }

    private fun updateSelfInfo(){
        // Each call starts its own MainScope coroutine, so the caller does not wait for it, and
        // failures are only logged.
        MainScope().launch {
            try {
                val uids = arrayListOf(userInfoProfile.userId)
                val users = getUsersByUIDs(uids)
                // Only the first returned user is used; an empty list leaves the profile
                // unchanged.
                users.getOrNull(0)?.let { info ->
                    val user = userInfoProfile.userInfo.copy(
                        nickName = info.nickName,
                        userName = info.userName,
                        headerUrl = info.headerUrl,
                        sex = info.sex,
                        signature = info.signature,
                        registerTime = info.registerTime
                    )
                    userInfoProfile.updateInfo(user)
                }
            }catch (e : Exception){
                Logger.error("UserManager","updateSelfInfo err :${e.localizedMessage}")
            }
        }
    }

    suspend fun getUsersByUIDs(uids :List<Long>): List<UserInfo> {
        return userService.getUsersByUIDs(uids).userList.map {  UserInfo(it) }
    }

    suspend fun logoutDelete(DeviceDelFlag: Boolean){
        // true becomes flag 1 and false becomes flag 2 in the logout call.
        val flag = if(DeviceDelFlag){
            1
        }else{
            2
        }
        // If logout throws, the logout event below is never posted.
        userService.logout(userInfoProfile.userId,flag)
        LiveEventBus.get<Any>(UserLogoutDeleteEvent::class.qualifiedName!!)
            .post( UserLogoutDeleteEvent(userInfoProfile.userId))
    }

    suspend fun openGetUsersByUIDs(uids :List<Long>): List<UserInfo> {
        return userService.openGetUsersByUIDs(uids).userList.map {  UserInfo(it) }
    }

    suspend fun updateUserInfo(info : UserInfo) {
        val builder = MvpZtBaseUser.UserInfo.newBuilder()
         builder.setNickName(info.nickName)
        builder.setAvatarUrl(info.headerUrl)
        builder.setGender(info.sex)
        builder. setUserName(info.userName)
         builder.setPersonalizedSignature(info.signature)
        builder.bizID = DeviceInfoManager.getInstance().appKey
        val bs = builder.build()
         userService.updateUserInfo(bs)
        // The profile is filled from the built message bs, and fields not set here, such as
        // registerTime, keep their cached values.
        val user = userInfoProfile.userInfo.copy(
            nickName = bs.nickName,
            userName = bs.userName,
            headerUrl = bs.avatarUrl,
            sex = bs.gender,
            signature = bs.personalizedSignature,
        )
        userInfoProfile.updateInfo(user)
    }


}
