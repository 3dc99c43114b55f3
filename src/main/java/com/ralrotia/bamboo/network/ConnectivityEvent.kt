/*
 * Carries the active network info, null when there is none, to event subscribers.
 */
package com.ralrotia.bamboo.network

import android.net.NetworkInfo

class ConnectivityEvent(
  val networkInfo: NetworkInfo?,
)
