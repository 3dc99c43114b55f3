/*
 * Binds an AR entry item's observable image resource and click listener; the lambda constructor
 * wraps a function as the listener, and arImgResId reads back imageRes.
 */
package com.ralrotia.bamboo.user.self

import android.view.View
import androidx.databinding.ObservableField

data class SelfArEnterItemData(val imageRes: ObservableField<Int>,
                               val click: View.OnClickListener) {
    /** The form SelfViewModel builds it with. */
    constructor(arImgResId: ObservableField<Int>, arOnClick: () -> Unit) : this(arImgResId, View.OnClickListener { arOnClick() })

    val arImgResId: ObservableField<Int> get() = imageRes
}
