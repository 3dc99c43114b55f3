/*
 * Hooks around a network call; each defaults to doing nothing.
 */
package app.net.interceptor

interface Interceptor {
    fun onRequest(req: Any) {}
    fun onError(req: Any, errRsp: Any) {}
    fun onResponse(req: Any, rsp: Any) {}
}
