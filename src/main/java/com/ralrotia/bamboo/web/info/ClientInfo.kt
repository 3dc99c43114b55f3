/*
 * Builds JSON objects that describe the client: status bar height with a platform tag, device
 * parameters, and the app version names. Each call returns a new object.
 */
package com.ralrotia.bamboo.web.info

import com.ralrotia.bamboo.upgrade.AppVersionHelper
import com.ralrotia.bamboo.util.StatusBarHelper
import com.ralrotia.bamboo.util.ext.pxToDp
import com.ralrotia.commonutils.AppContextHolder
import deviceinfo.DeviceInfoManager
import org.json.JSONObject

/**
 * 客户端信息
 */
class ClientInfo {

    fun getStatusBarInfo(): JSONObject {
        return JSONObject().apply {
            // The height is read in pixels and converted to dp.
            put("statusBarHeight", StatusBarHelper.getStatusBarHeight(AppContextHolder.getAppContext()).pxToDp())
            put("PL", "Android")
        }
    }

    fun getBaseInfo(): JSONObject {
        return JSONObject().apply {
            // A null parameter string is stored as empty, because put with null would drop the
            // key.
            put("dua", DeviceInfoManager.getInstance().params ?: "")
        }
    }

    fun getVersionInfo(): JSONObject {
        val version = AppVersionHelper.instance
        return JSONObject().apply {
            put("shortVersion", version.getVersionName())
            put("version", version.getBuildVersion())
        }
    }
}
