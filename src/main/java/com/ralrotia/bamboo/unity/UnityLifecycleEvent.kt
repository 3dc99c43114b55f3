package com.ralrotia.bamboo.unity

/**
 * 3D场景生命周期事件
 *
 * @property state 3D场景生命周期事件状态
 */
data class UnityLifecycleEvent(
    val state: Int,
)
