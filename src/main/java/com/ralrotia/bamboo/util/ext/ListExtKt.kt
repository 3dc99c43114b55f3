/*
 * Makes a mutable list equal to another in place, overwriting the shared positions and then
 * trimming or appending the rest.
 */
package com.ralrotia.bamboo.util.ext

import kotlin.math.min

fun <T> MutableList<T>.replaceItems(src: List<T>) = replaceItem(src)

fun <T> MutableList<T>.replaceItem(src: List<T>) {
    // 先替换
    var index = 0
    val minSize = min(size, src.size)
    while (index < minSize) {
        this[index] = src[index]
        index++
    }
    // Size 5 with src size 3 overwrites three items and removes two from the end. Size 2 with src
    // size 4 overwrites two and appends src[2] and src[3].
    if (size > minSize) {
        repeat(size - minSize) {
            removeLast()
        }
    } else if (src.size > minSize) {
        repeat(src.size - minSize) {
            add(src[minSize + it])
        }
    }
}
