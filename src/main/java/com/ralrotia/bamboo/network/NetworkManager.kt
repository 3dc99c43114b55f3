/*
 * Listens for system connectivity broadcasts and re-posts each one on LiveEventBus as a
 * ConnectivityEvent. register must be given a context, which both registers the receiver and later
 * supplies the ConnectivityManager.
 */
package com.ralrotia.bamboo.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.jeremyliao.liveeventbus.LiveEventBus

class NetworkManager {
  fun register(mContext: Context) {
    val receiver =
      object : BroadcastReceiver() {
        override fun onReceive(
          context: Context,
          intent: Intent,
        ) {
          // Uses the context passed to register, not the broadcast's own; if the service is
          // unavailable the event is dropped.
          val connectivityManager =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
          if (connectivityManager != null) {
            // Subscribers must listen on the same key, the event class's qualified name, to
            // receive these posts.
            LiveEventBus
              .get<Any>(ConnectivityEvent::class.qualifiedName!!)
              .post(ConnectivityEvent(connectivityManager.activeNetworkInfo))
          }
        }
      }
    val intentFilter = IntentFilter()
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    mContext.registerReceiver(receiver, intentFilter)
  }
}
