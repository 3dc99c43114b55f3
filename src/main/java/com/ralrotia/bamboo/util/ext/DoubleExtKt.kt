/*
 * Formats a Double to at most two decimals, rounding half up.
 */
package com.ralrotia.bamboo.util.ext

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 将Double值格式化为最多保留两位小数的字符串
 */
fun Double.formatTwoDecimals(): String {
    // Trailing zeros are dropped, so 2.50 gives 2.5 and 3.0 gives 3.
    val decimalFormat = DecimalFormat("#.##")
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    return decimalFormat.format(this)
}
