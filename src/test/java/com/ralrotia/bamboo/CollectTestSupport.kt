/*
 * Signs in through the real LoginManager in two server round trips. Each is wrapped in await and
 * unwrapped with getOrThrow, so a failed key request or login throws out of the helper. The same
 * profile goes to useSession and to the manager, so both act on one session.
 */
package com.ralrotia.bamboo

import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.smsCode
import com.ralrotia.groupx.user.useSession
import org.robolectric.RuntimeEnvironment

/** Signs the phone's user in through the app's LoginManager against the backend stand-in. */
fun loginAs(profile: UserInfoProfile, phone: String) {
    useSession(profile)
    val loginManager = LoginManager(RuntimeEnvironment.getApplication(), profile, ThirdLoginHolder())
    val code = smsCode(phone) { await { loginManager.requestSKey(phone) }.getOrThrow() }
    await { loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
}
