/*
 * Decides whether the current process is the app's main process or its ":unity" process. It finds
 * this pid among the running app processes and compares that entry's name with the application's
 * process name. Each answer is cached after the first call.
 */
package com.ralrotia.bamboo.util.ext

import android.app.ActivityManager
import android.content.Context

object ProcessChecker {
    private var mainProcessCache: Boolean? = null
    private var unityProcessCache: Boolean? = null

    fun Context.isMainProcess(): Boolean {
        // 使用缓存，避免重复计算
        mainProcessCache?.let { return it }

        // When the service or the process list is null, or no entry matches, the result is false,
        // and that false is cached too.
        val result = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?.firstOrNull {
                it.pid == android.os.Process.myPid() && packageManager
                    .getApplicationInfo(packageName, 0)
                    .processName == it.processName
            } != null

        mainProcessCache = result
        return result
    }

    fun Context.isUnityProcess(): Boolean {
        // 使用缓存，避免重复计算
        unityProcessCache?.let { return it }

        val result = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?.firstOrNull {
                it.pid == android.os.Process.myPid() && packageManager
                    .getApplicationInfo(packageName, 0)
                    .processName + ":unity" == it.processName
            } != null

        unityProcessCache = result
        return result
    }
}
