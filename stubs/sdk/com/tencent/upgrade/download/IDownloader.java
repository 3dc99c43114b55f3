/*
 * Stand-in for the upgrade SDK's downloader interface (not served).
 */
package com.tencent.upgrade.download;

import com.tencent.upgrade.callback.DownloadListener;

public interface IDownloader {
    void download(String url, long size, String savePath, String md5, DownloadListener listener);
}
