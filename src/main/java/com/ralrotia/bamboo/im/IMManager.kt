/*
 * Connects the app's login state to the Tencent IM SDK. On construction it subscribes to login and
 * logout events for the life of the process. A login signs into IM with the profile's user id and
 * signature, then attaches the status listener. A logout tears the SDK down and initialises it
 * again. It also routes incoming C2C custom messages and group REST custom data to
 * ImReceiveHandler on the main thread.
 */
package com.ralrotia.bamboo.im

import android.app.Application
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.im.receive.ImReceiveHandler
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class IMManager(
    private val userInfoProfile: UserInfoProfile,
    private val imReceiveHandler: ImReceiveHandler,
    private val application: Application
) {

    companion object {
        /**
         * Shared log tag, read through getTag by LoginCallback and SdkStatusListener.
         */
        private const val TAG = "b"

        fun getTag(): String = TAG
    }

    init {
        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!)
            .observeForever {
                login()
            }
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!)
            .observeForever {
                resetSdk()
            }

        V2TIMManager.getInstance().addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CCustomMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                customData: ByteArray?) {
                super.onRecvC2CCustomMessage(msgID, sender, customData)
                // Each message gets a fresh MainScope, which moves handling onto the main thread.
                // That coroutine is not tied to IMManager's lifetime.
                MainScope().launch {
                    imReceiveHandler.onC2CMsg(customData)
                }
            }
        })

        GroupListenerDispatcher.addListener(object : V2TIMGroupListener() {
            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, customData)
                MainScope().launch {
                    imReceiveHandler.onCustomMsg(customData)
                }
            }
        })
    }

    private fun login() {
        V2TIMManager.getInstance()
            .login(
                userInfoProfile.getUserId().toString(),
                userInfoProfile.getUserSig(),
                LoginCallback()
            )
        // Attached as soon as the login request is issued, not when it succeeds. The same lazy
        // instance is reused on every login.
        V2TIMManager.getInstance().addIMSDKListener(sdkStatusListener)
    }

    fun autoLogin() {
        // Lets a session that was already logged in sign into IM at start-up without waiting for a
        // new LoginSuccessEvent.
        if (userInfoProfile.isLoggedIn()) {
            login()
        }
    }

    fun initSdk() {
        val imConfig = V2TIMSDKConfig()
        imConfig.logLevel = 6
        V2TIMManager.getInstance().initSDK(
            application,
            EnvironmentManager.getCurrentEnv().getIMSDKAppId(),
            imConfig
        )
    }

    fun resetSdk() {
        // The SDK is torn down and re-initialised, so a later login starts fresh. The status
        // listener is added again by login.
        V2TIMManager.getInstance().unInitSDK()
        V2TIMManager.getInstance().removeIMSDKListener(sdkStatusListener)
        initSdk()
    }

    /**
     * There is one instance per IMManager, so resetSdk removes exactly the object that login
     * added.
     */
    private val sdkStatusListener: SdkStatusListener by lazy { SdkStatusListener() }
}
