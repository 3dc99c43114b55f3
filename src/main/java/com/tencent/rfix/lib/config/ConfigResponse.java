/*
 * Turns the config server's reply text into a ConfigResponse holding a return code, a message, the
 * next-encryption flag and a list of Config entries, each with its Resource items. parseResponse
 * picks the path. A plain reply goes straight to fromJSONObject. An encrypted reply goes through
 * parseConfigResponse, which decrypts a symmetric key with a public key read from an asset,
 * decrypts the payload with that key, and rebuilds plain JSON for fromJSONObject. httpRespCode,
 * onlyConfig and request are never parsed; ConfigRequestTask fills them in.
 */
package com.tencent.rfix.lib.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.rfix.loader.log.RFixLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponse {

    private static final String TAG = "RFix.ConfigResponse";

    public static final int EVENT_TYPE_UPDATE = 10;
    public static final int EVENT_TYPE_KEEP = 20;
    public static final int EVENT_TYPE_DELETE = 30;

    /**
     * Zero is also what optInt yields when ret_code is missing, so a reply without it reads as
     * success.
     */
    public static final int RET_CODE_SUCCESS = 0;

    // ConfigRequestTask
    public static final int RET_CODE_HTTP_FAIL = -1002;
    public static final int RET_CODE_HTTP_TIMEOUT = -1001;
    public static final int RET_CODE_UNKNOWN = -1009;

    public int retCode;
    public String retMsg;
    /**
     * True only for an instance built directly. fromJSONObject overwrites it with optBoolean,
     * which yields false when the field is absent, switching the next request to plain mode.
     */
    public boolean isNextEncrypted = true;
    /**
     * Never null; entries keep the order of the reply's config_list.
     */
    protected List<Config> configList = new ArrayList<>();

    // ConfigRequestTask
    public int httpRespCode;
    public boolean onlyConfig;
    public ConfigRequest request;

    /**
     * Any decode or charset failure is logged and yields null, so Config.content can be null.
     */
    private static String base64Decode(String input) {
        try {
            return new String(Base64.decode(input, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            RFixLog.e(TAG, "base64Decode fail!", e);
        }
        return null;
    }
    
    private static ConfigResponse parseConfigResponse(String responseInfo, Context context) throws JSONException, IOException {
        // The envelope carries retCode, retMsg and isNextEncrypted in clear, with the config list
        // inside the encrypted rspInfo.
        ConfigResponseEncrypted configResponseEncrypted = ConfigResponseEncrypted.fromJSONObject(new JSONObject(responseInfo));

        byte[] key = Base64.decode(configResponseEncrypted.symmetricKey, Base64.NO_WRAP);
        //load public key
        AssetManager assets = context.getAssets();
        // A missing asset throws IOException, which ConfigRequestTask reports as RET_CODE_UNKNOWN.
        InputStream stream = assets.open("rfix_config.pub");
        key = CryptoUtil.rsaDecrypt(key, CryptoUtil.parsePublicKey(PublicKeyReader.getPublicKey(stream)));
        byte[] content = Base64.decode(configResponseEncrypted.rspInfo, Base64.NO_WRAP);
        // The decrypted bytes are turned into text with the platform default charset.
        String decryptcontent = new String(CryptoUtil.aesDecrypt(content, key));
        RFixLog.i(TAG, String.format("parseConfigResponse rspInfoDecrypted=%s", decryptcontent));
        // Rebuilds the same shape as a plain reply, with the header from the envelope and
        // config_list from the payload, so both paths share fromJSONObject.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ret_code", configResponseEncrypted.retCode);
        jsonObject.put("ret_msg", configResponseEncrypted.retMsg);
        jsonObject.put("is_next_encrypted", configResponseEncrypted.isNextEncrypted);
        JSONObject config_list = new JSONObject(decryptcontent);
        // getJSONArray throws when config_list is absent, unlike the optJSONArray used for plain
        // replies.
        jsonObject.put("config_list", config_list.getJSONArray("config_list"));
        return ConfigResponse.fromJSONObject(jsonObject);
    }

    public static ConfigResponse fromJSONObject(JSONObject jsonObject) {
        try {
            ConfigResponse response = new ConfigResponse();
            response.retCode = jsonObject.optInt("ret_code");
            response.retMsg = jsonObject.optString("ret_msg");
            response.isNextEncrypted = jsonObject.optBoolean("is_next_encrypted");
            JSONArray jsonArray = jsonObject.optJSONArray("config_list");
            // A missing config_list gives size 0 and an empty configList, not a failure.
            int size = jsonArray != null ? jsonArray.length() : 0;
            for (int i = 0; i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Config cfg = parseConfig(object);
                response.configList.add(cfg);
            }
            return response;
        } catch (Exception ex) {
            RFixLog.e(TAG, "fromJSONObject fail!", ex);
        }
        return null;
    }

    /**
     * 解析config（可包含多个resource）
     */
    private static Config parseConfig(JSONObject jsonObject) throws JSONException {
        Config cfg = new Config();
        cfg.type = jsonObject.optInt("type");
        cfg.eventType = jsonObject.optInt("event_type");//事件类型，10：更新，20：保持，30：删除
        cfg.cookie = jsonObject.optString("cookie");
        cfg.versionId = jsonObject.optInt("version_id");
        cfg.versionType = jsonObject.optInt("version_type");
        String content = jsonObject.optString("content");//resource具体内容
        // content arrives base64-encoded and is stored decoded, or as null if decoding fails.
        content = base64Decode(content);
        cfg.content = content;
        // Resource
        JSONArray jsonArray = jsonObject.optJSONArray("resource_infos");
        int size = jsonArray != null ? jsonArray.length() : 0;
        for (int i = 0; i < size; i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            Config.Resource res = parseResource(object);
            cfg.resourceList.add(res);
        }
        return cfg;
    }

    public static ConfigResponse parseResponse(String responseInfo, boolean isEncrypted, Context context)
            throws JSONException, IOException {
        // A null or empty body returns null before any parsing.
        if (TextUtils.isEmpty(responseInfo)) {
            return null;
        }
        RFixLog.i(TAG, String.format("parseResponse responseInfo=%s", responseInfo));
        if (isEncrypted) {
            return parseConfigResponse(responseInfo, context);
        } else {
            return ConfigResponse.fromJSONObject(new JSONObject(responseInfo));
        }
    }

    private static Config.Resource parseResource(JSONObject jsonObject) {
        Config.Resource res = new Config.Resource();
        res.name = jsonObject.optString("resource_name");//补丁包name
        res.url = jsonObject.optString("cdn_url");//下载链接
        res.md5 = jsonObject.optString("md5");//补丁包的MD5
        res.downloadType = jsonObject.optInt("download_type");
        res.extInfo = jsonObject.optString("ext_info");
        return res;
    }

    /**
     * Linear scan returning the first entry of the type, or null if none matches.
     */
    public Config getConfig(int type) {
        for (Config config : this.configList) {
            if (config.type == type) {
                return config;
            }
        }
        return null;
    }

    /**
     * One config entry from the reply. eventType holds one of the EVENT_TYPE_ values, and
     * resourceList is never null.
     */
    public static class Config {
        public int type;
        public int eventType;
        public String cookie;
        public int versionId;
        public int versionType;
        public String content;
        public List<Resource> resourceList = new ArrayList<>();


        /**
         * One downloadable item of a config entry. Missing string fields are read as empty strings
         * by optString, not null.
         */
        public static class Resource {
            public String name;
            public String url;
            public String md5;
            public int downloadType;
            public String extInfo;
        }
    }
}
