/*
 * Maps animation progress onto a scaled sine arc: input 0 gives 0, input 0.75 peaks near 1.155,
 * and input 1 returns exactly 1.
 */
package com.ralrotia.bamboo.anim

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt

class ElasticInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return (sin(2 * PI / 3 * input) * (2 / sqrt(3f))).toFloat()
    }
}
