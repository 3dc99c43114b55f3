/*
 * Gives named shortcuts over CoroutineSupport.launch, each mapping its own parameters onto
 * launch's context, loadTip, showLoading, onComplete and onError. Several pass only context and
 * block, and runAsync bypasses launch to start on mainScope with Dispatchers.IO.
 */
package com.ralrotia.core_lib.coroutine.ext

import app.net.ApiException
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.core_lib.coroutine.CoroutineSupport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The launch forms that pages and view models call, each on CoroutineSupport.launch: the context's
 * handlers show the loading box and toast CodeException / ApiException; the forms below add their
 * own error and finally callbacks.
 */

fun CoroutineSupport.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    loadingText: String = "",
    exceptionBlock: (CoroutineContext, Exception) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, loadTip = loadingText, showLoading = loadingText.isNotEmpty(),
    onError = { exceptionBlock(coroutineContext, it) }, block = block)

/** Also catches every other exception, which then reaches only onError. */
fun CoroutineSupport.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    asyncBlock: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, onComplete = {
    asyncBlock?.invoke()
    onFinally?.invoke()
}, onError = { onError?.invoke(it) }) {
    // The catch sits inside the launched block, so what launch sees depends on what is rethrown
    // below.
    try {
        block()
    } catch (e: Exception) {
        // Cancellation must propagate for the job to end as cancelled. CodeException and
        // ApiException go on to launch's own handling, including the onError passed to it.
        if (e is CancellationException || e is CodeException || e is ApiException) throw e
        // Any other exception stops here. This onError gets it, and launch sees the block finish
        // normally.
        onError?.invoke(e)
    }
}

/**
 * launchTask, launchCoroutine, launchWithToast and launchAndCatch are all plain launch calls with
 * only context and block.
 */
fun CoroutineSupport.launchTask(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, block = block)

fun CoroutineSupport.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, block = block)

/**
 * A null onError still becomes a lambda that does nothing, so errors get no handling beyond
 * launch's own.
 */
fun CoroutineSupport.launchUI(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Exception) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, onError = { onError?.invoke(it) }, block = block)

/**
 * finally is handed to launch as onComplete.
 */
fun CoroutineSupport.launchWithExp(
    context: CoroutineContext = EmptyCoroutineContext,
    finally: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, onComplete = { finally?.invoke() }, block = block)

/**
 * toastContext is only the launch context; nothing here adds a toast.
 */
fun CoroutineSupport.launchWithToast(
    toastContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(toastContext, block = block)

fun CoroutineSupport.launchAndCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, block = block)

/** Shows the loading box with loadingText while call runs; failure gets the error. */
fun CoroutineSupport.launchWithLoading(
    context: CoroutineContext = EmptyCoroutineContext,
    loadingText: String = "",
    failure: ((Exception) -> Unit)? = null,
    call: suspend CoroutineScope.() -> Unit
): Job = launch(context, loadTip = loadingText, showLoading = true, onError = { failure?.invoke(it) }, block = call)

/** Runs block in the background scope, off the main thread. */
fun CoroutineSupport.runAsync(block: suspend CoroutineScope.() -> Unit): Job =
    mainScope.launch(Dispatchers.IO, block = block)

/** The short form ContactUsDialog calls: launchSafely with only the block. */
fun CoroutineSupport.launchSafe(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block = block)
