/*
 * Stand-in for the upgrade SDK's download listener (not served).
 */
package com.tencent.upgrade.callback;

public interface DownloadListener {
    void onProcessUpdate(float process);

    void onDownloadFinish(String filePath);

    void onFail(Exception e);
}
