/*
 * Stand-in for the upgrade SDK's strategy (not served), as the upgrade service sends it: the
 * offered package, the dialog text, how to remind (remindType 2 red dot only, 3 red dot and
 * dialog), how to update (updateStrategy 2 forced, 3 silent download), how often to pop the
 * dialog, and its gray-release id, status (1 active) and update time. receiveMoment is when the
 * app last received it.
 */
package com.tencent.upgrade.bean;

public class UpgradeStrategy {
    public String tacticsId = "";
    public int status;
    public long updateTime;
    public long popInterval;
    public int popTimes;
    public int remindType;
    public int updateStrategy;
    public String h5Url = "";
    public ApkBasicInfo apkBasicInfo = new ApkBasicInfo();
    public ClientInfo clientInfo = new ClientInfo();
    public long receiveMoment;

    /** The empty strategy a fresh cache holds: no id and no package. */
    public static UpgradeStrategy getDefaultCache() {
        return new UpgradeStrategy();
    }

    /** True when the offered package is newer than versionCode, or the same with a later build. */
    public boolean isLaterThan(int versionCode, int buildNo) {
        return apkBasicInfo.versionCode > versionCode
                || (apkBasicInfo.versionCode == versionCode && apkBasicInfo.buildNo > buildNo);
    }

    public boolean isLaterThan(UpgradeStrategy other) {
        return isLaterThan(other.apkBasicInfo.versionCode, other.apkBasicInfo.buildNo);
    }

    public void updateReceiveMoment() {
        receiveMoment = System.currentTimeMillis();
    }

    public String getTacticsId() {
        return tacticsId;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getPopInterval() {
        return popInterval;
    }

    public int getPopTimes() {
        return popTimes;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getUpdateStrategy() {
        return updateStrategy;
    }

    public String getH5Url() {
        return h5Url;
    }

    public ApkBasicInfo getApkBasicInfo() {
        return apkBasicInfo;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public long getReceiveMoment() {
        return receiveMoment;
    }

    @Override
    public String toString() {
        return "UpgradeStrategy{tacticsId='" + tacticsId + "', status=" + status + ", versionName='"
                + apkBasicInfo.versionName + "', versionCode=" + apkBasicInfo.versionCode + ", buildNo="
                + apkBasicInfo.buildNo + ", updateStrategy=" + updateStrategy + ", remindType=" + remindType + '}';
    }
}
