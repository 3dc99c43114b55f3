/*
 * Checks runtime permissions and drives the dialogs around them. Missing permissions are found
 * with ContextCompat, a rationale dialog built from the first missing permission asks the user to
 * authorize, and a denial dialog offers the app's settings page. requestMediaPickerPermission
 * wires these into PermissionRequester, so the media picker's requests pass through the check, the
 * rationale dialog, PermissionUtils and, on denial, the settings prompt, and end in a true or
 * false callback. The PermissionSettings and PermissionHelper2 objects only forward to the
 * top-level functions, for callers that want an object form.
 */
package com.ralrotia.bamboo.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.commonutils.PermissionUtils
import com.ralrotia.mediaPicker.PermissionRequester
import com.tencent.bamboo.R

/**
 * 获取缺失的权限
 */
fun getMissingPermissions(context: Context, permissions: Array<String>): ArrayList<String> {
    // Kept as a public name over the private filter so that the PermissionHelper2 object can reach
    // the filter without calling itself.
    return filterDeniedPermissions(context, permissions)
}

/**
 * 显示权限请求原因对话框
 */
fun showRationaleDialog(
    fragmentManager: FragmentManager,
    permissions: List<String>,
    reason: String,
    onCancel: View.OnClickListener,
    onAuthorize: View.OnClickListener
) {
    // 显示权限请求原因对话框
    showPermissionDialog(
        fragmentManager = fragmentManager,
        list = permissions, 
        reason = reason,
        onCancel = onCancel,
        onAuthorize = onAuthorize
    )
}

/**
 * 显示权限对话框
 */
private fun showPermissionDialog(
    fragmentManager: FragmentManager,
    list: List<String>,
    reason: String = "",
    onCancel:View.OnClickListener,
    onAuthorize: View.OnClickListener
) {
    // Title and content both come from the first permission in the list only; an empty list yields
    // empty strings for both.
    CenterCommonDialog.builder.build(
        title = list.getOrNull(0)?.let {
            getWantPermissionMessage(it)
        }?:"",
        content = list.getOrNull(0)?.let {
            getRequestReasonMessage(it,reason)
        }?:"",
        leftText = getString(R.string.cancel),
        rightText = getString(R.string.go_to_authorization),
        leftClickListener = onCancel,
        rightClickListener = onAuthorize,
        backDismissible = false
    ).showDialog(fragmentManager)
}

/**
 * 获取权限请求消息
 */
private fun getWantPermissionMessage(permission: String): String {
    // Only the camera permission and the two storage permissions have titles; any other permission
    // gets an empty title.
    return when (permission) {
        Manifest.permission.CAMERA -> getString(R.string.want_permission_of_camera)
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> getString(R.string.want_permission_of_write_external_storage)
        else -> ""
    }
}

/**
 * 获取权限请求原因消息
 */
private fun getRequestReasonMessage(permission: String,reason: String): String {
            // A caller-supplied reason overrides the built-in text for every permission.
            if(reason.isNotEmpty()){
                return reason
            }
            return when (permission) {
                Manifest.permission.CAMERA -> getString(R.string.req_camera_permission_reason)
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> getString(R.string.req_write_permission_reason)
                else -> ""
            }
    }

/**
 * 过滤出未授予的权限
 */
private fun filterDeniedPermissions(context: Context, permissions: Array<String>): ArrayList<String> {
    val deniedPermissions = arrayListOf<String>()
    permissions.forEach {
        // Input order is kept, so index 0 of the result is the first denied permission in the
        // caller's array; an empty array gives an empty list.
        if (ContextCompat.checkSelfPermission(
                context,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            deniedPermissions.add(it)
        }
    }
    return deniedPermissions
}

/**
 * 设置MediaPicker权限请求器
 */
fun requestMediaPickerPermission() {
    // Registers a handler with PermissionRequester that receives the activity, the result callback
    // and the requested permissions each time the picker asks.
    PermissionRequester.setPermissionHandler { activity, callback, permissions ->
        val missingPermissions = getMissingPermissions(activity, permissions)

        // If every requested permission is already granted, all dialogs are skipped.
        if (missingPermissions.isEmpty()) {
            // 全部权限已授予，直接回调成功
            callback(true)
        } else {
            // 显示权限请求原因对话框
            showPermissionDialog(
                fragmentManager = activity.supportFragmentManager,
                list = missingPermissions,
                onCancel = {
                    callback(false)
                },
            onAuthorize = {
                PermissionUtils.requestPermissions(activity, object : PermissionUtils.RequestCallback {
                    // On denial the follow-up dialog is worded for the first missing permission.
                    // Both of its buttons report false, and the settings button also opens the
                    // app's settings page first.
                    override fun onResult(isGrant: Boolean, showTip: Boolean, permission: String) {
                        if (isGrant) {
                            callback(true)
                        } else {
                            activity.showCancelPermissionDialog(
                                missingPermissions[0],
                                childFragmentManager = activity.supportFragmentManager,
                                onCancel = {
                                    callback(false)
                                },
                                onGoSettings = {
                                    callback(false)
                                }
                            )
                        }
                    }
                }, *missingPermissions.toTypedArray())
            })
        }
    }
}

/**
 * 显示取消权限申请对话框
 */
fun Context.showCancelPermissionDialog(
    permission : String,
    defaultTip: String = "",
    childFragmentManager: FragmentManager,
    onCancel: (() -> Unit)? = null,
    onGoSettings : (() -> Unit)? = null
) {
    // A non-empty defaultTip replaces the per-permission text. READ and WRITE storage share one
    // message, and RECORD_AUDIO has content but no title, so its dialog shows an empty title.
    val content = defaultTip.ifEmpty {
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> com.ralrotia.bamboo.util.ext.getString(R.string.no_permission_of_write_external_storage)
            Manifest.permission.CAMERA -> com.ralrotia.bamboo.util.ext.getString(R.string.no_permission_of_camera)
            Manifest.permission.RECORD_AUDIO -> com.ralrotia.bamboo.util.ext.getString(R.string.no_permission_of_record_audio)
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> com.ralrotia.bamboo.util.ext.getString(R.string.no_permission_of_write_external_storage)
            else -> ""
        }
    }
    val tittle = when (permission) {
        Manifest.permission.CAMERA -> com.ralrotia.bamboo.util.ext.getString(R.string.want_permission_of_camera)
        Manifest.permission.READ_EXTERNAL_STORAGE -> com.ralrotia.bamboo.util.ext.getString(R.string.want_permission_of_write_external_storage)
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> com.ralrotia.bamboo.util.ext.getString(R.string.want_permission_of_write_external_storage)
        else -> ""
    }
    // The right button opens settings first and then runs onGoSettings; any change the user makes
    // there is not reported back through these callbacks.
    CenterCommonDialog.builder.build(
        title = tittle,
        content = content,
        leftText = com.ralrotia.bamboo.util.ext.getString(R.string.cancel),
        rightText = com.ralrotia.bamboo.util.ext.getString(R.string.go_to_settings),
        leftClickListener = {
            onCancel?.invoke()
        },
        rightClickListener = {
            toPermissionSettingPage()
            onGoSettings?.invoke()
        },
        backDismissible = false
    ).showSingle(childFragmentManager, "no_permission")
}

/**
 * 打开应用权限设置页面
 */
fun Context.toPermissionSettingPage() {
    // The package: URI points the details screen at this app's own package name.
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:$packageName")
    )
    startActivity(intent)
}

/** The object form that PermissionModule calls. */
object PermissionSettings {
    fun openPermissionSettings(context: Context) = context.toPermissionSettingPage()
}

/**
 * The object form that PermissionChecker, ContactUsDialog and AppInitializer call.
 */
object PermissionHelper2 {
    /**
     * Routes through getMissingPermissions because a bare filterDeniedPermissions call here would
     * resolve to this member and recurse.
     */
    fun filterDeniedPermissions(context: Context, permissions: Array<String>) = getMissingPermissions(context, permissions)

    /**
     * The fully qualified call reaches the top-level function rather than this member.
     */
    fun showRationaleDialog(
        fragmentManager: FragmentManager,
        permissions: List<String>,
        reason: String,
        cancelClickListener: View.OnClickListener,
        grantClickListener: View.OnClickListener
    ) = com.ralrotia.bamboo.util.showRationaleDialog(fragmentManager, permissions, reason, cancelClickListener, grantClickListener)

    /**
     * Passes no callbacks, so its buttons run no caller code beyond opening settings.
     */
    fun showCancelPermissionDialog(context: Context, permission: String, defaultTip: String = "", fragmentManager: FragmentManager) =
        context.showCancelPermissionDialog(permission, defaultTip, fragmentManager)

    fun requestMediaPickerPermission() = com.ralrotia.bamboo.util.requestMediaPickerPermission()
}
