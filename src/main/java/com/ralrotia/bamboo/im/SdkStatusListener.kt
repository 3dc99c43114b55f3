/*
 * Reacts when the IM SDK loses the session, either because the account was kicked offline or
 * because its user signature expired. In both cases it logs the event and posts a LoginPlaceholder
 * on the LiveEventBus channel keyed by that class's qualified name.
 */
package com.ralrotia.bamboo.im

import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.login.mamanger.LoginPlaceholder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMSDKListener

class SdkStatusListener : V2TIMSDKListener() {
    override fun onKickedOffline() {
        super.onKickedOffline()
        Logger.error(IMManager.getTag(), "onForceOffline")
        LiveEventBus.get<Any>(LoginPlaceholder::class.qualifiedName!!)
            .post(LoginPlaceholder())
    }

    override fun onUserSigExpired() {
        super.onUserSigExpired()
        Logger.error(IMManager.getTag(), "onUserSigExpired")
        LiveEventBus.get<Any>(LoginPlaceholder::class.qualifiedName!!)
            .post(LoginPlaceholder())
    }
}
