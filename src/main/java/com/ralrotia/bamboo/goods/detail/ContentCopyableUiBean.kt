/*
 * Parcelable UI model for a titled content row that may be copyable, with an explanation text and
 * its colour.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.ralrotia.bamboo.util.ext.getColor
import com.tencent.bamboo.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentCopyableUiBean(val title: String,
                                 val content: String,
                                 val explanation: String,
                                 @ColorInt val explanationColor: Int = getColor(R.color.color_0FF8EE),
                                 val isCopyable: Boolean) : Parcelable
