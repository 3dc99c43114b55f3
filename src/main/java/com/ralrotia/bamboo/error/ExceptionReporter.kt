/*
 * Each report call wraps msg in a new Exception and flattens the parameters into one string with
 * Map.toString.
 */
package com.ralrotia.bamboo.error

/**
 * Reports an unexpected state as a device exception: the name is the module, msg the message and
 * the parameters the extra.
 */
class ExceptionReporter(private val name: String, private val msg: String?) {
    fun report(params: Map<String, String>) {
        com.ralrotia.report.ExceptionReporter.reportException(name, Exception(msg), params.toString())
    }
}
