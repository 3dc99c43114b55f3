/*
 * Base view model that ties coroutine support to the view model lifecycle: mainScope is
 * viewModelScope, and the toast and loading exception handlers are each built lazily, once per
 * instance, on first access. Work that must be released together with the model is registered
 * through addCleanup and runs when the model is cleared.
 */
package com.ralrotia.core_lib

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrotia.core_lib.coroutine.ContextExceptionHandler
import com.ralrotia.core_lib.coroutine.CoroutineSupport
import com.ralrotia.core_lib.coroutine.ToastExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * 基类ViewModel，实现了协程操作
 *
 * @property cleanupCallbacks [ArrayList]<() -> Unit>
 * @property mainScope CoroutineScope
 * @property loadingContext ContextExceptionHandler
 * @property toastContext ToastExceptionHandler
 */
open class BaseViewModel : ViewModel(), CoroutineSupport {

    /**
     * viewModelScope is cancelled when the model is cleared, so coroutines started in it stop with
     * the model.
     */
    override val mainScope: CoroutineScope
        get() = viewModelScope

    private val cleanupCallbacks = ArrayList<() -> Unit>()
    /**
     * Blocks run once, in the order they were added, when onCleared is called; adding the same
     * block twice runs it twice.
     */
    fun addCleanup(block: () -> Unit) {
        cleanupCallbacks.add(block)
    }

    /**
     * UI线程的CoroutineExceptionHandler,只做Toast消息显示
     */
    override val toastContext: ToastExceptionHandler by lazy(ToastContextFactory)

    private object ToastContextFactory : () -> ToastExceptionHandler {
        override fun invoke(): ToastExceptionHandler {
            return ToastExceptionHandler()
        }
    }

    /**
     * 可接受context的异常处理
     */
    override val loadingContext: ContextExceptionHandler by lazy(LoadingContextFactory)

    private object LoadingContextFactory : () -> ContextExceptionHandler {
        override fun invoke(): ContextExceptionHandler {
            return ContextExceptionHandler()
        }
    }

    override fun onCleared() {
        this.cleanupCallbacks.forEach { it.invoke() }
        super.onCleared()
    }
}
