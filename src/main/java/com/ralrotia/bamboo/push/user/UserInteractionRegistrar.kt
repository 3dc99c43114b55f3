/*
 * Wires user-related interaction notifications to their handlers: constructing it registers the
 * banned interceptor for the banned action and the info-update interceptor for the update action
 * with the shared ImReceiveHandler. Nothing is registered until an instance is created.
 */
package com.ralrotia.bamboo.push.user

import com.ralrotia.bamboo.im.receive.ImReceiveHandler
import javax.inject.Inject
import xplan.comm.im.mvp.InteractionMsgOuterClass.InteractionNotifyActionType

/**
 * 用户相关的交互消息注册器
 */
class UserInteractionRegistrar @Inject constructor(
  private val imReceiveHandler: ImReceiveHandler,
  private val userBannedInterceptor: UserBannedInterceptor,
  private val userInfoUpdateInterceptor: UserInfoUpdateInterceptor,
) {
  init {
    imReceiveHandler.registerNotifyInterceptor(
      InteractionNotifyActionType.InteractionNotifyActionUserBanned,
      userBannedInterceptor,
    )

    imReceiveHandler.registerNotifyInterceptor(
      InteractionNotifyActionType.InteractionNotifyActionUserInfoUpdate,
      userInfoUpdateInterceptor,
    )
  }
}
