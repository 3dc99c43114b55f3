/*
 * Stand-in for the hot-fix SDK's process check (not served): the same check as the upgrade SDK
 * stand-in's.
 */
package com.tencent.rfix.loader.utils;

import android.content.Context;

import com.tencent.upgrade.util.ProcessUtil;

public class ProcessUtils {
    public static boolean isInMainProcess(Context context) {
        return ProcessUtil.isMainProcess(context);
    }
}
