/*
 * Immutable value pairing an integer type with an integer code.
 */
package com.ralrotia.bamboo.util.ext

data class AccountAbnormalEvent(
    val type: Int,
    val code: Int
)
