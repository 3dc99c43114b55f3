/*
 * Builds five fixed parameters, including the url and the context's simple class name, then
 * appends the caller's extras and sends everything as one device_exception event. A null url
 * appears as "url=null".
 */
package com.ralrotia.bamboo.error

import android.content.Context
import com.ralrotia.report.ReportSender

/**
 * Reports a video that could not be played, as a device exception of the player module.
 */
class PlayerErrorReporter(private val context: Context, private val url: String?) {

    fun report(extra: Map<String, String>) {
        val params = arrayListOf(
            ReportSender.ReportParam("dev_type", "andorid"),
            ReportSender.ReportParam("module", "player"),
            ReportSender.ReportParam("err_type", "play"),
            ReportSender.ReportParam("err_msg", "blank url"),
            ReportSender.ReportParam("err_extra", "url=$url page=${context.javaClass.simpleName}")
        )
        // Extras are appended after the fixed entries, so an extra whose key matches a fixed one
        // adds a second entry rather than replacing it.
        extra.forEach { params.add(ReportSender.ReportParam(it.key, it.value)) }
        ReportSender.getInstance().sendEvent("device_exception", params)
    }
}
