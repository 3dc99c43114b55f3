/*
 * Builds a request-timing interceptor, copies the threshold and the optional callbacks onto it,
 * and registers it; each call creates a separate interceptor with its own pending-request map.
 */
package elvera

import app.net.interceptor.InterceptorRegistry
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response

fun register(
    slowThreshold: Long = 500L,
    onReqSuccess: ((req: Request, rsp: Response, elapsedTimeMs: Long) -> Unit)? = null,
    onReqFail: ((req: Request, errorRsp: ErrorResponse, elapsedTimeMs: Long) -> Unit)? = null
) {
    val inter = ReqStatisticsInterceptor()
    inter.slowThreshold = slowThreshold
    inter.onReqSuccess = onReqSuccess
    inter.onReqFail = onReqFail
    // 通过InterceptorRegistry注册这个实现者
    InterceptorRegistry.register(inter)
}
