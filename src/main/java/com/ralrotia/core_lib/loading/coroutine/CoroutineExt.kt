/*
 * Always shows the loading box, with its context taken from withLoading and no loading text.
 */
package com.ralrotia.core_lib.loading.coroutine

import com.ralrotia.core_lib.coroutine.CoroutineSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Runs onStart, then block with the loading box of withLoading; onError gets the failure.
 */
fun CoroutineSupport.launchWithLoading(
    withLoading: CoroutineContext,
    onError: ((Exception) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // onStart runs synchronously on the calling thread, before the coroutine is even launched.
    onStart?.invoke()
    return launch(withLoading, showLoading = true, onError = { onError?.invoke(it) }, block = block)
}
