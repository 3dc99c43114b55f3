/*
 * Keeps a patch's safe-mode counters (load count, load version, crash count, last crash time) and
 * saves them as a java.util.Properties file. readSafeModeInfo and writeSafeModeInfo use the same
 * four keys, so a file written by one can be parsed by the other. Because the fields are public, a
 * caller can change them between a read and a write.
 */
package com.tencent.rfix.loader.safemode;

import com.tencent.rfix.loader.log.RFixLog;
import com.tencent.rfix.loader.utils.PatchFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * RFixSafeModeInfo
 * 保护模式信息包含对象
 */
public class RFixSafeModeInfo {

    private static final String TAG = "RFix.RFixSafeModeInfo";

    // 加载补丁次数
    public int patchLoadCount;
    // 加载补丁版本号
    public String patchLoadVersion;
    // 补丁崩溃次数
    public int patchCrashCount;
    // 补丁上次崩溃时间
    public long patchLastCrashTime;

    public RFixSafeModeInfo(int patchLoadCount, String patchLoadVersion, int patchCrashCount, long patchLastCrashTime) {
        this.patchLoadCount = patchLoadCount;
        this.patchLoadVersion = patchLoadVersion;
        this.patchCrashCount = patchCrashCount;
        this.patchLastCrashTime = patchLastCrashTime;
    }

    /**
     * Keys shared by the reader and the writer; renaming one makes files that already exist read
     * back as defaults for that field.
     */
    private static final String PATCH_LOAD_COUNT = "patch_load_count";
    private static final String PATCH_LOAD_VERSION = "patch_load_version";
    private static final String PATCH_CRASH_COUNT = "patch_crash_count";
    private static final String PATCH_LAST_CRASH_TIME = "patch_last_crash_time";

    /**
     * Never returns null. A missing file, a stream error or a malformed number each leads to a
     * returned object, with any unparsed field left at 0 or null.
     */
    public static RFixSafeModeInfo readSafeModeInfo(File file) {
        Properties properties = new Properties();
        InputStream inputStream = null;
        int patchLoadCount = 0;
        String patchLoadVersion = null;
        int patchCrashCount = 0;
        long patchLastCrashTime = 0;
        try {
            inputStream = new FileInputStream(file);
            properties.load(inputStream);
            String value = properties.getProperty(PATCH_LOAD_COUNT);
            // A NumberFormatException here or below stops parsing partway. For example, if
            // patch_crash_count is "abc", the load count and version already read are kept, while
            // the crash count and time stay 0.
            patchLoadCount = value != null ? Integer.parseInt(value) : 0;
            // Stays null when the key is absent.
            patchLoadVersion = properties.getProperty(PATCH_LOAD_VERSION);
            value = properties.getProperty(PATCH_CRASH_COUNT);
            patchCrashCount = (value != null ? Integer.parseInt(value) : 0);
            value = properties.getProperty(PATCH_LAST_CRASH_TIME);
            patchLastCrashTime = (value != null ? Long.parseLong(value) : 0);
        } catch (FileNotFoundException e) {
            RFixLog.w(TAG, "readSafeModeInfo file not exist. path=" + file.getAbsolutePath());
        } catch (IOException e) {
            RFixLog.w(TAG, "readSafeModeInfo read property failed.", e);
        } catch (NumberFormatException e) {
            RFixLog.w(TAG, "readSafeModeInfo parse property failed.", e);
        } finally {
            PatchFileUtils.closeQuietly(inputStream);
        }
        return new RFixSafeModeInfo(patchLoadCount, patchLoadVersion, patchCrashCount, patchLastCrashTime);
    }

    /**
     * Returns false for null arguments or for any exception, including a null parent directory.
     * Returns true only after store has finished.
     */
    public static boolean writeSafeModeInfo(RFixSafeModeInfo safeModeInfo, File file) {
        if (safeModeInfo == null || file == null) {
            return false;
        }
        RFixLog.i(TAG, "writeSafeModeInfo fileName=" + file.getName() + " safeModeInfo=" + safeModeInfo);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            // mkdirs
            File dir = file.getParentFile();
            // For a path with no parent, getParentFile yields null; the resulting exception is
            // caught below and the method returns false.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String patchLoadCount = String.valueOf(safeModeInfo.patchLoadCount);
            // A null version is stored as an empty string. It is read back as "" rather than null.
            String patchLoadVersion = safeModeInfo.patchLoadVersion != null ? safeModeInfo.patchLoadVersion : "";
            String patchCrashCount = String.valueOf(safeModeInfo.patchCrashCount);
            String patchLastCrashTime = String.valueOf(safeModeInfo.patchLastCrashTime);
            Properties properties = new Properties();
            properties.put(PATCH_LOAD_COUNT, patchLoadCount);
            properties.put(PATCH_LOAD_VERSION, patchLoadVersion);
            properties.put(PATCH_CRASH_COUNT, patchCrashCount);
            properties.put(PATCH_LAST_CRASH_TIME, patchLastCrashTime);
            // Opened with append=false, so the old contents are truncated and fully replaced.
            outputStream = new FileOutputStream(file, false);
            // Properties.store also writes a timestamp comment line ahead of the entries.
            properties.store(outputStream, "");
            success = true;
        } catch (Exception e) {
            RFixLog.w(TAG, "writePatchInfo write property failed,", e);
        } finally {
            PatchFileUtils.closeQuietly(outputStream);
        }
        return success;
    }

    /**
     * Feeds the log line in writeSafeModeInfo.
     */
    @Override
    public String toString() {
        return "RFixSafeModeInfo{" +
                "patchLoadCount=" + patchLoadCount +
                ", patchLoadVersion=" + patchLoadVersion +
                ", patchCrashCount=" + patchCrashCount +
                ", patchLastCrashTime=" + patchLastCrashTime +
                '}';
    }
}
