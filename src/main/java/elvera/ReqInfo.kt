/*
 * Start clock kept for each pending request key until it succeeds or fails.
 */
package elvera

data class ReqInfo(val startClock: Long)
