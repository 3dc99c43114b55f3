/*
 * Downloads a URL either into a subdirectory of the app's private files directory or into a
 * "collect" folder under external storage, suspending the caller until a DownloadTask listener
 * reports a terminal state. downloadFile resumes with the file's absolute path and skips the
 * download when that file already exists. saveImageToGallery also runs a media scan after the
 * download and resumes only when the scan completes. Both cancel the coroutine when the directory
 * cannot be made, when DownloadTask construction throws IOException, or when the task reports
 * states 4 to 6. Every resume and cancel is guarded by isActive, so a late or repeated state
 * change does not resume twice.
 */
package com.ralrotia.bamboo.util

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.commonutils.log.Logger
import com.tencent.bamboo.R
import download.DownloadTask
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 下载管理
 */
class DownloadProxy {
    /**
     * Holds the most recently created scan connection; each callback uses its own connection.
     */
    private var mediaScanner: MediaScannerConnection? = null

    private fun getFileInFilesDir(context: Context, dirName: String): File {
        // The path is built by joining strings. For example, dirName "avatars" gives filesDir +
        // "/avatars". A dirName containing separators yields nested directories, which mkdirs
        // later creates.
        val path = context.filesDir.absoluteFile.toString() + File.separator + dirName
        return File(path)
    }

    /**
     * Returns everything from the last '.' in the url to its end, dot included, or "" when there
     * is no dot or a '/' follows it.
     */
    private fun extractExtension(url: String): String {
        val suffixIndex = url.lastIndexOf('.')
        return if (suffixIndex != -1 && url.indexOf('/', suffixIndex) == -1) {
            url.substring(suffixIndex, url.length)
        } else {
            ""
        }
    }

    /**
     * 下载文件
     */
    suspend fun downloadFile(url: String, dirName: String, fileName: String, context: Context): String {
        return suspendCancellableCoroutine { cont ->
            val dir = getFileInFilesDir(context, dirName)
            // mkdirs returns false both on failure and when the directory already exists, so
            // isDirectory separates the two. Only a real failure cancels the caller, who then sees
            // a CancellationException.
            if (!dir.mkdirs() && !dir.isDirectory) {
                if (cont.isActive) cont.cancel()
                return@suspendCancellableCoroutine
            }
            val file = File(dir, fileName)
            // A file with this name is returned as-is and no DownloadTask is created, so the
            // second call for the same name costs no network traffic.
            if (cont.isActive && file.exists()) {
                cont.resume(file.absolutePath)
                Logger.i("DownloadProxy", "file already exits, back")
                return@suspendCancellableCoroutine
            }
            Logger.i("DownloadProxy", "file not exits, downloading")
            try {
                val download = DownloadTask(url, file)
                // The listener is attached before start so the callback receives the task's state
                // changes from the beginning.
                download.setListener(FileDownloadCallback(file, cont))
                download.start()
            } catch (e: IOException) {
                Logger.i("DownloadProxy", "io exception, e is $e")
                if (cont.isActive) cont.cancel()
            }
        }
    }

    /**
     * This resumes immediately with externalStorage/packageName/name. It does not create the
     * directory; saveImageToGallery does that.
     */
    private suspend fun getExternalFile(name: String, context: Context): File =
        suspendCancellableCoroutine { cont ->
            val dcimPath = Environment.getExternalStorageDirectory()
            val appDir = File(dcimPath, context.packageName)
            val collectionsDir = File(appDir, name)
            cont.resume(collectionsDir)
        }

    /**
     * 保存图片到相册
     */
    suspend fun saveImageToGallery(url: String, name: String, context: Context) {
        val collectionsDir = getExternalFile("collect", context)
        val suffix = extractExtension(url)
        // For example, name "pic1" and url ".../a.jpg" give "pic1.jpg". A url without a usable
        // extension gives just "pic1".
        val fileName = "$name${suffix}"
        suspendCancellableCoroutine<Unit> { cont ->
            if (!collectionsDir.mkdirs() && !collectionsDir.isDirectory) {
                if (cont.isActive) cont.cancel()
                return@suspendCancellableCoroutine
            }
            val collection = File(collectionsDir, fileName)
            try {
                val download = DownloadTask(url, collection)
                // The callback receives this continuation and the target file. It resumes the
                // caller only after the media scan finishes, not when the download ends.
                download.setListener(SaveImageCallback(
                    cont, collection, this@DownloadProxy, name, url, collectionsDir, context
                ))
                download.start()
            } catch (e: IOException) {
                Logger.i("DownloadProxy", "io exception, e is $e")
                if (cont.isActive) cont.cancel()
            }
        }
    }

    /**
     * Reacts to a finished download by connecting a MediaScannerConnection, scanning the saved
     * file once connected, then posting a success toast and resuming the caller from
     * onScanCompleted.
     */
    class SaveImageCallback(
        private val cont: CancellableContinuation<Unit>,
        private val file: File,
        private val proxy: DownloadProxy,
        name: String,
        url: String,
        dir: File,
        private val context: Context
    ) : DownloadTask.DownloadTaskListener {
        override fun onProgress(task: DownloadTask?) {
            Logger.i("DownloadProxy", "downloadProcessDidChange, progress is ${task?.progress}")
        }

        override fun onStateChanged(task: DownloadTask?) {
            // 3: download complete
            if (task?.state == 3) {
                Logger.i("DownloadProxy", "download complete")
                // The variable is declared before the MediaScannerConnection is built so the
                // anonymous client can refer to its own connection inside its callbacks.
                var scanner: MediaScannerConnection? = null
                scanner = MediaScannerConnection(context, object: MediaScannerConnection.MediaScannerConnectionClient{
                    override fun onMediaScannerConnected() {
                        Logger.i("DownloadProxy", "media scanner connected")
                        scanner?.scanFile(file.absolutePath, null)
                    }

                    override fun onScanCompleted(path: String?, uri: Uri?) {
                        Logger.i("DownloadProxy", "media scan complete")
                        ToastPoster.postToast(getString(R.string.save_success))
                        // Disconnecting comes before resuming. The resume happens only while the
                        // connection is still connected, so a second completion after disconnect
                        // does nothing.
                        if (scanner != null && scanner!!.isConnected) {
                            scanner?.disconnect()
                            if (cont.isActive) cont.resume(Unit)
                        }
                    }

                })
                // Only the latest connection is kept on the proxy. The client above uses its own
                // local reference.
                proxy.mediaScanner = scanner
                // connect is asynchronous. onMediaScannerConnected then calls scanFile, and
                // onScanCompleted finishes the chain.
                scanner?.connect()
            } else if (task != null && task.state in 4..6) {
                // 4 failed, 5 cancelled, 6 stopped: the caller is cancelled rather than left waiting.
                if (cont.isActive) cont.cancel()
            }
        }
    }

    /**
     * Resumes downloadFile with the target file's absolute path when the task reaches state 3. It
     * cancels the caller on states 4 to 6.
     */
    class FileDownloadCallback(
        private val file: File,
        private val cont: CancellableContinuation<String>
    ) : DownloadTask.DownloadTaskListener {
        override fun onProgress(task: DownloadTask?) {
            Logger.i("DownloadProxy", "downloadProcessDidChange, progress is ${task?.progress}")
        }

        override fun onStateChanged(task: DownloadTask?) {
            // 3: download complete
            if (task?.state == 3) {
                Logger.i("DownloadProxy", "file absolute path ${file.absolutePath}")
                // The isActive guard keeps a repeated state-3 report, or one arriving after
                // cancellation, from resuming again.
                if (cont.isActive) cont.resume(file.absolutePath)
            } else if (task != null && task.state in 4..6) {
                if (cont.isActive) cont.cancel()
            }
        }
    }
}
