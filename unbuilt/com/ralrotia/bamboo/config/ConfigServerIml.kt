package com.ralrotia.bamboo.config

import app.net.interceptor.InterceptorRegistry
import app.net.fcgi.FcgiDispatcher
import app.net.fcgi.FcgiRequest
import common.resource.fcgi.FcgiCommResource.GetResourceListReq
import common.resource.fcgi.FcgiCommResource.GetResourceListRsp
import kotlin.coroutines.suspendCoroutine

class ConfigServerIml : ConfigServer {

    companion object {

        /**
         * Single shared instance, created with the class and returned by getInstance.
         */
        private val Instance: ConfigServer = ConfigServerIml()

        fun getInstance() = Instance
    }

    override suspend fun getResourceList(bizId: String): GetResourceListRsp {

        // Suspends until ResourceListCallback resumes the continuation, from either onSuccess or
        // onFailure.
        return suspendCoroutine { continuation ->

            val fcgiReq = FcgiRequest("common/resource/GetResourceList")
            fcgiReq.setEncrypted(false)
            val builder = GetResourceListReq.newBuilder()

            builder.bizId = bizId
            fcgiReq.setBody(builder.build())
            fcgiReq.setCallback(ResourceListCallback(continuation))

            // Interceptors get the request before it is handed to the dispatcher.
            InterceptorRegistry.dispatchRequest(fcgiReq)
            FcgiDispatcher.send(fcgiReq)
        }
    }
}
