/*
 * Eases in very sharply by raising progress to the eighth power, so input 0.5 yields about 0.0039.
 */
package com.ralrotia.bamboo.anim

import android.view.animation.Interpolator
import kotlin.math.pow

class PowerInInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return input.pow(8)
    }
}
