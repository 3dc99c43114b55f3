/*
 * Stand-in for the upgrade SDK's installer (not served): hands the package to the system
 * installer.
 */
package com.tencent.upgrade.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ApkInstallUtil {

    /** False when no installer takes it. */
    public static boolean installApk(Context context, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtil.e("ApkInstallUtil", "install failed: " + e);
            return false;
        }
    }
}
