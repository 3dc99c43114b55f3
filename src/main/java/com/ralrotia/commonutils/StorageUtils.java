/*
 * Builds File objects for a package-named directory on external storage, or for any path, and
 * passes them to a FileCallback. When check is true, it first checks read and write external
 * storage permissions. If any are missing, it requests them through
 * PermissionUtils.startPermissionActivity and calls back later: with the file if every permission
 * was granted, and with null otherwise. No file or directory is created here.
 */
package com.ralrotia.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
    public interface FileCallback {
        void onFile(File file);
    }

    /**
     * need config READ_EXTERNAL_STORAGE and  WRITE_EXTERNAL_STORAGE in manifest
     * permissions are only checked and requested when check is true
     */

    public static void getPackageDirFile(final FileCallback callback, boolean check) {
        // The path is the external storage root, then "/", then the package name, for example
        // "/storage/emulated/0/com.example.app". When no context is set, the fixed fallback name
        // from AppContextHolder is used.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppContextHolder.getAppPackageName();
        requireFile(path, callback, check);
    }

    public static void getExternalNamedFile(String named, final FileCallback callback, boolean check) {
        // Wraps the callback so that the named child is resolved inside the package directory. A
        // null from a failed permission request or a missing context passes through as null.
        getPackageDirFile(new FileCallback() {
            @Override
            public void onFile(File file) {
                if (file != null) {
                    if (callback != null) {
                        callback.onFile(new File(file, named));
                    }
                } else {
                    if (callback != null) {
                        callback.onFile(null);
                    }
                }
            }
        }, check);
    }

    public static String getInternalFilesDir() {
        // Requires an app context; if none is set, this call fails with a NullPointerException.
        return AppContextHolder.getAppContext().getFilesDir().getAbsolutePath();
    }


    public static void requireFile(String path, final FileCallback callback, boolean check) {
        final File file = new File(path);
        // With check false, the callback runs synchronously and no permission is checked.
        if (!check) {
            if (callback != null) {
                callback.onFile(file);
            }
            return;
        }
        final Context context = AppContextHolder.getAppContext();
        // With no context to check permissions against, the callback receives null.
        if (context == null) {
            if (callback != null) {
                callback.onFile(null);
            }
            return;
        }
        // 判断并申请写入文件权限
        List<String> unauthorized = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            unauthorized.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            unauthorized.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        // Only the missing permissions are requested; if just READ is missing, the array holds one
        // entry. The callback then fires later, after PermissionActivity reports its result.
        if (unauthorized.size() != 0) {
            PermissionUtils.startPermissionActivity(context, unauthorized.toArray(new String[0]), new PermissionUtils.ResultCallback() {
                @Override
                public void onResult(String[] permissions,
                                     int[] grantResults) {
                    boolean result = true;
                    // Any permission that is not granted fails the whole request. An empty
                    // grantResults array leaves result true.
                    for (int i : grantResults) {
                        if (i != PackageManager.PERMISSION_GRANTED) {
                            result = false;
                            break;
                        }
                    }
                    if (result) {
                        if (callback != null) {
                            callback.onFile(file);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFile(null);
                        }
                    }
                }
            });
        } else {
            // When both permissions are already held, the callback runs synchronously with the
            // file.
            if (callback != null) {
                callback.onFile(file);
            }
        }
    }
}
