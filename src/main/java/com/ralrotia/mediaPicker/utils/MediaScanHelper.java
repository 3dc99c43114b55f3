/*
 * Scans one file into the media store in three steps. Construction connects to the system media
 * scanner, and the connected callback starts the scan. The completion callback then disconnects
 * before handing the path and the content Uri to the optional listener.
 */
package com.ralrotia.mediaPicker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    public interface ScanCompletedListener {
        void onFileScanned(String path, Uri uri);
    }

    private MediaScannerConnection connection;

    private String filePath;
    private ScanCompletedListener callback;

    public MediaScanHelper(Context context, String filePath, ScanCompletedListener callback) {
        this.filePath = filePath;
        this.callback = callback;
        // Connecting in the constructor starts the whole sequence at creation; there is no
        // separate start call.
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection.scanFile(filePath, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnects before the callback runs, so the connection is released even if the listener
        // throws.
        connection.disconnect();
        if (callback != null) {
            callback.onFileScanned(path, uri);
        }
    }
}
