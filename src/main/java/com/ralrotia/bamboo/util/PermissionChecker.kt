/*
 * Lets a caller suspend until runtime permissions are settled. checkPermission filters out the
 * denied permissions and shows a rationale dialog. On a grant click it stores pendingCallback and
 * launches launcher, and resultCallback later turns the result map into a Boolean and resumes the
 * coroutine through pendingCallback. For that path to finish, a subclass has to assign launcher
 * and have its results delivered to resultCallback; with a null launcher no request is sent.
 */
package com.ralrotia.bamboo.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class PermissionChecker(mPermissions: Array<String>) {
    private val permissions: Array<String> = mPermissions
    /**
     * This is the single waiter for the request in flight. It is set on a grant click and cleared
     * once a result arrives, so one launcher result resumes at most one caller.
     */
    private var pendingCallback: ((Boolean) -> Unit)? = null

    /**
     * The request counts as granted only when no entry is false, so an empty result map also
     * counts as granted.
     */
    protected val resultCallback: (Map<String, Boolean>) -> Unit = { result ->
        val granted = !result.containsValue(false) // 在回调时判断
        pendingCallback?.invoke(granted)
        pendingCallback = null // 清空避免重复调用
    }
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    protected var launcher: ActivityResultLauncher<Array<String>>?
        get() = permissionLauncher
        set(value) {
            permissionLauncher = value
        }

    @SuppressLint("ObsoleteSdkInt")
    suspend fun checkPermission(
        context: Context, fragmentManager: FragmentManager,
        showCancelDialog: Boolean = true,
        needPermissionStr: String = "",
        permissions: Array<String> = this.permissions
    ): Boolean = suspendCoroutine { continuation ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val deniedPermissions = PermissionHelper2.filterDeniedPermissions(
                context, permissions
            )
            if (deniedPermissions.isNotEmpty()) {
                PermissionHelper2.showRationaleDialog(fragmentManager, deniedPermissions,
                    needPermissionStr,
                    cancelClickListener = View.OnClickListener {
                        // Cancel resumes false without sending a request and without the cancel
                        // dialog.
                        continuation.resume(false)
                    },
                    grantClickListener = View.OnClickListener {
                        // 仅用于接收当前请求的回调
                        pendingCallback = { granted ->
                            pendingCallback = null
                            if (!granted && showCancelDialog) {
                                // 权限被拒绝且需要显示取消对话框
                                PermissionHelper2.showCancelPermissionDialog(
                                    context,
                                    deniedPermissions[0],
                                    fragmentManager = fragmentManager
                                )
                            }
                            continuation.resume(granted)
                        }
                        // 通过 ActivityResultCallback 来接收请求回调
                        launcher?.launch(deniedPermissions.toTypedArray())
                    }
                )
                // This leaves without resuming; the continuation is resumed later by a dialog
                // click or a permission result, never here.
                return@suspendCoroutine
            }
        }
        continuation.resume(true) // 已有权限
    }

    /**
     * This check has no SDK gate and no dialogs, and an empty permission array yields true.
     */
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        val deniedPermissions = PermissionHelper2.filterDeniedPermissions(
            context, permissions
        )
        return deniedPermissions.isEmpty()
    }
}

/** The call form that names the permissions to check "permission". */
suspend fun PermissionChecker.checkPermission(
    context: Context, fragmentManager: FragmentManager,
    showCancelDialog: Boolean = true,
    permission: Array<String>
): Boolean = checkPermission(context, fragmentManager, showCancelDialog, permissions = permission)
