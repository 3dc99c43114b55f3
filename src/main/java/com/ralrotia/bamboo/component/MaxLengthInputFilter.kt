/*
 * Caps text length in UTF-16 chars, trimming inserted text to what still fits without splitting a
 * surrogate pair; maxLength of 0 or less disables the limit.
 */
package com.ralrotia.bamboo.component

import android.text.InputFilter
import android.text.Spanned

class MaxLengthInputFilter(private var maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if(maxLength<=0){
            return null
        }
        // Length of dest after the replaced range is removed.
        val visibleLength = dest.length - (dend - dstart)
        val remain = maxLength - visibleLength
        // E.g. maxLength 10, dest of 8 chars, nothing replaced: remain is 2, so pasting "abcd"
        // keeps "ab"; when remain is 0 or less the result is "" and the input is dropped.
        if (source.isNotEmpty() && source.length > remain) {
            val truncateLength = minOf(source.length, remain) // 未能超过 maxLength 的字符数
            var truncatePosition = truncateLength - 1
            // 避免截断代理对
            if (truncatePosition >= 0 && Character.isHighSurrogate(source[truncatePosition])) {
                truncatePosition--
            }
            // 返回可容纳的字符串部分
            return if (truncatePosition < 0) "" else source.subSequence(0, truncatePosition + 1).toString()
        }
        // Null accepts the source as typed.
        return null
    }
}
