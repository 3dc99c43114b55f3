/*
 * Mutable holder for a menu entry's title, icon and click listener.
 */
package com.ralrotia.bamboo.component

import android.graphics.drawable.Drawable
import android.view.View

data class MenuItem(
        var title: String?,
        var icon: Drawable?,
        var clickListener: View.OnClickListener?
)
