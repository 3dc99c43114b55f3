/*
 * Runs one HTTP download of a URL into a target file. It writes first to a hidden temp file in the
 * same directory and renames it on success. start creates a DownloadWorker, whose callbacks update
 * the byte counts and an integer state, and both are reported to an optional listener. The state
 * is 1 on start, 2 once a response arrives, 3 after a successful rename, 4 on failures, and 5 or 6
 * for cancel-style errors. A 416 response turns off range resume and starts over.
 */
package download;

import android.util.Log;

import java.io.File;

import okhttp3.Headers;
import okhttp3.Response;

public class DownloadTask {

    private File tempFile = null;

    private File targetFile = null;

    private String url;

    private long startOffset = 0;

    private long endOffset = -1;

    private boolean resumeSupported = true;

    private boolean cancelled = false;

    private DownloadWorker task;

    private int state;

    private long totalBytes;

    private long downloadedBytes;


    private DownloadTaskListener listener;


    public DownloadTask(String url, File target) {
        this.url = url;
        this.targetFile = target;
        this.tempFile = new File(tempPath());
    }

    private String tempPath() {
        // The temp file is the target name prefixed with ".tmp_" in the same directory, so
        // /dir/app.apk becomes /dir/.tmp_app.apk and the later rename stays within one directory.
        return targetFile.getParent() + "/" + "." + "tmp_" + targetFile.getName();
    }


    private void notifyProgress() {
        if (listener != null) {
            listener.onProgress(this);
        }
    }


    private void setState(int i) {
        state = i;
        if (listener != null) {
            listener.onStateChanged(this);
        }
    }


    /**
     * start download
     */
    private void startDownload() {

        DownloadWorker.DownloadCallback callback;
        Headers request = null;
        cancelled = false;

        // With resume on, the length of an existing temp file becomes the start offset. A
        // 1000-byte partial file requests bytes=1000-, and a positive endOffset of 5000 makes it
        // bytes=1000-4999, because the Range end is inclusive.
        if (resumeSupported) {
            if (tempFile.exists()) {
                startOffset = tempFile.length();
            }
            if (endOffset <= 0) {
                request = Headers.of("Range", "bytes=" + startOffset + "-");
            } else {
                request = Headers.of("Range", "bytes=" + startOffset + "-" + (endOffset - 1));
            }
        }else {
            // Without resume, no Range header is sent, the partial file is deleted and the worker
            // opens the file in overwrite mode.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        task = new DownloadWorker(url, request, tempFile, resumeSupported);

        callback = new DownloadWorker.DownloadCallback() {
            @Override
            public void onData(byte[] data, long contentSize, long downloadSize) {
                // downloadSize counts only the bytes of this response, so after a resume it leaves
                // out the startOffset bytes already on disk.
                DownloadTask.this.downloadedBytes = downloadSize;
                DownloadTask.this.totalBytes = contentSize;
                DownloadTask.this.notifyProgress();
            }

            @Override
            public void onResponse(Response response) {
                DownloadTask.this.setState(2);
                int code = response.code();
                // A non-2xx code cancels the worker. On 416 (range not satisfiable), resume is
                // switched off and the download restarts from zero; any other code ends in state
                // 4.
                if (code < 200 || code > 299) {
                    DownloadTask.this.cancelTask();
                    if (code == 416) {
                        DownloadTask.this.resumeSupported = false;
                        DownloadTask.this.startDownload();
                        return;
                    }
                    DownloadTask.this.setState(4);
                }
            }

            @Override
            public void onError(Exception exc) {
                // A message other than "Cancelled" means a real failure (state 4). The worker's
                // "Cancelled" signal gives state 5 when cancelTask set the flag. A null message,
                // or "Cancelled" without the flag, gives state 6.
                if (exc != null && exc.getMessage() != null && !exc.getMessage().equals("Cancelled")) {
                    DownloadTask.this.setState(4);
                } else if (DownloadTask.this.cancelled) {
                    DownloadTask.this.setState(5);
                } else {
                    DownloadTask.this.setState(6);
                }
            }

            @Override
            public void onFinish() {
                // An existing target is deleted first so the temp file can be renamed onto its
                // name. If either the delete or the rename fails, the state ends at 4.
                if (!DownloadTask.this.targetFile.exists() || DownloadTask.this.targetFile.delete()) {
                    if (DownloadTask.this.tempFile.renameTo(DownloadTask.this.targetFile)) {
                        DownloadTask.this.setState(3);
                    } else {
                        DownloadTask.this.setState(4);
                    }
                } else {
                    DownloadTask.this.setState(4);
                }
            }
        };

        task.setCallback(callback);
        task.start();
    }


    /**
     * Sets the flag that onError checks and interrupts the worker. Clearing the reference lets
     * start run again. Always returns true.
     */
    public boolean cancelTask() {

        cancelled = true;
        if (task != null) {
            task.cancel(true);
            task = null;
        }

        return true;
    }


    public int getProgress() {

        int i = 0;
        // Returns 0 when the total is unknown (-1), zero or smaller than the downloaded count.
        // Otherwise the percentage is truncated: 1500 of 4000 bytes gives 37.
        if (this.totalBytes == 0 || this.downloadedBytes > this.totalBytes) {
            return 0;
        }

        Log.i("DownloadTask", this.totalBytes + ":" + this.downloadedBytes);

        i = (int) ((((float) this.downloadedBytes) / ((float) this.totalBytes)) * 100.0f);

        Log.i("DownloadTask", "progress:" + i);

        return i;
    }


    public int getState() {
        return this.state;
    }


    public DownloadTask setListener(DownloadTaskListener downloadTaskListener) {
        this.listener = downloadTaskListener;
        return this;
    }


    /**
     * Refuses to start while a worker reference is held, and only cancelTask clears that
     * reference.
     */
    public boolean start() {
        if (task != null) {
            return false;
        }
        setState(1);
        startDownload();
        return true;
    }


    public interface DownloadTaskListener {

        void onProgress(DownloadTask downloadTask);


        void onStateChanged(DownloadTask downloadTask);
    }

}
