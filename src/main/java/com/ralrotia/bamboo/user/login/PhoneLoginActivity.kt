/*
 * Route target for phone-number login that hosts PhoneLoginFragment with the status bar not full
 * screen. It forwards need_return_home from the intent. It hides the soft keyboard when a touch
 * reaches the activity while a view has focus.
 */
package com.ralrotia.bamboo.user.login

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.NotLoginInterceptor
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "phonelogin", interceptor = NotLoginInterceptor::class)
class PhoneLoginActivity : Hilt_PhoneLoginActivity() {
    override fun isStatusBarFullScreen(): Boolean {
        return false
    }

    /**
     * need_return_home defaults to true when the intent lacks it, and BaseLoginFragment reads it
     * back from these arguments.
     */
    override fun createFragment(): Fragment {
        return PhoneLoginFragment().apply {
            arguments = Bundle().apply {
                putBoolean("need_return_home", intent.getBooleanExtra("need_return_home", true))
            }
        }
    }

    /**
     * The Activity receives touches that no view consumed. While a view has focus, the event is
     * used to hide the keyboard, and the result of that is returned instead of calling super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        currentFocus?.apply {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(
                windowToken,
                0
            )
        }
        return super.onTouchEvent(event)
    }
}
