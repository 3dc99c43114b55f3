/*
 * Adds a launch overload that requires loadingMsg, an async wrapper, and a launch form named
 * scope, all over CoroutineSupport.
 */
package com.ralrotia.core_lib.util.coroutine

import com.ralrotia.core_lib.coroutine.CoroutineSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Launch forms on CoroutineSupport.launch / async (see core_lib.coroutine.ext for the others).
 */

/** Shows the loading box with loadingMsg while tryBlock runs; doFinally runs after either outcome. */
fun CoroutineSupport.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    loadingMsg: String,
    doFinally: (() -> Unit)? = null,
    tryBlock: suspend CoroutineScope.() -> Unit
): Job = launch(context, loadTip = loadingMsg, showLoading = true, onComplete = { doFinally?.invoke() }, block = tryBlock)

/**
 * Unlike the launch forms, block gets no CoroutineScope receiver, and its result comes back
 * through the Deferred.
 */
fun <T> CoroutineSupport.asyncTask(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend () -> T
): Deferred<T> = async(context, block = block)

/**
 * Launches a coroutine rather than creating a scope: it is launch with onComplete passed through.
 */
fun CoroutineSupport.scope(
    context: CoroutineContext = EmptyCoroutineContext,
    onComplete: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, onComplete = { onComplete?.invoke() }, block = block)
