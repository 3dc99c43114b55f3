/*
 * Pairs an optional icon and a label with the click action for one share target.
 */
package com.ralrotia.bamboo.share

import android.graphics.drawable.Drawable
import android.view.View

data class ShareItem(val icon: Drawable?, val name: String, val action: View.OnClickListener){

}
