/*
 * Stand-in for the upgrade SDK's HTTP client (not served): POSTs the JSON body on a worker thread
 * and answers on the main thread with the response text, or the failure.
 */
package com.tencent.upgrade.util;

import android.os.Handler;
import android.os.Looper;

import com.tencent.upgrade.bean.HttpPostParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Only status 200 reaches onSuccess; another status goes to onFail as its code, and an exception
 * on the worker thread as -1. Each call starts a new thread; callbacks run on the main looper.
 */
public class HttpUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(String result);

        void onFail(int code, String message);
    }

    public static void post(String url, HttpPostParams params, Callback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                for (Map.Entry<String, String> header : params.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    MAIN.post(() -> callback.onFail(code, "http " + code));
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        body.write(buffer, 0, read);
                    }
                }
                String result = body.toString("UTF-8");
                MAIN.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                MAIN.post(() -> callback.onFail(-1, String.valueOf(e)));
            }
        }, "UpgradeHttp").start();
    }
}
