/*
 * Single-method functional interface that delivers a share result string.
 */
package com.ralrotia.bamboo.share

fun interface ShareCallback {
    fun onResult(result: String)
}
