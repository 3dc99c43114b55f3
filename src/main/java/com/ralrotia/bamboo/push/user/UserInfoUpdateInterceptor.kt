/*
 * Applies a pushed name and avatar change to the locally held user info by parsing the message
 * JSON and saving a copy of the current profile with the new fields.
 */
package com.ralrotia.bamboo.push.user

import com.ralrotia.bamboo.im.receive.ImReceiveCustomMsg
import com.ralrotia.bamboo.im.receive.ImReceiveInterceptor
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.google.gson.Gson
import javax.inject.Inject

/**
 * 用户信息更新的消息拦截器
 */
class UserInfoUpdateInterceptor @Inject constructor(
  private val userInfoProfile: UserInfoProfile
) : ImReceiveInterceptor {
  private val gson = Gson()
  override suspend fun intercept(msg: ImReceiveCustomMsg) {
    val data = gson.fromJson(msg.mCustomizeData, UserInfoUpdatePush::class.java)
    // Gson yields null for empty input, and then nothing changes; a missing name or avatar becomes
    // an empty string rather than keeping the old value.
    data?.let {
      val userInfo = userInfoProfile.getUserInfo()
      userInfoProfile.updateInfo(
        userInfo.copy(
          nickName = it.name ?: "",
          headerUrl = it.headerUrl ?: "",
        )
      )
    }
  }
}
