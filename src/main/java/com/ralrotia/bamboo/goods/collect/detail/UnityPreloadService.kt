/*
 * Launching this service is the whole effect; it does no work of its own.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Runs in the :unity process, so starting it brings that process up before the 3D scene opens.
 * It holds nothing and stops once started.
 */
class UnityPreloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Passing startId stops the service only if no newer start request has arrived since this
        // one.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
