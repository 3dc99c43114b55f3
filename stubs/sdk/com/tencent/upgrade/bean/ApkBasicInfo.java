/*
 * Stand-in for the upgrade SDK's package description (not served): which version a strategy
 * offers and where its package is downloaded. Strings start empty.
 */
package com.tencent.upgrade.bean;

public class ApkBasicInfo {
    public String versionName = "";
    public int versionCode;
    public int buildNo;
    public long apkSize;
    public String apkMd5 = "";
    public String downloadUrl = "";

    public String getVersionName() {
        return versionName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
