/*
 * Edit text whose allowed input comes from XML attributes. A bit mask picks character-class
 * patterns, and the joined pattern, a case mode and a length cap are installed as three input
 * filters, which the text view applies in array order.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ralrotia.bamboo.AttrIds

/**
 * There is only the two-argument constructor, so the view has to be inflated from XML with
 * attributes.
 */
class LimitEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    private val FLAG_NUMBER = 1 shl 0
    private val FLAG_LETTER = 1 shl 1
    private val FLAG_CHINESE = 1 shl 2
    private val FLAG_EMOJI = 1 shl 3
    private val FLAG_ID_CARD = 1 shl 4
    private val FLAG_MIDDLE_DOT = 1 shl 5

    private val rules = arrayListOf(
        FLAG_NUMBER to "[0-9]",
        FLAG_LETTER to  "[A-Za-z]",
        FLAG_CHINESE to  "[\u4E00-\u9FA5]",
        FLAG_EMOJI to  "[\u200D][\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27FF]",
        FLAG_MIDDLE_DOT to  "[\u4E00-\u9FA5][\u00B7]",
        FLAG_ID_CARD to  "/^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$/;"
    )
    private var typeMask: Int
    private var filterMode: Int
    private var maxLength: Int

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.attrIdsSecondary,
            0,0
        )
        // Indices follow the order of AttrIds.attrIdsSecondary: 0 is the length cap, 1 the type
        // mask and 2 the filter mode, and each defaults to 0.
        typeMask = array.getInt(1,0)
        filterMode = array.getInt(2,0)
        maxLength = array.getInt(0,0)
        array.recycle()

        val pattern = buildString {
            for ((flag, p) in rules) {
                // Matching patterns are joined in list order; e.g. mask 3 (number and letter)
                // yields "[0-9][A-Za-z]".
                if ((flag and typeMask) > 0) {
                    append(p)
                }
            }
        }

        val filters = arrayOf<InputFilter>(
            RegexInputFilter(pattern),
            CaseInputFilter(filterMode),
            MaxLengthInputFilter(maxLength)
        )
        this.filters = filters
    }
}
