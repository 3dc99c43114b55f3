package com.ralrotia.bamboo.unity

import java.io.Serializable

/**
 * 3D场景生命周期事件
 *
 * @property state 3D场景生命周期事件状态
 * Serializable, so that it can be broadcast to the app's other process.
 */
data class UnityLifecycleEvent(
    val state: Int,
) : Serializable
