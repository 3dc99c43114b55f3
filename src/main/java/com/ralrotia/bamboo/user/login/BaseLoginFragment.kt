/*
 * Base login fragment that keeps a need_return_home flag across recreation and closes its host
 * activity after login. On view creation it reads the flag from saved state, or from arguments
 * when there is none. It finishes the activity at once if isFirstLogin() is true, and otherwise
 * when a LoginSuccessEvent arrives.
 */
package com.ralrotia.bamboo.user.login

import android.os.Bundle
import android.view.View
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.manager.isFirstLogin
import com.jeremyliao.liveeventbus.LiveEventBus

open class BaseLoginFragment : ReportablePage() {
    private var needReturnHome = true
    protected fun isNeedReturnHome(): Boolean = needReturnHome

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("need_return_home", needReturnHome)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (savedInstanceState ?: arguments)?.apply {
            // getBoolean returns false when the key is absent. So arguments without the key set
            // the flag to false, while a null bundle leaves the default of true.
            needReturnHome = getBoolean("need_return_home")
        }

        if (isFirstLogin()) {
            activity?.finish()
        }

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again each time the view is recreated.
        LiveEventBus.get<Any>(LoginSuccessEvent::class.java.name)
            .observe(viewLifecycleOwner) {
                activity?.finish()
            }
    }
}
