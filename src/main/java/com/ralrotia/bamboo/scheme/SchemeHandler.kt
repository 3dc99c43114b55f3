/*
 * Routes URLs arriving in intents and checks whether any installed activity can open a given
 * scheme.
 */
package com.ralrotia.bamboo.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralrotia.bamboo.router.RouterHelper
import com.ralrotia.commonutils.log.Logger

object SchemeHandler {
  fun handleIntent(intent: Intent?): Boolean {
    val url = intent?.data?.toString()
    if (url != null) {
      Logger.log("SchemeHandler", "url : $url")
      RouterHelper.openUrl(url, true)
      // Clearing the data stops the same intent from routing the URL again if it is handled a
      // second time.
      intent?.data = null
      return true
    }
    return false
  }

  fun canResolveScheme(context: Context, scheme: String): Boolean {
    if (scheme.isEmpty()) {
      return false
    }
    // Adds a trailing colon when absent, so "foo" and "foo:" both parse as the scheme-only URI
    // "foo:".
    val uri = if (!scheme.endsWith(":")) Uri.parse("$scheme:") else Uri.parse(scheme)
    val packageManager = context.packageManager
    val list =
      packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
    return list.isNotEmpty()
  }
}
