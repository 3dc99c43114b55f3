/*
 * Describes one operation menu cell: drawable icon, label text and optional click action.
 */
package com.ralrotia.bamboo.goods.collect

import android.view.View
import androidx.annotation.DrawableRes

data class OperationItem(
    @DrawableRes
    val icon: Int,
    val text: String,
    val operate: View.OnClickListener?
)
