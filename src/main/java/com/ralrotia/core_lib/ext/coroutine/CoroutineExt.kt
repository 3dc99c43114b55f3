/*
 * Adds three more launch shortcuts with their own parameter names, all delegating to
 * CoroutineSupport.launch.
 */
package com.ralrotia.core_lib.ext.coroutine

import com.ralrotia.core_lib.coroutine.CoroutineSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Launch forms on CoroutineSupport.launch (see core_lib.coroutine.ext for the others).
 */

fun CoroutineSupport.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    loadingText: String = "",
    errorEvent: ((CoroutineContext, Exception) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, loadTip = loadingText, showLoading = loadingText.isNotEmpty(),
    onError = { errorEvent?.invoke(coroutineContext, it) }, block = block)

/**
 * A null onError or onComplete still becomes a lambda that does nothing, so launch always receives
 * both.
 */
fun CoroutineSupport.launchTask(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: ((Exception) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, onComplete = { onComplete?.invoke() }, onError = { onError?.invoke(it) }, block = block)

/**
 * Passes only context and block, so launch's defaults decide loading and error handling.
 */
fun CoroutineSupport.launchWithUi(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, block = block)
