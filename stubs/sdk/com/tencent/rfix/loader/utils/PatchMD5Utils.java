/*
 * Stand-in for the hot-fix SDK's MD5 helper (not served): lower-case hex.
 */
package com.tencent.rfix.loader.utils;

import com.ralrotia.commonutils.Md5Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class PatchMD5Utils {
    public static String getMD5(byte[] bytes) {
        try {
            return Md5Utils.md5(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }
}
