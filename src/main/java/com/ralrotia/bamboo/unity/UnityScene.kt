package com.ralrotia.bamboo.unity

/**
 * Match on value, not ordinal, because the ids have gaps (1, 100, 200).
 */
enum class UnityScene(val value: Int) {
    /**
     * unity 未定义场景
     */
    UnDefined(-1),
    /**
     * unity 无场景
     */
    EmptyScene(0),
    /**
     * unity AR场景
     */
    UnityShowAR(1),
    /**
     * unity 3D名片
     */
    Unity3DCard(100),
    /**
     * unity 展厅
     */
    UnityShowRoom(200);
}
