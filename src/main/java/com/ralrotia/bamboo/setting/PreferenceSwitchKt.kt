/*
 * Lets callers test a preference switch, which counts as open only for On.
 */
package com.ralrotia.bamboo.setting

import common.user.comm.CommZtBaseUser

/**
 * 偏好开关是否开
 */
fun CommZtBaseUser.PreferenceSwitch.isOpen(): Boolean {
    return this == CommZtBaseUser.PreferenceSwitch.On
}

/** The property form GoodsRecentPurchaseBottomDialog reads. */
val CommZtBaseUser.PreferenceSwitch.isOpen: Boolean
    /**
     * The JvmName avoids a JVM signature clash with the isOpen function of the same name.
     */
    @JvmName("isOpenValue") get() = isOpen()
