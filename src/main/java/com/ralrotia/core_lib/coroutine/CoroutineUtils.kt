/*
 * Helpers for starting coroutines from activities and fragments. A target that implements
 * CoroutineSupport has the call forwarded to its own launch with every option; any other target
 * falls back to a new main-thread scope. A lazily built single-thread dispatcher and a matching
 * scope are also shared across the process for serialized background work.
 */
package com.ralrotia.core_lib.coroutine

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * lazy is synchronized by default, so concurrent first reads still build only one executor; every
 * task dispatched here runs one after another on that single thread.
 */
val singleThreadDispatcher by lazy(SingleThreadDispatcherFactory)

val singleThreadScope by lazy(SingleThreadScopeFactory)

private object SingleThreadDispatcherFactory : () -> ExecutorCoroutineDispatcher {
    override fun invoke(): ExecutorCoroutineDispatcher {
        return Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}

private object SingleThreadScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // CoroutineScope adds its own Job because the dispatcher carries none, so cancelling this
        // scope stops all of its children.
        return CoroutineScope(singleThreadDispatcher)
    }
}


// <editor-fold defaultstate="collapsed" desc="resolve">

fun resolveUiContext(target: Any): CoroutineContext =
    if (target is CoroutineSupport) target.uiContext else EmptyCoroutineContext


// </editor-fold>

fun launchActivity(
    activity: Activity,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    tag: String? = null,
    loadTip: String = "",
    showLoading: Boolean = false,
    onStart: (suspend CoroutineScope.() -> Unit)? = null,
    onError: (suspend CoroutineScope.(e: Exception) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The fallback keeps only context, start and block, and drops tag, loadTip, showLoading,
    // onStart and onError; each call builds a fresh scope whose returned Job is the only handle
    // for cancelling it.
    return if (activity is CoroutineSupport) {
        activity.launch(context, start, tag, loadTip, showLoading, onStart, onError, block)
    } else {
        CoroutineScope(Dispatchers.Main).launch(context, start, block)
    }
}

fun launchFragment(
    fragment: Fragment,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    tag: String? = null,
    loadTip: String = "",
    showLoading: Boolean = false,
    onStart: (suspend CoroutineScope.() -> Unit)? = null,
    onError: (suspend CoroutineScope.(e: Exception) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return if (fragment is CoroutineSupport) {
        fragment.launch(context, start, tag, loadTip, showLoading, onStart, onError, block)
    } else {
        CoroutineScope(Dispatchers.Main).launch(context, start, block)
    }
}

fun Activity.launchActivityWithDefaults(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchActivity(this, context, block = block)

fun Fragment.launchFragmentWithDefaults(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchFragment(this, context, block = block)

/**
 * Shorthand that uses the default start and no callbacks; it has the same effect as
 * launchFragmentWithDefaults.
 */
fun Fragment.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchFragment(this, context, block = block)

fun Activity.resolveUiContext(): CoroutineContext = resolveUiContext(this)
