/*
 * Resumes the suspended report-archives call when NetClient answers. On success, interceptors get
 * the response, and the body is parsed into FcgiReportSceneArchivesRsp and returned. On failure,
 * interceptors get the error first, then the caller receives an ApiException. A continuation may
 * be resumed only once, so each callback serves one request.
 */
package com.ralrotia.bamboo.unity

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.RequestCallback
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiReportSceneArchivesRsp
import kotlin.coroutines.Continuation

class ReportArchivesCallback(private val continuation: Continuation<FcgiReportSceneArchivesRsp>): RequestCallback {
    override fun onSuccess(request: Request, response: Response) {
        InterceptorRegistry.dispatchResponse(request, response)
        // The default instance serves as the prototype that decides the parsed message type.
        val data = response.parse(FcgiReportSceneArchivesRsp.getDefaultInstance()) as FcgiReportSceneArchivesRsp
        continuation.resumeWith(Result.success(data))
    }

    override fun onFailure(request: Request, response: ErrorResponse) {
        InterceptorRegistry.dispatchError(request, response)
        // The caller receives ApiException with the error code, data and message, and the ErrorResponse
        // as cause.
        continuation.resumeWith(
            Result.failure(
                ApiException(
                    response.type,
                    response.code,
                    response.msg,
                    response
                )
            )
        )
    }

}
