/*
 * Links an H5 page's permission UI to the app. setPermissionCallback stores the request and
 * answers it with current states. changePermission updates the privacy switch, opens the settings
 * page or requests storage or camera access. Each change, and every ON_RESUME, sends the states
 * again through the stored request. The privacy state is cached in privacyGranted and fetched from
 * UserViewModel only while it is unknown. File and camera states are read from PermissionHelper on
 * every report. Nothing is reported before setPermissionCallback arrives.
 */
package com.ralrotia.bamboo.web.plugin

import android.Manifest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ralrotia.bamboo.setting.UserPreferenceInfo
import com.ralrotia.bamboo.setting.isOpen
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.MmkvHelper
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.PermissionSettings
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.toJsonErrorNull
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import com.ralrotia.core_lib.util.coroutine.scope
import com.tencent.bamboo.R
import common.node.mvp.MvpZtNodeRelation
import common.user.comm.CommZtBaseUser
import webview.jsbridge.JsRequest
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Permission and privacy toggle module.
 *
 * JS API:
 * - setPermissionCallback: register callback and return current permission state.
 * - changePermission(permission, isOpen): open/request/update a permission.
 */
class PermissionModule(
    private val activity: CoreBaseActivity,
    private val permissionHelper: PermissionHelper,
) : JsApiModule("Permission") {

    companion object {
        private val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }

    /** The latest callback request waiting for permission/privacy state updates. */
    private var pendingRequest: JsRequest? = null

    /** Cached privacy preference values. */
    private var privacyGranted: Boolean? = null

    /**
     * Gson instance that serializes each PermissionData to a string, which is then parsed into a
     * JSONObject.
     */
    private val permissionManager by lazy {
        Gson()
    }

    private val userViewModel: UserViewModel by lazy {
        ViewModelUtils.getViewModel(activity, UserViewModel::class.java)
    }

    /**
     * Re-reports on every resume, so a change made elsewhere, such as in the settings page opened
     * by this module, reaches the page. It has no effect while no callback request is stored.
     */
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    notifyPermission()
                }

                else -> {}
            }
        })
    }

    override fun handleRequest(request: JsRequest?): Boolean = handleJsRequest(request)

    override fun handleJsRequest(request: JsRequest?): Boolean {
        super.handleJsRequest(request)
        val params = request?.params ?: emptyMap()
        when (request?.action) {
            "setPermissionCallback" -> {
                // Only the latest request is kept, so an earlier callback stops receiving updates.
                pendingRequest = request
                notifyPermission()
                return true
            }

            "changePermission" -> {
                // A missing key gives null here, and applyPermissionChange then changes nothing.
                val permission = params["permission"] as String?
                val isOpen = params["isOpen"] as String?
                applyPermissionChange(permission, isOpen)
                return true
            }
        }
        Logger.warn("PermissionModule", "request [${request?.action}] is not support")
        return false
    }

    /**
     * Handles permission changes initiated by H5.
     *
     * @param permission Permission type such as privacyPermission/filePermission/cameraPermission.
     * @param isOpen Expected state encoded as string by JS bridge.
     */
    private fun applyPermissionChange(permission: String?, isOpen: String?): Boolean {
        // Kotlin's toBoolean is true only for "true" in any letter case, so "TRUE" opens while
        // "yes" or "1" closes. A null isOpen returns false before anything happens.
        val open = isOpen?.toBoolean() ?: return false
        when (permission) {
            "privacyPermission" -> {
                // Runs in the activity's coroutine scope. The cache, the toast (only when
                // switching on) and the report follow the preference update in sequence.
                activity.scope(activity.toastContext) {
                    userViewModel.updatePrivacy(
                        UserPreferenceInfo(
                            MvpZtNodeRelation.NodeType.NFT_PURCHASE_RECORD,
                            if (open) {
                                CommZtBaseUser.PreferenceSwitch.On
                            } else {
                                CommZtBaseUser.PreferenceSwitch.Off
                            }
                        )
                    )
                    privacyGranted = open
                    if (open) {
                        ToastPoster.postToast(getString(R.string.privacy_success_req))
                    }
                    notifyPermission()
                }
                return true
            }

            "filePermission" -> {
                // Switching off only opens the system settings page and changes nothing here.
                // Switching on goes through requestPermission.
                return if (!open) {
                    PermissionSettings.openPermissionSettings(activity)
                    true
                } else {
                    requestPermission("filePermission", storagePermissions)
                    true
                }
            }

            "cameraPermission" -> {
                return if (!open) {
                    PermissionSettings.openPermissionSettings(activity)
                    true
                } else {
                    requestPermission("cameraPermission", cameraPermissions)
                    true
                }
            }
        }
        // Any other permission name leaves everything unchanged.
        return false
    }

    /**
     * Sends current permission states back to the registered callback.
     *
     * If privacy cache is empty, this method also queries latest privacy switch asynchronously.
     */
    private fun notifyPermission() {
        // The reply always lists file and camera entries. It adds a privacy entry only when
        // privacyGranted is known, so a failed privacy lookup yields a two-item permissionInfo
        // array.
        pendingRequest?.let { req ->
            activity.scope(activity.toastContext, onComplete = {
                val resp = JSONObject()
                val permissionsArr = JSONArray()
                privacyGranted?.let { pg ->
                    permissionsArr.put(
                        JSONObject(
                            permissionManager.toJsonErrorNull(
                                PermissionData(
                                    "privacyPermission", pg
                                )
                            )
                        )
                    )
                }
                permissionsArr.put(
                    JSONObject(
                        permissionManager.toJsonErrorNull(
                            PermissionData(
                                "filePermission",
                                permissionHelper.hasAllPermissions(activity, storagePermissions)
                            )
                        )
                    )
                )
                permissionsArr.put(
                    JSONObject(
                        permissionManager.toJsonErrorNull(
                            PermissionData(
                                "cameraPermission",
                                permissionHelper.hasAllPermissions(activity, cameraPermissions)
                            )
                        )
                    )
                )
                resp.putOpt("permissionInfo", permissionsArr)
                Logger.info("PermissionModule", "permissionInfo $resp")
                sendSuccess(req, resp)
            }) {
                // lazy load privacy state once.
                if (privacyGranted == null) {
                    val perList = userViewModel.getSettingList(MvpZtNodeRelation.NodeType.NFT_PURCHASE_RECORD)
                    // Takes the first setting's preference. An empty list or a null preference
                    // leaves the cache null, so the next report queries again.
                    privacyGranted = perList.getOrNull(0)?.preference?.isOpen()
                }
            }
        }
    }

    private fun requestPermission(permission: String, permissionArr: Array<String>) {
        // The flag is kept per permission name, e.g. permissionReq_cameraPermission. Once it is
        // set, calls go straight to the settings page, and this module does not clear it.
        if (MmkvHelper.getBoolean("permissionReq_$permission")) {
            PermissionSettings.openPermissionSettings(activity)
            return
        }
        activity.scope {
            // The flag is written before checkPermission, so a single attempt, whatever its
            // outcome, sends later requests to the settings page.
            MmkvHelper.putBoolean("permissionReq_$permission", true)
            permissionHelper.checkPermission(
                activity,
                activity.supportFragmentManager,
                false,
                permissions = permissionArr,
            )
            notifyPermission()
        }
    }

}
