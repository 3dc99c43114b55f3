/*
 * Performs one blocking OkHttp GET on an AsyncTask background thread and streams the body into a
 * file, either appending to it or overwriting it. Progress goes through publishProgress: first the
 * Response itself, then one map per chunk. onProgressUpdate dispatches each value by its type to
 * the callback on the main thread. onPostExecute turns the result into onError or onFinish, and
 * onCancelled reports an exception whose message is "Cancelled". setCallback must come before
 * start, and an AsyncTask instance can execute only once.
 */
package download;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadWorker extends AsyncTask {
    private String url;
    private Headers request;
    private DownloadCallback callback;
    /**
     * When true, the file opens in append mode, so a ranged response continues an existing partial
     * file.
     */
    private boolean append = false;
    /**
     * Becomes true only when the read loop reaches end of stream. onPostExecute uses it to tell
     * success apart from a swallowed exception.
     */
    private boolean finished = false;
    private File file;


    public DownloadWorker(String url, Headers request, File file, boolean append) {
        this.url = url;
        this.request = request;
        this.file = file;
        this.append = append;
    }

    public void setCallback(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    public boolean start() {
        execute(new Object[0]);
        return true;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Log.i("DownloadUnit", "doInBackground(Params... params) called");
        this.finished = false;
        // Each download gets a new client, and the request carries the given headers, such as
        // Range, only when they are present.
        OkHttpClient client = new OkHttpClient();
        Request httpRequest;
        if (this.request != null) {
            Request.Builder builder = new Request.Builder();
            builder.url(this.url);
            builder.headers(this.request);
            httpRequest = builder.build();
        } else {
            Request.Builder builder = new Request.Builder();
            builder.url(this.url);
            httpRequest = builder.build();
        }
        Call call = client.newCall(httpRequest);
        Response response;
        try {
            // A network failure is returned rather than thrown, so onPostExecute reports it
            // through onError.
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            return e;
        }
        InputStream inputStream = null;
        if (response != null) {
            // The Response is published before the body is read, so DownloadTask can check the
            // status code and cancel while reading goes on.
            publishProgress(response);
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(this.file, this.append);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return e;
            }
            // The same buffer is reused for every chunk; a copy of each chunk goes to the progress callback
            byte[] buffer = new byte[2048];
            long downloaded = 0L;
            try {
                // OkHttp gives -1 when the length is unknown, and DownloadTask.getProgress then
                // reports 0.
                long contentLength = response.body().contentLength();
                Log.i("DownloadUnit", "contentLength------>" + contentLength);
                inputStream = response.body().byteStream();
                // Each read returns at most 2048 bytes. downloaded is a running sum for this
                // response, so chunks of 2048 and 952 bytes give 3000.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    downloaded += (long) read;
                    Log.i("DownloadUnit", "current------>" + downloaded);
                    fileOutputStream.write(buffer, 0, read);
                    HashMap hashMap = new HashMap();
                    hashMap.put("data", Arrays.copyOf(buffer, read));
                    hashMap.put("contentSize", Long.valueOf(contentLength));
                    hashMap.put("downloadSize", Long.valueOf(downloaded));
                    publishProgress(hashMap);
                }
                this.finished = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning from finally replaces the normal null result with the close
                    // failure.
                    return e;
                }
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        Log.i("DownloadUnit", "onProgressUpdate() called");
        // Only the first value is read, since each publishProgress call here passes a single
        // object.
        Object obj = values[0];
        if (obj instanceof HashMap) {
            HashMap hashMap = (HashMap) obj;
            byte[] data = (byte[]) hashMap.get("data");
            long contentSize = ((Long) hashMap.get("contentSize")).longValue();
            long downloadSize = ((Long) hashMap.get("downloadSize")).longValue();
            Log.i("DownloadUnit", "contentSize:" + contentSize + ", downloadSize:" + downloadSize);
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onData(data, contentSize, downloadSize);
            }
        } else if (obj instanceof Response) {
            Response response = (Response) obj;
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onResponse(response);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        Log.i("DownloadUnit", "onPreExecute() called");
    }

    @Override
    protected void onPostExecute(Object obj) {
        Log.i("DownloadUnit", "onPostExecute() called");
        // A returned exception takes priority; otherwise finished decides between onFinish and an
        // "Unknown" error.
        if (obj != null && (obj instanceof Exception)) {
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onError((Exception) obj);
            }
        } else if (this.finished) {
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onFinish();
            }
        } else {
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onError(new Exception("Unknown"));
            }
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel. DownloadTask matches the
     * "Cancelled" message to recognise a cancellation.
     */
    @Override
    protected void onCancelled() {
        Log.i("DownloadUnit", "onCancelled() called");
        DownloadCallback downloadCallback = this.callback;
        if (downloadCallback != null) {
            downloadCallback.onError(new Exception("Cancelled"));
        }
    }


    public interface DownloadCallback {
        void onData(byte[] data, long contentSize, long downloadSize);

        void onResponse(Response response);

        void onError(Exception exc);

        void onFinish();
    }
}
