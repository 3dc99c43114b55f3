/*
 * Event queued when a request fails, carrying its error and end clock.
 */
package elvera

import app.net.model.ErrorResponse
import app.net.model.Request

data class ReqFailChannel(val req: Request, val rspErr: ErrorResponse, val clock: Long)
