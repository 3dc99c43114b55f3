/*
 * Keeps a process-wide interceptor list and passes every request, error and response to each
 * interceptor in registration order.
 */
package app.net.interceptor

object InterceptorRegistry {
    private val interceptors = ArrayList<Interceptor>()
    
    fun register(interceptor: Interceptor) {
        // Duplicates are not filtered, so an interceptor registered twice is called twice.
        interceptors.add(interceptor)
    }

    fun dispatchRequest(req: Any) {
        interceptors.forEach { it.onRequest(req) }
    }

    fun dispatchError(req: Any, errRsp: Any) {
        interceptors.forEach { it.onError(req, errRsp) }
    }

    fun dispatchResponse(req: Any, rsp: Any) {
        interceptors.forEach { it.onResponse(req, rsp) }
    }
}
