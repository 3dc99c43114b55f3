/*
 * Reports an event named by params, with string properties parsed from the JSON that args holds
 * under report_params.
 */
package com.ralrotia.bamboo.unity.service

import android.os.Bundle
import android.util.ArrayMap
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger

class ReportParamsHandler : CommandHandler {
    override fun handle(params: String?, args: Bundle?): String {
        // When params is null, nothing is reported and only the empty reply is returned.
        if (params != null) {
            val value: ArrayMap<String, String> = args?.getString("report_params")
                    ?.let { json ->
                        try {
                            // Missing args, a missing key, a null parse result or invalid JSON all
                            // fall back to an empty map, so the event is still reported.
                            defaultGson.fromJson<ArrayMap<String, String>>(json, ReportParamsTypeToken().type)
                        } catch (e: Exception) {
                            Logger.i("GsonExt", "froJsonErrorNull, e=$e")
                            null
                        }
                    } ?: ArrayMap()
            ReportProxy.reportEvent(params, value)
        }
        return ""
    }
}
