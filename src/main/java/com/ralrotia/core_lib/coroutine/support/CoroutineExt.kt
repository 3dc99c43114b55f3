package com.ralrotia.core_lib.coroutine.support

import com.ralrotia.core_lib.coroutine.CoroutineSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches block on CoroutineSupport.launch; onFinish runs when it ends, however it ends.
 */
fun CoroutineSupport.launchTask(
    context: CoroutineContext = EmptyCoroutineContext,
    onFinish: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, onComplete = { onFinish?.invoke() }, block = block)
