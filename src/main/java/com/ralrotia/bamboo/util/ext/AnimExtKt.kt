/*
 * Ties an animator's lifetime to a Lifecycle: each extension registers an observer that cancels
 * the animator once the lifecycle reaches ON_DESTROY.
 */
package com.ralrotia.bamboo.util.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun AnimatorSet.autoCancelSet(lifecycle: Lifecycle) {
    lifecycle.addObserver(createCancelObserver(this))
}

fun ObjectAnimator.autoCancelObject(lifecycle: Lifecycle) {
    lifecycle.addObserver(createCancelObserver(this))
}

/**
 * The observer reacts only to ON_DESTROY and stays registered afterwards.
 */
fun createCancelObserver(animator: Animator) = LifecycleEventObserver { _, event ->
    if (event == Lifecycle.Event.ON_DESTROY) {
        animator.cancel()
    }
}
