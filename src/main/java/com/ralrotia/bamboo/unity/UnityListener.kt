package com.ralrotia.bamboo.unity

import android.view.KeyEvent

/**
 * unity 接口回调通知
 */
interface UnityListener {
    /**
     * 正在通知数据
     */
    fun onNotifyData(notifyData: UnityData)

    /**
     * 关闭 unity
     */
    fun onClose()

    /**
     * unity状态改变
     */
    fun onStateChanged(state: Int)

    /**
     * No default body, so every implementer must supply it.
     */
    fun onStart()

    /**
     * unity 进入 @[UnityPlayer.onResume]
     */
    fun onResume2()

    /**
     * unity 进入 @[UnityPlayer.onPause]
     */
    fun onPause2()

    /**
     * Has an empty default, so implementers may omit it, unlike the other callbacks.
     */
    fun onDestroy2() {

    }

    /**
     * KeyDown
     */
    fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean

    /**
     * KeyUp
     */
    fun onKeyUp(keyCode: Int, keyEvent: KeyEvent?): Boolean
}
