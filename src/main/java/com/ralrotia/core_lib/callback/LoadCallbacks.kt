package com.ralrotia.core_lib.callback

import app.net.ApiException

/**
 * Process-wide hooks, null by default; each assignment replaces the previous listener.
 */
object LoadCallbacks {

    var messageCallback: ((String?) -> Unit)? = null

    @JvmStatic
    var pathCallback: ((String?) -> Unit)? = null

    var bitmapCallback: ((ApiException) -> Unit)? = null


    var tagCallback: ((String?) -> Unit)? = null


}
