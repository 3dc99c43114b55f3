/*
 * Event queued when a request starts, carrying its start clock.
 */
package elvera

import app.net.model.Request

data class ReqBeforeChannel(val req: Request, val clock: Long)
