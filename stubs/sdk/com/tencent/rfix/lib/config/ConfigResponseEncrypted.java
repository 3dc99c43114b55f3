/*
 * Stand-in for the hot-fix SDK's sealed config answer (not served): the result code and message in
 * clear, the AES-sealed config list and its AES key sealed with the service's private key (both
 * Base64).
 */
package com.tencent.rfix.lib.config;

import org.json.JSONObject;

public class ConfigResponseEncrypted {
    public int retCode;
    public String retMsg;
    public boolean isNextEncrypted;
    public String symmetricKey;
    public String rspInfo;

    public static ConfigResponseEncrypted fromJSONObject(JSONObject json) {
        ConfigResponseEncrypted response = new ConfigResponseEncrypted();
        response.retCode = json.optInt("ret_code");
        response.retMsg = json.optString("ret_msg");
        response.isNextEncrypted = json.optBoolean("is_next_encrypted");
        response.symmetricKey = json.optString("symmetric_key");
        response.rspInfo = json.optString("rsp_info");
        return response;
    }
}
