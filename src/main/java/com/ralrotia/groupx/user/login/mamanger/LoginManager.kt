/*
 * Coordinates phone login and logout against a region-selected LoginServerApi, keeping
 * UserInfoProfile and event-bus listeners in step. Both login paths choose between a plain call
 * and a no-code call that binds pending third-party info, then converge on loginSuccess, which
 * clears that info, stores the user and posts LoginSuccessEvent. Logout acts only while logged in,
 * and it clears the profile and posts LogoutEvent even if signOut fails. Construction registers
 * listeners so placeholder or account-deletion events trigger a logout.
 */
package com.ralrotia.groupx.user.login.mamanger

import android.app.Application
import app.net.ApiException
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.event.RegionUtil
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.UserLogoutDeleteEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import common.login.mvp.MvpZtBaseLogin
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LoginManager(
    private val context: Application,
    private val userInfoProfile: UserInfoProfile,
    private val loginMao: ThirdLoginHolder,
) {
    /**
     * Picked once at construction: the Zz region first, then Cz, otherwise HB.
     */
    private val loginApi: LoginServerApi = when {
        RegionUtil.isRegionZz() -> ZZLoginServerIml.instance
        RegionUtil.isRegionCz() -> CZLoginServerIml.getInstance()
        else -> HBLoginServerIml.getInstance()
    }

    private val managerLazy = lazy {
        LoginInitializer(context)
    }

    // Event bus keys are the qualified class names of the events.
    init {
        // observeForever has no lifecycle owner, so these listeners stay registered for as long as
        // the bus keeps them; each event launches a new MainScope coroutine that logs out with
        // loginFlag true.
        LiveEventBus.get<Any>(LoginPlaceholder::class.qualifiedName!!).observeForever {
            MainScope().launch {
                logout(true)
            }
        }

        LiveEventBus.get<Any>(UserLogoutDeleteEvent::class.qualifiedName!!)
            .observeForever {
                MainScope().launch {
                    logout(true)
                }

            }
    }

    fun postUserUpdate() {
        // Re-broadcasts the stored user with the flag true, unlike fresh logins, which post false;
        // posts nothing when logged out.
        if (userInfoProfile.isLoggedIn) {
            LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!)
                .post(LoginSuccessEvent(userInfoProfile.userId, true, LoginExtInfo(true)))
        }
    }

    fun clearThirdLoginInfo() {
        loginMao.thirdLoginInfo = null
    }

    suspend fun requestSKey(phone: String) {
        loginApi.getVCode(phone)
    }

    suspend fun loginQuick(phone: String, token: String, extInfo: LoginExtInfo) {
        val thirdInfo = loginMao.thirdLoginInfo
        // When third-party info is pending, the one-key token goes through the no-code bind call
        // instead of the quick login.
        val rsp = if (thirdInfo == null) {
            loginApi.loginAndRegisterQuick(token)
        } else {
            loginApi.loginAndRegisterWithoutCode(
                phone,
                MvpZtBaseLogin.TokenTypeEnum.TOKEN_TYPE_ONE_KEY,
                token,
                thirdInfo.code,
                thirdInfo.codeType
            )
        }
        loginSuccess(UserInfo(rsp), extInfo)
    }

    private suspend fun loginSuccess(userInfo: UserInfo, extInfo: LoginExtInfo) {
        Logger.info("LoginManager", "login success $userInfo")
        // Cleared before storing the user, so a later login through this holder won't bind the
        // same third-party info again.
        clearThirdLoginInfo()

        userInfoProfile.updateInfo(userInfo)

        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!)
            .post(LoginSuccessEvent(userInfo.uid, false, extInfo))
    }

    suspend fun loginWithCode(phone: String, code: String, extInfo: LoginExtInfo) {
        Logger.info("LoginManager", "loginWithCode phone:$phone")
        val thirdInfo = loginMao.thirdLoginInfo
        val rsp = if (thirdInfo == null) {
            loginApi.loginAndRegisterWithCode(phone, code)
        } else {
            loginApi.loginAndRegisterWithoutCode(
                phone,
                MvpZtBaseLogin.TokenTypeEnum.TOKEN_TYPE_VCODE,
                code,
                thirdInfo.code,
                thirdInfo.codeType
            )
        }
        loginSuccess(UserInfo(rsp), extInfo)
    }

    suspend fun logout(loginFlag: Boolean) {
        // Signed out already: a sign-out the server refuses would raise the abnormal-account check again.
        if (userInfoProfile.isLoggedIn) logoutSuccess(loginFlag)
    }

    /**
     * The finally block clears local state whether or not signOut succeeds; exceptions other than
     * ApiException still propagate after the clear.
     */
    private suspend fun logoutSuccess(loginFlag: Boolean) {
        try {
            loginApi.signOut()
        } catch (e: ApiException) {
            Logger.error("LoginManager", "signOutAndClearSKey fail ${e.localizedMessage}")
        } finally {
            // Captured before clearing, so LogoutEvent carries the user who just signed out.
            val prevUserInfo = userInfoProfile.userInfo
            userInfoProfile.clearUserInfo()
            LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!)
                .post(LogoutEvent(prevUserInfo, loginFlag))
        }
    }

}
