/*
 * Tells whether the app key of the device info singleton equals one of two fixed region codes,
 * fetching the singleton again on each call.
 */
package com.ralrotia.core_lib.event

import deviceinfo.DeviceInfoManager

object RegionUtil {

    fun isRegionCz(): Boolean {
        val deviceInfo :DeviceInfoManager= DeviceInfoManager.getInstance()
        return deviceInfo.appKey == "CZ";
    }


    fun isRegionZz(): Boolean {
        val deviceInfo :DeviceInfoManager= DeviceInfoManager.getInstance()
        return deviceInfo.appKey == "ZZ";
    }
}
