package com.ralrotia.bamboo.push.user

import com.google.gson.annotations.SerializedName

/**
 * 用户信息更新的推送消息
 */
data class UserInfoUpdatePush(
  @field:SerializedName("AuditID")
  private val auditId: Long?,
  @field:SerializedName("Name")
  val name: String?,
  @field:SerializedName("HeadUrl")
  val headerUrl: String?
)
