/*
 * No-op UnityListener for places where a listener is needed but no reaction is wanted. Every
 * callback is empty, and both key handlers report the key as unhandled. onDestroy2 keeps the
 * interface's empty default.
 */
package com.ralrotia.bamboo.unity

import android.view.KeyEvent

/**
 * unity 接口回调通知
 */
class UnityListenerAdapter : UnityListener {
    /**
     * 正在通知数据
     */
    override fun onNotifyData(notifyData: UnityData) {

    }

    /**
     * 关闭 unity
     */
    override fun onClose() {

    }

    /**
     * unity状态改变
     */
    override fun onStateChanged(state: Int) {

    }

    override fun onStart() {

    }

    /**
     * unity 进入 @[UnityPlayer.onResume]
     */
    override fun onResume2() {

    }

    /**
     * unity 进入 @[UnityPlayer.onPause]
     */
    override fun onPause2() {

    }

    /**
     * KeyDown
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Returning false marks the key as not consumed.
        return false
    }

    /**
     * KeyUp
     */
    override fun onKeyUp(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        return false
    }

}
