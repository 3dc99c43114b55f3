/*
 * Reports a completed request as the req_report_time_long event through ReportProxy, with the
 * server name, the request id and the elapsed time.
 */
package com.ralrotia.bamboo.util.ext

import app.net.model.Request
import app.net.model.Response
import com.ralrotia.bamboo.report.ReportProxy

internal object ReqTimeReporter : Function3<Request, Response, Long, Unit> {

    override fun invoke(
        p1: Request,
        p2: Response,
        p3: Long
    ) {
        report(p1,p2,p3)
    }

    private fun report(
        req: Request,
        rsp: Response,
        time: Long
    ) {
        // The time is sent as its decimal string, so 1500 becomes "1500", in whatever unit the
        // caller passes.
        ReportProxy.reportEvent(
            "req_report_time_long", mapOf<String, String>(
                "server_name" to req.serverName,
                "req_id" to req.reqId,
                "time_consumed" to time.toString()
            )
        )
    }
}
