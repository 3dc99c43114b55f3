/*
 * Forwards messages posted on the event bus under UnityReport's simple name to
 * ReportProxy.reportEvent. Each instance registers its own observer when it is constructed, and
 * this code never removes it.
 */
package com.ralrotia.bamboo.report

import androidx.lifecycle.Observer
import com.ralrotia.bamboo.unity.UnityReport
import com.ralrotia.commonutils.log.Logger
import com.jeremyliao.liveeventbus.LiveEventBus

class UnityReportModule {

    private val unityObserver = UnityEventObserver()
    init {
        LiveEventBus.get(UnityReport::class.simpleName!!, UnityReport::class.java).observeForever (
            unityObserver)
    }


    private class UnityEventObserver :Observer<UnityReport>{
        override fun onChanged(value: UnityReport) {
            Logger.info("UnityReportModule","收到了来自unity的埋点消息")
            // A message without an event name is dropped; missing data is sent as an empty map.
            ReportProxy.reportEvent(value.event ?: return, value.data ?: emptyMap())
        }
    }

}
