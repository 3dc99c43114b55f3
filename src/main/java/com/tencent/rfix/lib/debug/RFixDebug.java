/*
 * Holds debug switches as string properties that are loaded once from a file on external storage
 * when the class initialises. get, set and toggle work only on the in-memory copy, and
 * writeDebugProp writes the whole set back. Boolean switches are stored as the text true or false.
 */
package com.tencent.rfix.lib.debug;

import android.os.Environment;

import com.tencent.rfix.loader.utils.PatchFileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class RFixDebug {

    private static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getPath();
    private static final String SDCARD_RFIX_DEBUG_PROP = SDCARD_ROOT + "/rfix_debug.prop";
    private static final String CHECKED_VALUE = "true";
    private static final String UNCHECKED_VALUE = "false";
    private static final Properties debugProperties = new Properties();

    static {
        // If the file is missing or unreadable, the properties stay empty, so get returns null and
        // isChecked returns false.
        readDebugProp();
    }

    public static String get(String key) {
        return debugProperties.getProperty(key);
    }

    public static boolean isChecked(String key) {
        // Only the exact text "true" counts as checked. An absent key, or any other text, reads as
        // false.
        return CHECKED_VALUE.equals(get(key));
    }

    private static void readDebugProp() {
        BufferedReader debugPropReader = null;
        try {
            File file = new File(SDCARD_RFIX_DEBUG_PROP);
            if (!file.exists()) {
                return;
            }
            debugPropReader = new BufferedReader(new FileReader(SDCARD_RFIX_DEBUG_PROP));
            debugProperties.load(debugPropReader);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            PatchFileUtils.closeQuietly(debugPropReader);
        }
    }

    public static void set(String key, String value) {
        debugProperties.setProperty(key, value);
    }

    public static void setChecked(String key, boolean checked) {
        set(key, checked ? CHECKED_VALUE : UNCHECKED_VALUE);
    }

    /**
     * Example: for an absent key, isChecked is false, so the key becomes "true".
     */
    public static void toggle(String key) {
        setChecked(key, !isChecked(key));
    }

    public static void writeDebugProp() {
        BufferedWriter debugPropWriter = null;
        try {
            File file = new File(SDCARD_RFIX_DEBUG_PROP);
            file.createNewFile();
            // FileWriter replaces the file with every property currently held, including those
            // loaded at startup.
            debugPropWriter = new BufferedWriter(new FileWriter(SDCARD_RFIX_DEBUG_PROP));
            debugProperties.store(debugPropWriter, "");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            PatchFileUtils.closeQuietly(debugPropWriter);
        }
    }
}
