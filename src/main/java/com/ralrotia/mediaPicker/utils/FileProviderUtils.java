/*
 * Builds the FileProvider authority by appending ".provider" to the application's package name.
 */
package com.ralrotia.mediaPicker.utils;

import android.content.Context;

public class FileProviderUtils {

    /**
     * 根据Context获得Authority
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }
}
