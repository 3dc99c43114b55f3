/*
 * Tests an Int for zero.
 */
package com.ralrotia.bamboo.goods.main

fun isZero(price: Int): Boolean {
    return price == 0
}

/**
 * Without this, both functions would compile to the same static JVM signature.
 */
@JvmName("isZeroValue")
fun Int.isZero(): Boolean = isZero(this)
