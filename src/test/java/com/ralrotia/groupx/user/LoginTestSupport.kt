/*
 * Shared helpers for the user tests. await runs a suspend call to completion on the main thread,
 * smsCode reads the code printed while a request runs, and signIn combines the two to log in by
 * SMS code. useSession must come before any request or manager is built: it starts the backend and
 * installs app info that reads the session from the given profile.
 */
package com.ralrotia.groupx.user

import backend.TestBackend
import com.ralrotia.groupx.user.login.mamanger.LoginExtInfo
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.manager.UserInfoProfile
import deviceinfo.AppInfoProvider
import deviceinfo.DeviceInfoManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Runs a suspend call on the main thread, pumping the main looper until it ends. */
fun <T> await(block: suspend () -> T): Result<T> {
    // Written by the coroutine on the main thread and read once the wait below sees it set.
    var result: Result<T>? = null
    // runCatching turns a failure into a failed Result, so callers can check the exception instead
    // of having it thrown on the main scope.
    MainScope().launch { result = runCatching { block() } }
    // Pumps until the coroutine has stored its result.
    TestBackend.await { result != null }
    return result!!
}

/** The SMS code that the backend stand-in prints while block runs. */
fun smsCode(phone: String, block: () -> Unit): String {
    val out = System.out
    val captured = ByteArrayOutputStream()
    // Autoflush makes every printed line reach the buffer before it is searched.
    System.setOut(PrintStream(captured, true))
    try {
        block()
    } finally {
        // Restored in finally, so a failing block does not leave standard output captured.
        System.setOut(out)
    }
    // Takes the first six-digit code printed for this phone. If none was printed, find returns
    // null and the !! throws.
    return Regex("SMS $phone: (\\d{6})").find(captured.toString())!!.groupValues[1]
}

/** Signs the phone in with the SMS code the server issues, as the code page does. */
fun signIn(loginManager: LoginManager, phone: String) {
    // The code is captured while the request runs, then used to log in.
    val code = smsCode(phone) { await { loginManager.requestSKey(phone) }.getOrThrow() }
    await { loginManager.loginWithCode(phone, code, LoginExtInfo(false)) }.getOrThrow()
}

/** Sends the profile's session with every request, in the ZZ region, as the app's AppInfoProvider does; a test build with a device id, so reports go out. */
fun useSession(profile: UserInfoProfile) {
    TestBackend.start()
    // A dynamic proxy answers each AppInfoProvider method by its name. The user id and session key
    // are read from the profile on every call, so they follow later sign-ins and sign-outs. Any
    // method not listed gets an empty string.
    DeviceInfoManager.getInstance().setAppInfo(Proxy.newProxyInstance(AppInfoProvider::class.java.classLoader, arrayOf(AppInfoProvider::class.java)) { _, method, _ ->
        when (method.name) {
            "getUID" -> profile.getUserId()
            "getSKey" -> profile.getSessionKey()
            "getOaid" -> "ZZ"
            "getAppId" -> 0
            "getBuildType" -> 1
            "getQIMEI" -> "qimei-16"
            "getBuildNumber" -> "YOUR_APP_ID"
            else -> ""
        }
    } as AppInfoProvider)
}
