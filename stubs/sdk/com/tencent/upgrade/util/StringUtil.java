/*
 * Stand-in for the upgrade SDK's string helpers (not served).
 */
package com.tencent.upgrade.util;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.core.GlobalValues;

import java.io.File;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Where a strategy's package is downloaded: the app's cache, one file per version and build. */
    public static String getDefaultApkPath(ApkBasicInfo info) {
        File dir = new File(GlobalValues.instance.context.getCacheDir(), "upgrade");
        return new File(dir, info.versionName + "_" + info.buildNo + ".apk").getAbsolutePath();
    }
}
