/*
 * Lets main-process code send numbered commands to MainProcessUnityService through an AIDL binder.
 * The binder arrives asynchronously through the connection callback and is cached in service.
 * sendCmd uses the cached binder if there is one; otherwise it starts a bind and polls once a
 * second until a binder appears or its retries run out. startPreload runs a loop that starts and
 * binds the service every ten seconds until stopPreload cancels it.
 */
package com.ralrotia.bamboo.unity.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.ralrotia.bamboo.IUnityAidlInterface
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.singleThreadDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 主进程服务代理
 */
object MainProcessUnityExt {
    /**
     * Null until onServiceConnected runs, and null again after a disconnect or a RemoteException;
     * bindService binds only while it is null.
     */
    private var service: IUnityAidlInterface? = null
    private var preloadJob: Job? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = IUnityAidlInterface.Stub.asInterface(binder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.i("MainProcessUnityExt", "onServiceDisconnected $name")
            service = null
        }
    }

    private fun bindService(context: Context) {
        // The bind call returns before the binder is delivered, so callers must poll service
        // afterwards rather than read it at once.
        service ?: run {
            try {
                context.bindService(
                        Intent(context, MainProcessUnityService::class.java),
                        connection,
                        Context.BIND_AUTO_CREATE
                )
            } catch (e: IllegalStateException) {
                Logger.i("MainProcessUnityExt", "bindService fail ${e.localizedMessage}")
            }
        }
    }

    /**
     * With the default tryCount of 3, the calls run with counts 3, 2, 1 and 0, giving four
     * attempts about a second apart before null is returned.
     */
    suspend fun sendCmd(
            context: Context,
            cmd: Int,
            params: String? = null,
            args: Bundle? = null,
            tryCount: Int = 3
    ): String? {
        try {
            service?.let { return it.request(cmd, params, args) }
        } catch (e: RemoteException) {
            // Dropping the dead binder lets the bindService call below bind again.
            service = null
            Logger.i("MainProcessUnityExt", "sendCmd RemoteException${e.localizedMessage}")
        }

        //连接失败时,触发bindService并且进行重试
        bindService(context)
        // The bind still runs when retries are exhausted, so a later call may find the binder
        // ready.
        if (tryCount <= 0) return null

        delay(1000)
        return sendCmd(context, cmd, params, args, tryCount.minus(1))
    }

    /**
     * 定时唤醒服务
     */
    fun startPreload(context: Context) {
        // Cancelling first means repeated calls leave only one loop running.
        preloadJob?.cancel()
        preloadJob = MainScope().launch {
            withContext(singleThreadDispatcher) {
                // The loop has no exit of its own and ends only when its job is cancelled.
                while (true) {
                    try {
                        context.startService(
                                Intent(
                                        context,
                                        MainProcessUnityService::class.java
                                )
                        )
                    } catch (e: IllegalStateException) {
                        Logger.i("MainProcessUnityExt", "startService fail ${e.localizedMessage}")
                    }
                    bindService(context)
                    // delay is also the suspension point where a cancellation from stopPreload
                    // takes effect.
                    delay(10 * 1000)
                }
            }
        }
    }

    /**
     * Ends the preload loop, so it no longer holds the host's context.
     */
    fun stopPreload() {
        preloadJob?.cancel()
        preloadJob = null
    }
}
