package com.ralrotia.bamboo.report

/**
 * Holds no state, so every instance behaves alike.
 */
class PlaceholderReportValue {
    // Never yields a value; reading it always fails.
    val resolveName: String
        get() {throw NullPointerException()}

}
