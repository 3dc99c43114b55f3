/*
 * Each call hands the reporting library a fresh HashMap copy of the caller's parameters under one
 * fixed event name.
 */
package com.ralrotia.bamboo.error

/**
 * Reports a failed request as the error event, with the caller's parameters.
 */
class EventReporter {
    fun report(params: Map<String, String>) {
        com.ralrotia.report.EventReporter.send(EVENT_NAME, HashMap(params))
    }

    companion object {
        const val EVENT_NAME = "app_request_error"
    }
}
