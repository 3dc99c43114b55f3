/*
 * Base dialog fragment with the same coroutine support as the other base classes, plus lifecycle
 * reporting. Create, dismiss, cancel and stop each send this fragment and a code (1, 2, 3, 4) to a
 * DialogViewModel shared through the host activity. Every report is sent after the superclass
 * callback has run.
 */
package com.ralrotia.core_lib

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralrotia.core_lib.coroutine.ContextExceptionHandler
import com.ralrotia.core_lib.coroutine.CoroutineSupport
import com.ralrotia.core_lib.coroutine.ToastExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

open class CoreBaseDialogFragment : DialogFragment(), CoroutineSupport {
    /**
     * Scoped to the host activity's view model store, so the activity and its other fragments get
     * the same instance; first use needs the fragment to be attached, which holds from onCreate
     * on.
     */
    private val eventViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore,requireActivity().defaultViewModelProviderFactory).get(
            DialogViewModel::class.java
        )
    }

    open override val mainScope: LifecycleCoroutineScope = lifecycleScope

    // 用于允许 loading 框时，的协程异常拦截处理
    open override val loadingContext: ContextExceptionHandler by lazy {
        // Needs an attached fragment on first use, since requireContext throws otherwise.
        ContextExceptionHandler(requireContext())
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

    /**
     * Every dismiss goes through dismissAllowingStateLoss, so dismissing after the host has saved
     * its state does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override val uiContext: CoroutineContext
        get() = super.uiContext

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
            context, start, tag, loadTip, showLoading, onStart, onError, block
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by a dismiss, so listeners usually see 3 and then 2.
        eventViewModel.invokeDialogCallback(this, 3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventViewModel.invokeDialogCallback(this, 1)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        eventViewModel.invokeDialogCallback(this, 2)
    }

    override fun onStop() {
        super.onStop()
        eventViewModel.invokeDialogCallback(this, 4)
    }
}
