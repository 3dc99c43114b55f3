/*
 * Holds two optional callbacks in a process-wide singleton, both null until some code assigns
 * them.
 */
package com.ralrotia.core_lib.callback

import android.content.Context

object ContextCallbacks {
    var initCallback: ((Context?) -> Unit)? = null


    var loadCallback: ((context: Context?, path: String, imageView: Boolean) -> Unit)? = null

}
