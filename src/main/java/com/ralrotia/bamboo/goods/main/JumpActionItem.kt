/*
 * Wraps a click listener as a list item whose label is always empty.
 */
package com.ralrotia.bamboo.goods.main

import android.view.View

class JumpActionItem(
    val jump: View.OnClickListener
) : LabelProvider {
    override val label: String
        get() = ""
}
