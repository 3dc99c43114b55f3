/*
 * Stand-in for the hot-fix SDK's sealed config request (not served): the AES-sealed request, the
 * RSA-sealed AES key (both Base64) and the key version.
 */
package com.tencent.rfix.lib.config;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequestEncrypted {
    public String reqInfo;
    public String symmetricKey;
    public long encryptedVersion;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("req_info", reqInfo);
            json.put("symmetric_key", symmetricKey);
            json.put("encrypted_version", encryptedVersion);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
