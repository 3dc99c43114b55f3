/*
 * Tells whether the running app is debuggable by testing the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo flags.
 */
package com.ralrotia.bamboo.debug

import android.content.Context
import android.content.pm.ApplicationInfo

object DebugHelper {
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
