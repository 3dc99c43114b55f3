/*
 * Runs linearly up to 1 by input 0.8, then makes one full sine cycle of amplitude 0.05 around 1,
 * ending at 1.
 */
package com.ralrotia.bamboo.anim

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

class OvershootInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return if (input < 0.8f) {
            input / 0.8f
        } else {
            (sin((input - 0.8f) * (10 * PI)) / 20).toFloat() + 1
        }
    }
}
