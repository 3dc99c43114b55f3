/*
 * Maps any input, including null, to the value of DeviceUtils.getModel().
 */
package com.ralrotia.bamboo.util.ext

import androidx.arch.core.util.Function
import com.ralrotia.commonutils.DeviceUtils

object StringMapFunction : Function<String?, String?> {

    override fun apply(input: String?): String? {
        return DeviceUtils.getModel()
    }
}
