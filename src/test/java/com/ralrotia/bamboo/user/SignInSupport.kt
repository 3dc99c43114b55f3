/*
 * Gives the tests a logged-in UserInfoProfile in one call. smsCode wraps the requestSKey call,
 * captures the code sent to the phone and feeds it straight into loginWithCode. getOrThrow turns a
 * failed request or a failed login into a thrown exception, so a caller never goes on with a
 * profile that is only half signed in.
 */
package com.ralrotia.bamboo.user

import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.smsCode
import com.ralrotia.groupx.user.useSession
import org.robolectric.RuntimeEnvironment

/** Signs the phone's user in through the real LoginManager; requests then carry its session. */
fun signIn(phone: String): UserInfoProfile {
    val app = RuntimeEnvironment.getApplication()
    val profile = UserInfoProfile(app)
    useSession(profile)
    val loginManager = LoginManager(app, profile, ThirdLoginHolder())
    val code = smsCode(phone) { await { loginManager.requestSKey(phone) }.getOrThrow() }
    await { loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
    return profile
}
