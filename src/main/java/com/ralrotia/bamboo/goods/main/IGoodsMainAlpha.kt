package com.ralrotia.bamboo.goods.main

import android.animation.ObjectAnimator
import androidx.annotation.Keep
import androidx.databinding.ObservableField

interface IGoodsMainAlpha {

    var animator: ObjectAnimator?

    val alphaObservable: ObservableField<Float>

    fun stopAnimation() {
        animator?.cancel()
    }

    /**
     * Starts a 200 ms animation from current alpha (null counts as 0) to 0. Returns null if alpha
     * is already 0.
     */
    fun getFadeOutAnimator(): ObjectAnimator? {
        animator?.cancel()
        if ((alphaObservable.get() ?: 0.0f) == 0.0f) return null
        animator = ObjectAnimator.ofFloat(this, "alpha", alphaObservable.get() ?: 0.0f, 0.0f)
        animator?.duration = 200L
        animator?.start()
        return animator
    }

    /**
     * Like the fade-out animator, this one starts itself, and runs towards 1.
     */
    fun getFadeInAnimator(): ObjectAnimator? {
        animator?.cancel()
        if ((alphaObservable.get() ?: 0.0f) == 1.0f) return null
        animator = ObjectAnimator.ofFloat(this, "alpha", alphaObservable.get() ?: 0.0f, 1.0f)
        animator?.duration = 200L
        animator?.start()
        return animator
    }

    fun reset() {
        animator?.cancel()
        alphaObservable.set(1f)
    }

    /**
     * ObjectAnimator finds this setter by the name "alpha" through reflection.
     */
    @Keep
    fun setAlpha(alpha: Float) = alphaObservable.set(alpha)
}
