/*
 * Stand-in for the upgrade SDK's MD5 helpers (not served).
 */
package com.tencent.upgrade.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class Md5Utils {

    /** Lower-case hex, or null when the file cannot be read. */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return com.ralrotia.commonutils.Md5Utils.md5(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean checkFileMd5(String path, String md5) {
        String actual = getFileMd5(new File(path));
        return actual != null && actual.equalsIgnoreCase(md5);
    }
}
