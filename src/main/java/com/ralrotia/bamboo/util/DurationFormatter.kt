/*
 * Builds a zero-padded HH:MM:SS string from a single count: the value mod 60 gives the seconds
 * field, value / 60 mod 60 gives the minutes, and value / 3600 gives the hours.
 */
package com.ralrotia.bamboo.util

object DurationFormatter {

    private const val MILLIS_PER_MINUTE: Long = 60 * 1000
    private const val MILLIS_PER_HOUR: Long = 60 * MILLIS_PER_MINUTE
    private const val MILLIS_PER_DAY: Long = 24 * MILLIS_PER_HOUR
    private const val MILLIS_PER_MONTH: Long = 31 * MILLIS_PER_DAY

    /**
     * Worked example: 3725 gives hours 1, minutes 2 and seconds 5, so the result is "01:02:05".
     * Hours have no upper cap, so 36000 gives "10:00:00".
     */
    fun formatDuration(milliseconds: Long): String {
        val seconds = milliseconds % 60
        var minutes = milliseconds / 60
        val hours = minutes / 60
        minutes %= 60

        val sb = StringBuilder()
        if (hours >= 10) {
            sb.append("$hours" + "")
        } else {
            sb.append("0$hours")
        }
        sb.append(":")
        if (minutes >= 10) {
            sb.append("$minutes" + "")
        } else {
            sb.append("0$minutes")
        }
        sb.append(":")
        if (seconds >= 10) {
            sb.append("$seconds" + "")
        } else {
            sb.append("0$seconds")
        }
        return sb.toString()
    }
}
