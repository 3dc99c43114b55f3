/*
 * Shared throttle state: the minimum click gap in milliseconds and the last accepted click time.
 */
package com.ralrotia.bamboo.util.ext

class ClickInterval (val interval:Long=1000L,var lastClickTime:Long=0)
