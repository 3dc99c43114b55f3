/*
 * Stand-in for the crash-reporting SDK's storage and upload limits (not served): kept as given.
 */
package com.tencent.feedback.eup;

public class CrashStrategyBean {
    public boolean merged;
    public int crashSdcardMaxSize;
    public int maxStoredNum;
    public int maxUploadNumGprs;
    public int maxUploadNumWifi;
    public int maxLogRow;

    public void setMerged(boolean merged) {
        this.merged = merged;
    }

    public void setCrashSdcardMaxSize(int size) {
        crashSdcardMaxSize = size;
    }

    public void setMaxStoredNum(int num) {
        maxStoredNum = num;
    }

    public void setMaxUploadNumGprs(int num) {
        maxUploadNumGprs = num;
    }

    public void setMaxUploadNumWifi(int num) {
        maxUploadNumWifi = num;
    }

    public void setMaxLogRow(int rows) {
        maxLogRow = rows;
    }
}
