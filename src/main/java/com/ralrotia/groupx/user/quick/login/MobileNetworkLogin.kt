/*
 * Fetches the text at a URL over the cellular data network even when another network is active,
 * and exposes it as a suspend call. getIpInfo registers a cellular NetworkRequest with
 * MobileNetworkCallback. When that network becomes available, the callback runs requestUrl bound
 * to it and resumes the suspended caller with the body. The caller's continuation and the pre-O
 * timeout job sit in shared Ref holders, and the callback and timer null the continuation holder
 * after resuming, so a later event finds nothing to resume. Results are either a CodeException or
 * plain strings, including markers such as "time out", "onUnavailable" or "null".
 */
package com.ralrotia.groupx.user.quick.login

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.provider.Settings
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CodeException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileNetworkLogin(private val application: Application) {

    /**
     * 通过数据网络请求 ip url，返回结果文本
     */
    @SuppressLint("MissingPermission")
    suspend fun getIpInfo(url: String): String = suspendCoroutine { cont ->
        val jobRef = Ref.ObjectRef<Job?>()
        // The continuation is kept in a mutable holder shared with the callback and the timeout
        // job, so any of them can resume it and then clear it.
        val continuationRef = Ref.ObjectRef<Continuation<String>?>().apply {
            this.element = cont
        }
        // Settings.System.canWrite is checked only on API level 23; without that grant the call
        // fails at once with code -100 and no network is requested.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(application)) {
                cont.resumeWithException(CodeException(-100, "未授予权限，无法使用一键登录"))
                return@suspendCoroutine
            }
        }

        // Asks for an internet-capable network on cellular transport, so a Wi-Fi connection does
        // not satisfy the request.
        val request = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        }.build()

        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = MobileNetworkCallback(jobRef, continuationRef, connectivityManager, url)

        // From API 26 the overload takes a 2000 ms timeout and reports expiry through
        // onUnavailable; older levels lack it, so the else branch runs its own timer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                connectivityManager.requestNetwork(request, callback, 2 * 1000)
            } catch (e: Exception) {
                continuationRef.element?.resumeWithException(
                    CodeException(-200, "一键登录失败")
                )
            }
        } else {
            // If no callback arrives within 2000 ms, the caller resumes with the string "time out"
            // rather than an exception, and the holder is cleared so a late onAvailable resumes
            // nothing.
            jobRef.element = MainScope().launch {
                delay(2 * 1000)
                continuationRef.element?.resume("time out")
                continuationRef.element = null
            }
            try {
                connectivityManager.requestNetwork(request, callback)
            } catch (e: SecurityException) {
                // The timer is cancelled before resuming with an exception so it cannot later
                // resume the same continuation.
                jobRef.element?.cancel()
                jobRef.element = null
                continuationRef.element?.resumeWithException(
                    CodeException(-100, "未授予权限，无法使用一键登录")
                )
            } catch (e: Exception) {
                jobRef.element?.cancel()
                jobRef.element = null
                continuationRef.element?.resumeWithException(
                    CodeException(-200, "一键登录失败")
                )
            }
        }
    }

    /**
     * 强制使用数据网络请求
     */
    private fun requestUrl(urlStr: String, network: Network): String? {
        var inputStream: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        var conn: HttpURLConnection? = null
        return try {
            val url = URL(urlStr)
            // Network.openConnection routes this connection through the chosen cellular network
            // instead of the process default.
            conn = network.openConnection(url) as HttpURLConnection
            conn.readTimeout = 2000
            conn.connectTimeout = 2000
            conn.requestMethod = "GET"
            conn.setRequestProperty("accept", "*/*")
            conn.setRequestProperty("connection", "Keep-Alive")
            // A non-200 response returns text such as "error code is 404" as the result. A 302 is
            // the exception: the method recurses on its Location header over the same network.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                if (conn.responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    //重定向
                    return requestUrl(conn.getHeaderField("Location"), network)
                }
                return "error code is " + conn.responseCode
            }
            inputStream = conn.inputStream
            outputStream = ByteArrayOutputStream()
            // Copies the body in 128-byte chunks until read returns -1 at end of stream.
            val bytes = ByteArray(128)
            var len: Int
            while (inputStream.read(bytes).also { len = it } != -1) {
                outputStream.write(bytes, 0, len)
            }
            outputStream.flush()
            // Decodes the buffered bytes with the platform default charset.
            outputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a malformed URL or a timeout, yields null, which onAvailable
            // turns into the string "null".
            null
        } finally {
            // Each close is wrapped separately, so a failure closing one stream does not skip the
            // other close or the disconnect.
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
            }
            conn?.disconnect()
        }
    }

    inner class MobileNetworkCallback(
        private val jobRef: Ref.ObjectRef<Job?>,
        private val continuationRef: Ref.ObjectRef<Continuation<String>?>,
        private val connectivityManager: ConnectivityManager,
        private val url: String
    ) : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // The pre-O timer is cancelled first so it cannot resume while the blocking request
            // below runs.
            jobRef.element?.cancel()
            jobRef.element = null
            Logger.log("QuickLoginHandle", "onAvailable: 开始使用数据网络")
            // requestUrl runs synchronously inside this callback, so the handler blocks for up to
            // the connect and read timeouts on each redirect hop.
            val result = requestUrl(url, network)
            Logger.log("QuickLoginHandle", "result >> $result")
            super.onAvailable(network)
            continuationRef.element?.resume(result ?: "null")
            continuationRef.element = null
            // Unregistering releases the cellular request only after the result has been
            // delivered.
            connectivityManager.unregisterNetworkCallback(this)
        }

        /**
         * Reached when no cellular network can be provided, including the API 26+ timeout; the
         * caller gets the string "onUnavailable" instead of an exception.
         */
        override fun onUnavailable() {
            super.onUnavailable()
            Logger.log("QuickLoginHandle", "onUnavailable")
            jobRef.element?.cancel()
            jobRef.element = null
            continuationRef.element?.resume("onUnavailable")
            continuationRef.element = null
            connectivityManager.unregisterNetworkCallback(this)
        }
    }
}
