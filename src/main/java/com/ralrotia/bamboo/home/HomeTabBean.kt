/*
 * Holds one bottom tab's icon and text color as observable fields for the tab layout binding, and
 * lazily creates and caches that tab's fragment.
 */
package com.ralrotia.bamboo.home

import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import com.tencent.bamboo.R

data class HomeTabBean(
    private val selectRes: Int,
    private val unSelectRes: Int,
    val text: String,
    private val newFragmentBlock: () -> Fragment,
    /**
     * 区分两个tab的判别函数
     */
    val isSame: (fragment: Fragment?) -> Boolean,
    val checkPermission: (() -> Boolean)? = null
) {
    /**
     * Shows the unselected icon until setSelected is first called.
     */
    val iconRes = ObservableField(unSelectRes)

    val textColor = ObservableField(R.color.text_main)

    private var fragment: Fragment? = null

    /**
     * 懒加载初始化Fragment
     */
    fun getFragment(): Fragment {
        if (fragment != null) {
            return fragment!!
        } else {
            fragment = newFragmentBlock.invoke()
        }
        return fragment!!
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * Selected tabs get selectRes with home_bottom_tab_text; all others get unSelectRes with
     * color_30_alpha_white.
     */
    fun setSelected(selected: Boolean) {
        if (selected) {
            iconRes.set(selectRes)
            textColor.set(R.color.home_bottom_tab_text)
        } else {
            iconRes.set(unSelectRes)
            textColor.set(R.color.color_30_alpha_white)
        }
    }

}
