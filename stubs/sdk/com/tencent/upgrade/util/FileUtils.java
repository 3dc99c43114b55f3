/*
 * Stand-in for the upgrade SDK's file helpers (not served).
 */
package com.tencent.upgrade.util;

import java.io.File;

public class FileUtils {
    public static void deleteFileIfExit(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
