/*
 * Adapts a plain callback into a View click listener, ignoring the view.
 */
package com.ralrotia.bamboo.user.login

import android.view.View

class PhoneModuleBackListener constructor(val backAction:()->Unit): View.OnClickListener {
    override fun onClick(view: View?) {
        backAction()
    }
}
