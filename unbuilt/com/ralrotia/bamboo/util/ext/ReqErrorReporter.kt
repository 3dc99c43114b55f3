package com.ralrotia.bamboo.util.ext

import app.core.trpc.TrpcError
import app.core.trpc.TrpcRequest
import com.ralrotia.bamboo.report.ReportProxy

/**
 * Registered as the error reporter; sends server, request id, elapsed time and the error's code,
 * message and type, all as strings.
 */
internal object ReqErrorReporter : Function3<TrpcRequest, TrpcError, Long, Unit> {

    override fun invoke(
        p1: TrpcRequest,
        p2: TrpcError,
        p3: Long
    ) {
        report(p1,p2,p3)
    }

    private fun report(
        req: TrpcRequest,
        rsp: TrpcError,
        time: Long
    ) {
        ReportProxy.reportEvent(
            eventKey = "req_report_err", params = mapOf(
                "server_name" to req.serverName,
                "req_id" to req.reqId,
                "time_consumed" to time.toString(),
                "err_code" to rsp.errCode.toString(),
                "err_msg" to rsp.errMsg,
                "err_type" to rsp.errType.toString()
            )
        )
    }
}
