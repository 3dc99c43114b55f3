/*
 * Stand-in for the upgrade SDK's downloader (not served): fetches the package over HTTP into
 * savePath on a worker thread and reports progress, the finished file or the failure on the main
 * thread.
 */
package com.tencent.upgrade.download;

import android.os.Handler;
import android.os.Looper;

import com.tencent.upgrade.callback.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultDownLoader implements IDownloader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void download(String url, long size, String savePath, String md5, DownloadListener listener) {
        new Thread(() -> {
            try {
                File file = new File(savePath);
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("http " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        float progress = size > 0 ? (float) done / size : 0;
                        MAIN.post(() -> listener.onProcessUpdate(progress));
                    }
                }
                MAIN.post(() -> listener.onDownloadFinish(savePath));
            } catch (Exception e) {
                MAIN.post(() -> listener.onFail(e));
            }
        }, "UpgradeDownload").start();
    }
}
