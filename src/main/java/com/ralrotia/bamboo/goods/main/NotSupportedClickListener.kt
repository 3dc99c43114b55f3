/*
 * A shared, stateless click handler for cards the home page cannot open. It only shows a toast.
 */
package com.ralrotia.bamboo.goods.main

import android.view.View
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R

object NotSupportedClickListener: View.OnClickListener {

    override fun onClick(p0: View?) {
        ToastPoster.showToast(getString(R.string.goods_main_not_support_tip))
    }
}
