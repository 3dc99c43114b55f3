/*
 * Watches a view's layout passes and reports whether the soft keyboard is up by comparing the
 * visible window frame with the root view height. Each global layout pass fires exactly one of the
 * two callbacks, so listeners hear repeated shown or hidden calls even when nothing changed.
 */
package com.ralrotia.bamboo.util

import android.graphics.Rect
import android.view.View

/**
 * 软键盘状态监听器
 * 用于检测软键盘的显示和隐藏，并获取键盘高度
 */
object KeyboardVisibilityHelper {

    /**
     * 为指定的视图添加键盘状态监听
     * @param view 要监听的视图
     * @param listener 键盘状态监听器
     */
    fun addKeyboardListener(view: View?, listener: KeyboardListener) {
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: a root height of 2400 and a visible bottom of 1500 give 900, which is above
            // the 800 threshold, so onKeyboardShown(900) is called; a visible bottom of 2300 gives
            // 100, so onKeyboardHidden is called.
            val heightDiff = screenHeight - rect.bottom

            // 键盘高度阈值设为屏幕高度的1/3
            val threshold = screenHeight / 3
            if (heightDiff > threshold) {
                // 键盘显示，回调键盘高度
                listener.onKeyboardShown(heightDiff)
            } else {
                // 键盘隐藏
                listener.onKeyboardHidden()
            }
        }
    }

    interface KeyboardListener {
        /**
         * 键盘显示时的回调
         * @param height 键盘高度
         */
        fun onKeyboardShown(height: Int)
        /**
         * 键盘隐藏时的回调
         */
        fun onKeyboardHidden()
    }


}
