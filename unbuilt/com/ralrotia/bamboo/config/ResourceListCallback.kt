package com.ralrotia.bamboo.config

import app.net.ApiException
import app.net.interceptor.InterceptorRegistry
import app.net.fcgi.FcgiCallback
import app.net.fcgi.FcgiError
import app.net.fcgi.FcgiRequest
import app.net.fcgi.FcgiResponse
import common.resource.fcgi.FcgiCommResource.GetResourceListRsp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges FcgiCallback to a coroutine. Only one callback may fire per request, because a second
 * resume throws IllegalStateException.
 */
class ResourceListCallback(private val continuation: Continuation<GetResourceListRsp>) : FcgiCallback {


    override fun onSuccess(p0: FcgiRequest, p1: FcgiResponse) {

        InterceptorRegistry.dispatchResponse(p0, p1)

        // The cast throws ClassCastException if parseBody returns another message type.
        val rsp = p1.parseBody(GetResourceListRsp.getDefaultInstance()) as GetResourceListRsp

        continuation.resume(rsp)
    }

    override fun onFailure(req: FcgiRequest, errorInfo: FcgiError) {

        InterceptorRegistry.dispatchError(req, errorInfo)
        // The suspended caller receives failures as an ApiException carrying the FcgiError fields.
        continuation.resumeWithException(
            ApiException(errorInfo.errorCode, errorInfo.errorMsg, errorInfo.errorDetail, errorInfo)
        )
    }
}
