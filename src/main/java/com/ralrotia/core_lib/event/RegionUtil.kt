package com.ralrotia.core_lib.event

import app.base.info.BaseInfo

object RegionUtil {

    /**
     * Exact, case-sensitive match on appKey; any other key gives false.
     */
    fun isRegionCz(): Boolean {
        val deviceInfo :BaseInfo= BaseInfo.getInstance()
        return deviceInfo.appKey == "CZ";
    }


    fun isRegionZz(): Boolean {
        val deviceInfo :BaseInfo= BaseInfo.getInstance()
        return deviceInfo.appKey == "ZZ";
    }
}
