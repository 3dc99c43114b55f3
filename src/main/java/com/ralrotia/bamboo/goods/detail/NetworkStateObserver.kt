/*
 * Shows a 500 ms network-error toast whenever a ConnectivityEvent reports no connected network;
 * other event types are ignored.
 */
package com.ralrotia.bamboo.goods.detail

import androidx.lifecycle.Observer
import com.ralrotia.bamboo.util.showToast
import com.ralrotia.bamboo.network.ConnectivityEvent
import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R

object NetworkStateObserver : Observer<Any> {
    override fun onChanged(it: Any) {
        when (it) {
            is ConnectivityEvent -> {
                // A null networkInfo counts as disconnected.
                if (it.networkInfo?.isConnected != true) {
                    showToast(getString(R.string.network_error), duration = 500)
                }
            }
        }
    }
}
