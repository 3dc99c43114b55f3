/*
 * Holds four optional listeners: three take message text, one takes an ApiException.
 */
package com.ralrotia.core_lib.callback

import app.net.ApiException

/**
 * Process-wide hooks, null by default; each assignment replaces the previous listener.
 */
object ToastCallbacks {

    var longToastCallback: ((String?) -> Unit)? = null

    @JvmStatic
    var toastCallback: ((String?) -> Unit)? = null

    var apiErrorCallback: ((ApiException) -> Unit)? = null


    var errorToastCallback: ((String?) -> Unit)? = null


}
