/*
 * Forwards permission requests to a single replaceable handler installed through
 * setPermissionHandler.
 */
package com.ralrotia.mediaPicker

import androidx.fragment.app.FragmentActivity

object PermissionRequester {
    private var permissionHandler: ((FragmentActivity, (Boolean) -> Unit, Array<String>) -> Unit)? =
        null

    @JvmStatic
    fun requestPermission(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit,
        permission: Array<String>
    ) {
        // When no handler is set, the call does nothing and callback is never invoked.
        permissionHandler?.invoke(activity, callback, permission)
    }

    fun setPermissionHandler(handler: ((FragmentActivity, (Boolean) -> Unit, Array<String>) -> Unit)?) {
        permissionHandler = handler
    }
}
