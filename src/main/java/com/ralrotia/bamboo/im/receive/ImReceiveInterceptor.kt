/*
 * Receives each message the handler routes to its registered action type.
 */
package com.ralrotia.bamboo.im.receive

interface ImReceiveInterceptor {
    suspend fun intercept(msg: ImReceiveCustomMsg)
}
