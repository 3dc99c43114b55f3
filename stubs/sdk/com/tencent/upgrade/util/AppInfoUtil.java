/*
 * Stand-in for the upgrade SDK's app facts (not served): the installed version code, and the MD5
 * of the installed package, kept per version and build once known.
 */
package com.tencent.upgrade.util;

import android.content.Context;

import com.tencent.upgrade.core.GlobalValues;
import com.tencent.upgrade.storage.PreferencesManager;

import java.io.File;

public class AppInfoUtil {

    public static long getCurrentVersionCode() {
        Context context = GlobalValues.instance.context;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Null when the package cannot be read. */
    public static String getCurrentApkMd5(Context context, int versionCode, int buildNo) {
        String key = "apk_md5_" + versionCode + "_" + buildNo;
        String md5 = PreferencesManager.getInstance().getString(key);
        if (md5 == null) {
            md5 = Md5Utils.getFileMd5(new File(context.getApplicationInfo().sourceDir));
            if (md5 != null) {
                PreferencesManager.getInstance().putString(key, md5);
            }
        }
        return md5;
    }
}
