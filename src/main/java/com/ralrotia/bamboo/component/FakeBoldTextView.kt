/*
 * Text view that draws its glyphs thicker by turning on the paint's fake-bold flag once at
 * construction.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FakeBoldTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        paint.isFakeBoldText = true
    }
}
