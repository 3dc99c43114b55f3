/*
 * Coroutine context element that keeps an optional Context through a weak reference and passes it
 * to the shared callbacks in ContextCallbacks. This lets callers trigger an init action or a
 * loading message that is tied to that Context.
 */
package com.ralrotia.core_lib.coroutine

import android.content.Context
import com.ralrotia.core_lib.callback.ContextCallbacks
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ContextExceptionHandler(context: Context? = null) : AbstractCoroutineContextElement(Key),
    CoroutineExceptionHandler {

    companion object Key : CoroutineContext.Key<ContextExceptionHandler>

    // 弱引用持有Context，避免泄漏
    private val contextRef: WeakReference<Context>? = if (context != null) WeakReference(context) else null

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }

    fun invokeContextCallback(){
        // If no Context was given, or it has already been collected, the callback receives null;
        // if no callback is set, nothing happens.
        ContextCallbacks.initCallback?.invoke(contextRef?.get())
    }

    fun showMessage(msg: String = "", isError: Boolean = false) {
        ContextCallbacks.loadCallback?.invoke(contextRef?.get(), msg, isError)
    }

}
