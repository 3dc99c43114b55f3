package com.ralrotia.bamboo.util.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 从当前 [Context] 中查找 [Activity]。
 *
 * 如果当前 [Context] 是一个 [Activity] 实例，则返回该实例；否则递归查找其父上下文中的 [Activity]。
 *
 * @return 找到的 [Activity] 实例；如果未找到，则返回 null。
 */
fun Context.findActivity(): Activity? {
    if (this is Activity) {
        return this
    }
    // Unwraps nested wrappers one level at a time. A chain with no Activity, such as the
    // application context, ends in null.
    if (this is ContextWrapper) {
        // 使用 baseContext 属性访问底层 Context
        return this.baseContext.findActivity()
    }
    return null
}
