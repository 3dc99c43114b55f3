/*
 * Reports a failed request as the req_report_err event through ReportProxy. The event carries the
 * server name, the request id, the elapsed time, and the error's code, message and type, all as
 * strings. As a Function3 it fits any three-argument failure callback.
 */
package com.ralrotia.bamboo.util.ext

import app.net.model.ErrorResponse
import app.net.model.Request
import com.ralrotia.bamboo.report.ReportProxy

internal object ReqErrorReporter : Function3<Request, ErrorResponse, Long, Unit> {

    override fun invoke(
        p1: Request,
        p2: ErrorResponse,
        p3: Long
    ) {
        report(p1,p2,p3)
    }

    private fun report(
        req: Request,
        rsp: ErrorResponse,
        time: Long
    ) {
        ReportProxy.reportEvent(
            "req_report_err", mapOf(
                "server_name" to req.serverName,
                "req_id" to req.reqId,
                "time_consumed" to time.toString(),
                "err_code" to rsp.code.toString(),
                "err_msg" to rsp.msg,
                "err_type" to rsp.type.toString()
            )
        )
    }
}
