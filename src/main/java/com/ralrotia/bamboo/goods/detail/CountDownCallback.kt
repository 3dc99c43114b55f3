/*
 * Countdown contract: remaining millis, suspend text formatting and refresh hooks, two of them
 * no-ops by default.
 */
package com.ralrotia.bamboo.goods.detail

interface CountDownCallback {

    val remainMillis: Long

    suspend fun formatCountDown(remain: Long): String

    suspend fun refreshOnTimeout() {

    }

    suspend fun updateLocalTime(duration: Long) {

    }

    suspend fun refresh()

}
