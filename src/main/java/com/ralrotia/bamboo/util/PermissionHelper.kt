package com.ralrotia.bamboo.util

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A helper based on Result API for Permission requesting
 * 基于Result API的权限申请工具
 * Notice: this MUST be used from [AppCompatActivity] or [Fragment]
 *
 *
 * 注意，这应当只能在Activity或Fragment里使用，因为要实例化ActivityResultLauncher
 * <br/><br/><br/>
 * How To Use:<br/>
 * Instantiate a PermissionHelper in Activity/Fragment, e.g.
 * <pre>
 * class SomeActivity: AppCompatActivity {
 * private val permissionHelper = PermissionHelper(this, PERMISSION_A)
 * onCreate(bundle){ super(bundle) ...}
 * ....
 * }
</pre> *
 * 在Activity内做如上实例化操作，permissionHelper的初始化会隐式的获得Activity的引用
 */
class PermissionHelper : PermissionChecker {
    /**
     * registerForActivityResult must run before the owner reaches CREATED. Build the helper as a
     * field initializer, not later.
     */
    constructor(fragment: Fragment, permissions: Array<String> = arrayOf()) : super(permissions) {
        // resultCallback comes from PermissionChecker, whose constructor has already run here.
        val launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            resultCallback
        )
        this.launcher = launcher
    }

    /**
     * This single-permission form wraps the permission in a one-element array.
     */
    constructor(
        fragment: Fragment,
        permission: String
    ) : super(arrayOf(permission)) {
        val launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            resultCallback
        )
        this.launcher = launcher
    }

    constructor(
        activity: AppCompatActivity,
        permissions: Array<String> = arrayOf()
    ) : super(permissions) {
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            resultCallback
        )
        this.launcher = launcher
    }

    constructor(
        activity: AppCompatActivity,
        permission: String
    ) : super(arrayOf(permission)) {
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            resultCallback
        )
        this.launcher = launcher
    }

}
