/*
 * Pairs an event name with string key-value data; both may be null.
 */
package com.ralrotia.bamboo.unity

data class UnityReport(val event: String?, val data: Map<String, String>?)
