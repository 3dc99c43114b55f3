/*
 * Wraps raw one-to-one message bytes so the handler's queue can tell them apart.
 */
package com.ralrotia.bamboo.im.receive

class C2cMsgData(val customData: ByteArray)
