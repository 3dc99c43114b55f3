/*
 * Shows and hides the soft keyboard through InputMethodManager, with JvmName wrappers for Java
 * callers. Hiding needs a view's window token. The Fragment form uses the fragment's root view and
 * its activity, and does nothing when either is missing.
 */
package com.ralrotia.bamboo.util.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks the input method to show without an explicit user request.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardIn")
fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun Fragment.hideKeyboard() {
    val v = this.view ?: return
    this.activity?.hideKeyboard(v)
}
