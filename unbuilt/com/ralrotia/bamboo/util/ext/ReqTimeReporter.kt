package com.ralrotia.bamboo.util.ext

import app.core.trpc.TrpcRequest
import app.core.trpc.TrpcResponse
import com.ralrotia.bamboo.report.ReportProxy

/**
 * Registered as the time reporter; the Long is the request's elapsed time, sent as a string in
 * time_consumed.
 */
internal object ReqTimeReporter : Function3<TrpcRequest, TrpcResponse, Long, Unit> {

    override fun invoke(
        p1: TrpcRequest,
        p2: TrpcResponse,
        p3: Long
    ) {
        report(p1,p2,p3)
    }

    private fun report(
        req: TrpcRequest,
        rsp: TrpcResponse,
        time: Long
    ) {
        ReportProxy.reportEvent(
            eventKey = "req_report_time_long", params = mapOf<String, String>(
                "server_name" to req.serverName,
                "req_id" to req.reqId,
                "time_consumed" to time.toString()
            )
        )
    }
}
