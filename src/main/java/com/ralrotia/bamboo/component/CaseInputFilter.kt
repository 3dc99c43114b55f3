/*
 * Upper- or lower-cases each inserted span of text in the default locale, depending on the mode
 * given to the constructor.
 */
package com.ralrotia.bamboo.component

import android.text.InputFilter
import android.text.Spanned
import java.util.Locale

class CaseInputFilter : InputFilter {
    private val UpperMode =1
    private val LowerMode=2

    private var mode: Int = UpperMode

    /**
     * Callers pass the raw value 1 for upper case or 2 for lower case.
     */
    constructor(mode: Int) {
        this.mode = mode
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (mode == UpperMode) {
            return source.subSequence(start, end).toString().uppercase(Locale.getDefault())
        } else if (mode == LowerMode) {
            return source.subSequence(start, end).toString().lowercase(Locale.getDefault())
        }
        // Any other mode returns null, which lets Android accept the source unchanged.
        return null
    }
}
