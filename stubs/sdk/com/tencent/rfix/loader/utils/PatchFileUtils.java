/*
 * Stand-in for the hot-fix SDK's file helpers (not served).
 */
package com.tencent.rfix.loader.utils;

import java.io.Closeable;

public class PatchFileUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
