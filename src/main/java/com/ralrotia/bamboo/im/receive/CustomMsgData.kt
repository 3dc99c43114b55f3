/*
 * Wraps raw custom message bytes, a JSON array that the handler unwraps before decoding.
 */
package com.ralrotia.bamboo.im.receive

class CustomMsgData(val customData: ByteArray)
