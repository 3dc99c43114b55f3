package com.ralrotia.bamboo.unity

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import com.app.rpc.NetCallback
import com.app.rpc.NetError
import com.app.rpc.NetRequest
import com.app.rpc.NetResponse
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiReportSceneArchivesRsp
import kotlin.coroutines.Continuation

/**
 * Resumes the reportSceneArchives coroutine. It must be resumed exactly once, or a second resume
 * throws IllegalStateException.
 */
class ReportArchivesCallback(private val continuation: Continuation<FcgiReportSceneArchivesRsp>): NetCallback {
    override fun onSuccess(request: NetRequest, response: NetResponse) {
        // Interceptors see the response before it is parsed into FcgiReportSceneArchivesRsp.
        InterceptorRegistry.dispatchResponse(request, response)
        val data = response.parse(FcgiReportSceneArchivesRsp.getDefaultInstance()) as FcgiReportSceneArchivesRsp
        continuation.resumeWith(Result.success(data))
    }

    override fun onError(request: NetRequest, response: NetError) {
        InterceptorRegistry.dispatchError(request, response)
        // The caller receives ApiException with the error code, data and message, and the NetError
        // as cause.
        continuation.resumeWith(
            Result.failure(
                ApiException(
                    errorCode = response.code,
                    data = response.data,
                    message = response.msg,
                    cause = response
                )
            )
        )
    }

}
