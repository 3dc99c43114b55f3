/*
 * Installs an app by package name: installApp skips packages already present, downloadApp reuses a
 * cached APK whose MD5 matches or downloads it, and success hands the path to launchInstaller.
 * Requests for the same file share one download through downloadListeners, which maps each file
 * name to the callers waiting on it. Download callbacks are relaunched on singleThreadScope before
 * notifying, and the entry is removed once the download finishes or fails.
 */
package com.ralrotia.bamboo.install

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.ArrayMap
import androidx.core.content.FileProvider
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralrotia.bamboo.util.UrlNameMapper
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.singleThreadDispatcher
import com.ralrotia.core_lib.coroutine.singleThreadScope
import download.DownloadTask
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstallAppManager(val application: Application) {

    /**
     * Progress has a default no-op, so callers need only handle success, which receives the APK's
     * absolute path, and failure, which receives the task.
     */
    interface DownloadListener2 {
        fun onDownloadProgress(appConfig: InstallAppConfig, task: DownloadTask) {}
        fun onDownloadSucceeded(appConfig: InstallAppConfig, savePath: String)
        fun onDownloadFailed(appConfig: InstallAppConfig, task: DownloadTask)
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't installed, so reaching
     * the next line means it is present.
     */
    private fun checkAppInstalled(appConfig: InstallAppConfig): Boolean {
        return try {
            application.packageManager.getPackageInfo(appConfig.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * With no expected checksum any existing file counts as valid, so a cached APK is reused
     * without verification.
     */
    private fun checkApkValid(file: File, appConfig: InstallAppConfig): Boolean {
        if (appConfig.md5.isBlank()) {
            return true
        }
        return UrlNameMapper.verifyMd5(file, appConfig.md5)
    }

    /**
     * Entries are added when a file's download starts and removed when it ends; later requests for
     * the same file join the list.
     */
    private val downloadListeners = ArrayMap<String, ArrayList<DownloadListener2>>()

    private fun clearListeners(appConfig: InstallAppConfig) {
        downloadListeners.remove(appConfig.fileName)
    }

    private fun getApkDir(): String = "${application.filesDir.absolutePath}${File.separator}zzApk${File.separator}"

    private fun launchInstaller(apkPath: String) {
        // launchWhenResumed holds the intent back until the process lifecycle is resumed, so the
        // installer opens while the app is in the foreground.
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenResumed {
            val file = File(apkPath)
            Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(
                        FileProvider.getUriForFile(
                            application,
                            application.packageName + ".ApkProvider",
                            file
                        ),
                        "application/vnd.android.package-archive"
                    )
                } else {
                    setDataAndType(
                        Uri.fromFile(file),
                        "application/vnd.android.package-archive"
                    )
                }
            }.also {
                application.startActivity(it)
            }
        }
    }

    private suspend fun downloadApp(appConfig: InstallAppConfig, listener: DownloadListener2) {
        withContext(singleThreadDispatcher) {
            val dir = getApkDir()
            File(dir).mkdirs()
            val file = File("${dir}${File.separator}${appConfig.fileName}")

            // A cached file that passes the check is reported at once, without registering the
            // listener or downloading.
            if (file.exists() && checkApkValid(file, appConfig)) {
                Logger.i("InstallAppManager", "file is exists $appConfig")
                listener.onDownloadSucceeded(appConfig, file.absolutePath)
                return@withContext
            }

            // A download for this file is already running, so the caller waits on it and is told
            // when it ends.
            val listeners = downloadListeners[appConfig.fileName]
            if (listeners != null) {
                listeners.add(listener)
                return@withContext
            }

            downloadListeners[appConfig.fileName] = arrayListOf(listener)

            Logger.i("InstallAppManager", "start download $appConfig")
            val task = DownloadTask(appConfig.downloadUrl, file)
            task.setListener(object : DownloadTask.DownloadTaskListener {
                override fun onProgress(task: DownloadTask) {
                    // Callbacks are relaunched on singleThreadScope so listener iteration happens
                    // there, not on whatever thread the task reports from.
                    singleThreadScope.launch {
                        notifyDownloadListeners(appConfig) { it.onDownloadProgress(appConfig, task) }
                    }
                }

                override fun onStateChanged(task: DownloadTask) {
                    singleThreadScope.launch {
                        // Only finished and failed end the download; other states leave the entry
                        // in place.
                        when (task.state) {
                            // finished
                            3 -> {
                                Logger.i("InstallAppManager", "download finish $appConfig")
                                // The finished file is verified again, so a corrupt or mismatched
                                // download is reported as a failure.
                                if (checkApkValid(file, appConfig)) {
                                    Logger.i("InstallAppManager", "download notify success")
                                    notifyDownloadListeners(appConfig) {
                                        it.onDownloadSucceeded(
                                            appConfig,
                                            file.absolutePath
                                        )
                                    }
                                } else {
                                    Logger.i("InstallAppManager", "download notify fail, md5 check err")
                                    notifyDownloadListeners(appConfig) {
                                        it.onDownloadFailed(
                                            appConfig,
                                            task
                                        )
                                    }
                                }
                                // Cleared after notifying, so every caller that joined during the
                                // download hears the result.
                                clearListeners(appConfig)
                            }
                            // failed
                            4 -> {
                                Logger.i("InstallAppManager", "download fail $appConfig")
                                notifyDownloadListeners(appConfig) { it.onDownloadFailed(appConfig, task) }
                                clearListeners(appConfig)
                            }
                        }
                    }
                }

            })
            task.start()
        }
    }

    private suspend fun notifyDownloadListeners(
        appConfig: InstallAppConfig,
        block: (DownloadListener2) -> Unit
    ) {
        withContext(singleThreadDispatcher) {
            downloadListeners[appConfig.fileName]?.forEach {
                block.invoke(it)
            }
        }
    }

    /**
     * Returns immediately; the installed check, download and install happen later on
     * singleThreadScope, and a failed download is ignored here.
     */
    fun installApp(appConfig: InstallAppConfig) {
        singleThreadScope.launch {
            if (checkAppInstalled(appConfig)) {
                Logger.i("InstallAppManager", "app is installed $appConfig")
                return@launch
            }

            downloadApp(appConfig, object : DownloadListener2 {
                override fun onDownloadFailed(appConfig: InstallAppConfig, task: DownloadTask) {

                }

                override fun onDownloadSucceeded(appConfig: InstallAppConfig, savePath: String) {
                    launchInstaller(savePath)
                }
            })

        }
    }
}
