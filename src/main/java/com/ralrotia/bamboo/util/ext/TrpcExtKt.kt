package com.ralrotia.bamboo.util.ext

import app.login.util.LoginUtils
import app.net.interceptor.Interceptor
import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.commonutils.log.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import elvera.register

fun initTrpcHooks() {
    // Every request's failure reaches the interceptors, which the callbacks dispatch to.
    InterceptorRegistry.register(object : Interceptor {
        /**
         * 请求错误回调
         */
        override fun onError(req: Any, errRsp: Any) {
            val trpcReq = req as? Request
            val trpcErrRsp = errRsp as? ErrorResponse
            Logger.d("trpc-err", "notifyRequestError serverName:${trpcReq?.serverName} reqId:${trpcReq?.reqId}  err:$trpcErrRsp")
            // Only type 9005 with code 10000, 10001 or 10005 is acted on; every other error is
            // only logged.
            if (trpcErrRsp != null && trpcErrRsp.type == 9005) {
                if (isAccountAbnormalError(trpcErrRsp.type, trpcErrRsp.code)) {
                    // A missing server name becomes empty and is matched like any other name.
                    val serverName = trpcReq?.serverName ?: ""
                    // Matching services show the server's message directly; others post
                    // AccountAbnormalEvent, keyed by its class name, with the type and code.
                    if (LoginUtils.matchesServerName(serverName)) {
                        // 匹配的服务，显示错误信息
                        ToastPoster.showToast(trpcErrRsp.msg)
                    } else {
                        // 其他服务，通过 LiveEventBus 发送事件
                        LiveEventBus.get<Any>(AccountAbnormalEvent::class.qualifiedName!!)
                            .post(AccountAbnormalEvent(type = trpcErrRsp.type, code = trpcErrRsp.code))
                    }
                }
            }
        }
    })
    register(onReqSuccess = ReqTimeReporter, onReqFail = ReqErrorReporter)
    InterceptorRegistry.register(object : Interceptor {
        override fun onRequest(req: Any) {
            super.onRequest(req)
            // Requests that are not a Request skip the hook and are logged with null fields.
            val trpcReq = req as? Request
            if (trpcReq != null) {
                // The environment hook runs before logging, so the log shows the request as the
                // hook left it.
                EnvironmentManager.instance.requestHook.interceptor(trpcReq)
            }
            Logger.log(
                "trpcReq",
                "reqBefore id:${(req as? Request)?.reqId} " +
                    " serverName:${(req as? Request)?.serverName} " +
                    "req:${(req as? Request)?.reqBody}"
            )
        }

        override fun onError(req: Any, errRsp: Any) {
            super.onError(req, errRsp)
        }

        override fun onResponse(req: Any, rsp: Any) {
            super.onResponse(req, rsp)
        }
    })
}

/**
 * 判断trpc错误类型是否为 9005 且错误码为 10005、10001 或 10000
 *
 * @param errorType trpc错误类型
 * @param code 错误码
 * @return 是否满足上述条件
 */
fun isAccountAbnormalError(errorType: Int, code: Int): Boolean {
    // Only these three codes under type 9005, e.g. (9005, 10002) gives false.
    return errorType == 9005 && (code == 10005 || code == 10001 || code == 10000)
}
