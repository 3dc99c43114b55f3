/*
 * Connects the network layer's callback to a suspended coroutine. A successful reply is parsed
 * into GetResourceListRsp and resumes the caller, while a failure resumes it with an exception.
 * Both paths first hand the request to InterceptorRegistry. A continuation may be resumed only
 * once, so each instance serves a single request.
 */
package com.ralrotia.bamboo.config

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.RequestCallback
import app.net.model.Response
import common.resource.fcgi.FcgiCommResource.GetResourceListRsp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResourceListCallback(private val continuation: Continuation<GetResourceListRsp>) : RequestCallback {


    override fun onSuccess(request: Request, response: Response) {

        InterceptorRegistry.dispatchResponse(request, response)

        // The default instance serves as the message prototype for parse, and the cast expects the
        // result to be that type.
        val rsp = response.parse(GetResourceListRsp.getDefaultInstance()) as GetResourceListRsp

        continuation.resume(rsp)
    }

    override fun onFailure(req: Request, errorInfo: ErrorResponse) {

        InterceptorRegistry.dispatchError(req, errorInfo)
        // The suspended caller receives failures as an ApiException carrying the ErrorResponse fields.
        continuation.resumeWithException(
            ApiException(errorInfo.type, errorInfo.code, errorInfo.msg, errorInfo)
        )
    }
}
