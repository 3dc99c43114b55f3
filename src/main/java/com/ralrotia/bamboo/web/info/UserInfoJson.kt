/*
 * Copies six fields of the current user record into a new JSON object, under the key names the
 * page expects.
 */
package com.ralrotia.bamboo.web.info

import org.json.JSONObject
import java.util.HashMap

class UserInfoJson {
    fun getUserInfo(params: HashMap<String, String>): JSONObject {
        return JSONObject().apply {
            // Fetched on every call, so the result shows the user at call time.
            val userInfo = com.ralrotia.groupx.user.manager.getUserInfo()
            put("userId", userInfo.uid)
            put("userName", userInfo.nickName)
            put("headUrl", userInfo.headerUrl)
            put("phoneNumber", userInfo.phone)
            put("skey", userInfo.sKey)
            put("registerTime", userInfo.registerTime)
        }
    }
}
