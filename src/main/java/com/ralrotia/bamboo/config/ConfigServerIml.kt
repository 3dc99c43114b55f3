/*
 * Fetches the resource list for a business id and returns it from a suspend function. The request
 * is built, shown to InterceptorRegistry and sent through NetClient, and ResourceListCallback
 * later resumes the suspended caller with the parsed reply or an ApiException. One shared instance
 * is kept in the companion object.
 */
package com.ralrotia.bamboo.config

import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import common.resource.fcgi.FcgiCommResource.GetResourceListReq
import common.resource.fcgi.FcgiCommResource.GetResourceListRsp
import kotlin.coroutines.suspendCoroutine

class ConfigServerIml : ConfigServer {

    companion object {

        private val Instance: ConfigServer = ConfigServerIml()

        fun getInstance() = Instance
    }

    override suspend fun getResourceList(bizId: String): GetResourceListRsp {

        return suspendCoroutine { continuation ->

            val fcgiReq = Request("common/resource/GetResourceList")
            fcgiReq.setEncrypt(false)
            val builder = GetResourceListReq.newBuilder()

            builder.bizId = bizId
            fcgiReq.setBody(builder.build())
            fcgiReq.setCallback(ResourceListCallback(continuation))

            InterceptorRegistry.dispatchRequest(fcgiReq)
            NetClient.send(fcgiReq)
        }
    }
}
