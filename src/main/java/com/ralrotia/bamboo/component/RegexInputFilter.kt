/*
 * Allows only characters from a set given as the contents of a regex character class; inserted
 * characters outside the set are removed.
 */
package com.ralrotia.bamboo.component

import android.text.InputFilter
import android.text.Spanned

class RegexInputFilter(private var regex: String) : InputFilter {
    /**
     * Wrapped as a negated class, so "0-9" becomes [^0-9], matching any disallowed char; an empty
     * string turns filtering off.
     */
    private val pattern: Regex? = if (regex.isEmpty()) null else Regex("[^$regex]")
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (pattern == null) return null

        // Only the inserted range is checked; text already in dest is not filtered again.
        val sub = source.subSequence(start, end)
        if (pattern!!.containsMatchIn(sub)) {
            // E.g. inserting "a1b2" with "0-9" yields "12".
            val replacement = pattern!!.replace(sub, "")
            return replacement
        } else {
            return null // keep original
        }
    }
}
