/*
 * Handles a user-banned notification by posting an AccountAbnormalEvent with both arguments 0,
 * without reading the message content.
 */
package com.ralrotia.bamboo.push.user

import com.ralrotia.bamboo.im.receive.ImReceiveCustomMsg
import com.ralrotia.bamboo.im.receive.ImReceiveInterceptor
import com.ralrotia.bamboo.util.ext.AccountAbnormalEvent
import com.ralrotia.core_lib.event.EventBusUtil
import javax.inject.Inject

class UserBannedInterceptor @Inject constructor(

) : ImReceiveInterceptor {
  override suspend fun intercept(msg: ImReceiveCustomMsg) {
    EventBusUtil.postEvent(AccountAbnormalEvent(0, 0))
  }
}
