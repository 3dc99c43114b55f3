/*
 * Base activity that supplies the CoroutineSupport scope and exception-handling contexts, with
 * coroutines bound to the activity's lifecycle. The async, cancel, uiContext and launch overrides
 * only forward to the interface defaults, so their behavior lives in CoroutineSupport, while
 * subclasses can still override them here.
 */
package com.ralrotia.core_lib

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.ralrotia.core_lib.coroutine.ContextExceptionHandler
import com.ralrotia.core_lib.coroutine.CoroutineSupport
import com.ralrotia.core_lib.coroutine.ToastExceptionHandler
import com.ralrotia.ui.base.BaseActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

open class CoreBaseActivity : BaseActivity(), CoroutineSupport {
    /**
     * lifecycleScope is cancelled when the activity is destroyed, so coroutines started through it
     * stop with it.
     */
    override val mainScope: LifecycleCoroutineScope = lifecycleScope

    // 用于允许 loading 框时，的协程异常拦截处理
    open override val loadingContext: ContextExceptionHandler by lazy {
        // Built on first use, with this activity as its context.
        ContextExceptionHandler(this)
    }

    // 用于允许 toast 框时，的协程异常拦截处理
    open override val toastContext: ToastExceptionHandler by lazy { ToastExceptionHandler() }

    override fun <T> async(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend () -> T
    ): Deferred<T> {
        return super.async(context, start, block)
    }

    override fun cancel() {
        super.cancel()
    }

    override val uiContext: CoroutineContext
        get() = super.uiContext

    /**
     * All eight arguments are passed through unchanged and in the same order.
     */
    override fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        tag: String?,
        loadTip: String,
        showLoading: Boolean,
        onStart: (suspend CoroutineScope.() -> Unit)?,
        onError: (suspend CoroutineScope.(Exception) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return super.launch(
            context,
            start,
            tag,
            loadTip,
            showLoading,
            onStart,
            onError,
            block
        )
    }
}
