/*
 * Requests runtime permissions in two ways. requestPermissions uses RxPermissions on a given
 * activity and reports each permission to a RequestCallback as granted, denied, or denied without
 * a rationale. startPermissionActivity launches PermissionActivity with a counter-based request
 * code and stores the ResultCallback in a SparseArray under that code. onPermissionResult, which
 * that activity calls, delivers the arrays and removes the entry. The optional static
 * permissionListener hears every request and every result on both paths.
 */
package com.ralrotia.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import com.ralrotia.commonutils.log.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 动态权限申请管理类
 * step1:requestPermission:请求权限+监听权限授予结果：true授予，false未授予
 */
public class PermissionUtils {
    public interface RequestCallback {
        void onResult(boolean isGranted, boolean alwaysAsk, String permission);//isGranted：授权结果 false:未授权
    }

    public interface PermissionListener {
        void onPermissionRequest(String permission);//请求权限

        void onPermissionChecked(String permission, boolean isGranted);//授权结果
    }

    public interface ResultCallback {
        void onResult(String[] permissions, int[] result);
    }

    static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    static final String KEY_PERMISSONS = "KEY_PERMISSONS";

    /**
     * Maps each request code to its callback. An entry is removed only when its result has been
     * delivered.
     */
    private static final SparseArray<ResultCallback> resultCallbacks = new SparseArray();
    private static int requestCodeCounter = 0;//授权计数

    public static PermissionListener permissionListener = null;//监听器

    static void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener fires only when both arrays are non-null and the same length. The callback
        // below still receives the raw arrays, which may be null or empty.
        if (permissions != null && grantResults != null && permissions.length == grantResults.length) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                Logger.info("PermissionUtil", permission + ":" + result);
                if(permissionListener != null) {
                    permissionListener.onPermissionChecked(permission, result == PackageManager.PERMISSION_GRANTED);
                }
            }
        }
        SparseArray<ResultCallback> callbacks = resultCallbacks;

        // A request code with no stored callback is ignored. The callback runs before its entry is
        // removed.
        PermissionUtils.ResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onResult(permissions, grantResults);
            callbacks.remove(requestCode);
        }

    }

    /**
     * 第一步：
     * 请求权限+写入日志
     */

    public static void requestPermissions(Activity activity, final RequestCallback callback, String... permissions) {

        try {

            Logger.info("PermissionUtil", "start requestPermission 1:" + permissions);
            // The listener hears each request before the system dialog is shown.
            if(permissionListener != null) {
                for (String permission : permissions) {
                    permissionListener.onPermissionRequest(permission);
                }
            }

            (new RxPermissions(activity))
                    .requestEach(permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Runs once for each requested permission. Granted maps to (true,
                            // false). Denied while a rationale may still be shown maps to (false,
                            // false). Denied with no rationale maps to (false, true). Only that
                            // last case sets the alwaysAsk argument.
                            boolean result;
                            boolean lastOne;
                            if (permission.granted) {
                                Logger.info("PermissionUtil", permission.name + " request granted...");
                                result = true;
                                lastOne = false;
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                Logger.info("PermissionUtil", permission.name + " request denied...");
                                result = false;
                                lastOne = false;
                            } else {
                                Logger.info("PermissionUtil", permission.name + " is denied and never ask again...");
                                result = false;
                                lastOne = true;
                            }

                            if (callback != null) {
                                callback.onResult(result, lastOne, permission.name);
                            }

                            if (PermissionUtils.permissionListener != null) {
                                permissionListener.onPermissionChecked(permission.name, result);
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while starting the request is logged with its message only, and the
            // callback is not called.
            Logger.error("PermissionUtil", e.getMessage());

        }
    }


    /**
     * 第二步：
     * 显示授权写入日志
     */
    public static void startPermissionActivity(Context context, String[] permissions, ResultCallback callback) {
        Logger.info("PermissionUtil", "start requestPermission 2:" + permissions);
        if (permissionListener != null) {
            for (String permission : permissions) {
                permissionListener.onPermissionRequest(permission);
            }
        }

        // The counter is post-incremented from 0, and the callback is stored after startActivity.
        int requestCode = requestCodeCounter++;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys are shared with PermissionActivity, which reads the same extras back.
        intent.putExtra(KEY_PERMISSONS, permissions);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);

        context.startActivity(intent);
        resultCallbacks.put(requestCode, callback);
    }
}
