/*
 * Routes to the "transactionPassword" destination with forgetPassword set to true; the
 * wrong-password dialog in NFTPresentFragment uses it as its left action.
 */
package com.ralrotia.bamboo.goods.present

import android.view.View
import com.ralrotia.route.DMRouter

internal object ForgetPasswordClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        DMRouter.getInstance()
            .build("transactionPassword")
            .withValue("forgetPassword", true)
            .jump()
    }
}
