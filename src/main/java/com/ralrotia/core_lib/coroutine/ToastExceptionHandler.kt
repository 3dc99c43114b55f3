/*
 * Coroutine exception handler that logs each uncaught exception and turns it into a user message
 * through the callbacks in ToastCallbacks. A network ApiException shows a fixed text, any other
 * ApiException is passed whole to the API error callback, a CodeException shows its msg, and
 * anything else shows its message.
 */
package com.ralrotia.core_lib.coroutine

import app.net.ApiException
import app.net.model.ErrorResponse
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.callback.ToastCallbacks
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 协程统一异常拦截器，默认只进行toast操作
 */
class ToastExceptionHandler : AbstractCoroutineContextElement(Key),
    CoroutineExceptionHandler {

    companion object Key : CoroutineContext.Key<ToastExceptionHandler>

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.d("FailToastContext", "handleException  $exception")
        when (exception) {
            is ApiException -> when (exception.type) {
                // Type 9002 (network) shows a fixed message. Other types pass the whole exception on.
                ErrorResponse.TYPE_NETWORK ->
                    ToastCallbacks.errorToastCallback?.invoke("网络异常，请稍后再试")
                else -> ToastCallbacks.apiErrorCallback?.invoke(exception)
            }

            is CodeException -> ToastCallbacks.errorToastCallback?.invoke(exception.msg)

            else -> {
                // message can be null, and then null is passed on; if the callback is not set, the
                // exception is only logged.
                ToastCallbacks.errorToastCallback?.invoke(exception.message)
            }
        }
    }
}
