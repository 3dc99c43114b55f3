/*
 * Event queued when a request succeeds, carrying its response and end clock.
 */
package elvera

import app.net.model.Request
import app.net.model.Response

data class ReqSuccessChannel(val req: Request, val rsp: Response, val clock: Long)
