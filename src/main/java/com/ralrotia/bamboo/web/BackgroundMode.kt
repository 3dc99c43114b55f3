/*
 * Defines three background modes, each keyed by a string code, and decodes a code back to its
 * mode.
 */
package com.ralrotia.bamboo.web

/**
 * @Description: 背景模式
 */
enum class BackgroundMode(val value: String) {
    Default("0"),   // 默认
    Transparent("1"),    // 背景透明
    None("2");    // 隐藏背景色

    companion object {
        /**
         * Any code other than "1" or "2", such as "5", decodes to Default.
         */
        fun fromValue(value: String): BackgroundMode {
            return when(value) {
                Transparent.value -> Transparent
                None.value -> None
                else -> Default
            }
        }
    }
}
