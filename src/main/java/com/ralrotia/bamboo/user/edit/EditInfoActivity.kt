/*
 * Login-guarded screen that hosts EditInfoFragment for editing the user's info. It also routes
 * back presses to the fragment and hides the soft keyboard on touches while a view has focus.
 */
package com.ralrotia.bamboo.user.edit

import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "editinfo", interceptor = LoginInterceptor::class)
class EditInfoActivity :
        Hilt_EditInfoActivity() {
    override fun createFragment(): Fragment = EditInfoFragment()

    /**
     * super is never called, so leaving depends on each EditInfoFragment's confirmExit; if no such
     * fragment is attached, back does nothing.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.forEach {
            if (it is EditInfoFragment) {
                it.confirmExit()
            }
        }
    }

    override fun isStatusBarFullScreen(): Boolean = false

    // 有焦点时点击则收起软键盘
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While a view has focus, the result of hiding the keyboard is returned and super is
        // skipped.
        currentFocus?.let {
            val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(
                    it.windowToken,
                    0
            )
        }
        return super.onTouchEvent(event)
    }
}
