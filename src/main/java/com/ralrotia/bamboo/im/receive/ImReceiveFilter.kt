/*
 * Lets a filter pass a message on, replace it, or drop it by returning null.
 */
package com.ralrotia.bamboo.im.receive

interface ImReceiveFilter {
    suspend fun filter(msg: ImReceiveCustomMsg): ImReceiveCustomMsg?
}
