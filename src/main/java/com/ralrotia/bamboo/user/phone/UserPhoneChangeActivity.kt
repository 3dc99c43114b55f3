/*
 * Hosts the phone change flow under the route host "phoneChange". Entry passes through
 * LoginAndNotIdentityVerifiedInterceptor, and the first screen comes from createFragment. The
 * activity gets the same UserPhoneChangeViewModel its fragments use, so its back handling can
 * clear their loading flag. Touches that reach the activity hide the soft keyboard.
 */
package com.ralrotia.bamboo.user.phone

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.ralrotia.bamboo.router.interceptor.LoginAndNotIdentityVerifiedInterceptor
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(
    host = "phoneChange",
    interceptor = LoginAndNotIdentityVerifiedInterceptor::class
)
class UserPhoneChangeActivity : Hilt_UserPhoneChangeActivity() {
    private val viewModel by lazy {
        ViewModelUtils.getViewModel(this, UserPhoneChangeViewModel::class.java)
    }

    override fun createFragment(): Fragment {
        return UserPhoneChangeFragment()
    }

    /**
     * super is not called, so back does only what hideLoading does and the default back behaviour
     * is skipped.
     */
    override fun onBackPressed() {
        viewModel.hideLoading()
    }

    // 点击其他区域，收起键盘
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When a view has focus, the keyboard is hidden and that call's result is returned, so
        // super.onTouchEvent is skipped for this event.
        if (currentFocus != null) {
            val inputMethodManager: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        return super.onTouchEvent(event)
    }
}
