/*
 * Builds the body and the URL of a config fetch request. Callers fill the public client fields and
 * add one Type per wanted config, then call getHttpBody for the bytes to send and getSpec for the
 * address. toJSONObject adds the client info and, for each type, an HMAC-SHA256 signature keyed by
 * appKey over the sequence number, timestamp, appId, uin and the type's cookie. When encrypted is
 * set, that JSON is sealed with a fresh AES key, and the AES key is itself RSA-encrypted with a
 * public key read from the app's assets. A static counter numbers requests across all instances.
 */
package com.tencent.rfix.lib.config;

import android.content.Context;
import android.util.Base64;

import com.ralrotia.bamboo.base.EnvironmentManager;
import com.tencent.rfix.loader.log.RFixLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigRequest {

    private static final String TAG = "RFix.ConfigRequest";
    // The config service is the backend named by the server setting, for both environments.
    private static final String REQUEST_URL = "/trpc.rconfig.task_svr.GetConfigService/GetConfig";
    private static final String REQUEST_URL_TEST = REQUEST_URL;
    private static final String REQUEST_URL_ENCRYPTED = "/trpc.rconfig.task_svr.GetConfigService/GetConfigEncrypted";
    private static final String REQUEST_URL_ENCRYPTED_TEST = REQUEST_URL_ENCRYPTED;

    /**
     * Shared by all instances: each toJSONObject call, including the one inside getHttpBody, takes
     * the current value and then advances it by one, so the first request sends seq 0.
     */
    private static long sRequestSeq = 0;

    public int osType;

    public String osVersion;

    public String uin;

    public String appId;

    public String appVersion;

    public String appKey;

    public String clientInfoMD5;

    /**
     * Chooses both the body format in getHttpBody and the endpoint path in getSpec, so the body
     * and the URL stay consistent only if both are read under the same setting.
     */
    public boolean encrypted;

    /**
     * 是否使用测试环境
     */
    public boolean useTestEnv = false;

    /**
     * 请求信息（多类型）
     */
    protected List<Type> typeList = new ArrayList<>();

    public void addType(Type type) {
        // Types keep insertion order, and each one becomes a separately signed entry of type_list;
        // duplicates are not filtered out.
        typeList.add(type);
    }

    /**
     * Nests the OS type and version under "os"; if any put throws, the error is logged and null is
     * returned.
     */
    public JSONObject buildClientInfo() {
        JSONObject clientInfo;
        try {
            JSONObject os = new JSONObject();
            os.put("type", osType);
            os.put("version", osVersion);
            clientInfo = new JSONObject();
            clientInfo.put("uin", uin);
            clientInfo.put("app_id", appId);
            clientInfo.put("app_version", appVersion);
            clientInfo.put("os", os);
        } catch (Exception e) {
            clientInfo = null;
            RFixLog.e(TAG, "buildClientInfo fail!", e);
        }
        return clientInfo;
    }

    /**
     * The HMAC-SHA256 signature of content keyed by key, returned as lowercase hex. Returns null if signing throws, for example on a null argument.
     */
    protected String sign(String content, String key) {
        String signature = null;
        try {
            byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8);
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Mac hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA256");
            hmac.init(signingKey);
            byte[] signed = hmac.doFinal(contentBytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : signed) {
                // OR-ing in 0x100 forces three hex digits, and substring keeps the last two with a
                // leading zero, e.g. byte 0x0A gives "10a" and then "0a"; the 32-byte MAC thus
                // becomes 64 characters.
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            signature = sb.toString().toLowerCase();
        } catch (Exception e) {
            RFixLog.e(TAG, "encrypt exception!", e);
        }
        return signature;
    }

    /**
     * Serializes toJSONObject, which uses up one sequence number, and then returns either the raw
     * bytes or the encrypted wrapper JSON.
     */
    public byte[] getHttpBody(Context context) throws NoSuchAlgorithmException, IOException {
        String requestInfo = toJSONObject().toString();
        RFixLog.i(TAG, "getHttpBody  encrypted = " + encrypted
                + ", requestInfo=" + requestInfo);
        if (encrypted) {
            return getRequestEncrypt(requestInfo, context);
        }
        return requestInfo.getBytes();
    }

    private byte[] getRequestEncrypt(String requestInfo, Context context)
            throws NoSuchAlgorithmException, IOException {
        ConfigRequestEncrypted requestEncrypted = new ConfigRequestEncrypted();
        // A new AES key is generated per request, and it is sent only in RSA-encrypted form, next
        // to the ciphertext.
        Key aesKey = CryptoUtil.genAesKey();
        //AES加密reqInfo字段
        byte[] aesEncrypt = CryptoUtil.aesEncrypt(requestInfo.getBytes(), aesKey);
        requestEncrypted.reqInfo = new String(Base64.encode(aesEncrypt, Base64.NO_WRAP));
        //RSA加密symmetricKey字段
        String rsaKeyStr = PublicKeyReader.getPublicKey(context.getAssets().open("rfix_config.pub"));
        PublicKey rsaKey = CryptoUtil.parsePublicKey(rsaKeyStr);
        byte[] encryptedKeyBase64 = CryptoUtil.rsaEncrypt(aesKey.getEncoded(), rsaKey);
        requestEncrypted.symmetricKey = new String(Base64.encode(encryptedKeyBase64, Base64.NO_WRAP));
        requestEncrypted.encryptedVersion = 1632294000L;

        String requestEncryptStr = requestEncrypted.toJSONObject().toString();
        return requestEncryptStr.getBytes();
    }

    /**
     * Appends the plain or the encrypted GetConfig path to the server base URL, matching the body
     * that getHttpBody builds under the same encrypted flag.
     */
    public String getSpec() {
        String server = EnvironmentManager.INSTANCE.getServerUrl();
        if (encrypted) {
            return server + (useTestEnv ? REQUEST_URL_ENCRYPTED_TEST : REQUEST_URL_ENCRYPTED);
        }
        return server + (useTestEnv ? REQUEST_URL_TEST : REQUEST_URL);
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            // The post-increment means this request uses the old counter value; the same seq and
            // timestamp go into every entry's digest and are also sent at top level.
            long seq = sRequestSeq++;
            long timestamp = System.currentTimeMillis();
            JSONArray array = new JSONArray();
            for (Type type : typeList) {
                // For seq 3, timestamp 1000, appId "a", uin "u" and cookie "c", the digest is
                // "3-1000-a-u-c"; a null field is formatted as "null".
                String msgDigest = String.
                        format("%s-%s-%s-%s-%s",
                                seq,
                                timestamp,
                                appId,
                                uin,
                                type.cookie);
                // sign returns null when appKey is null or when signing fails.
                String signature = sign(msgDigest, appKey);
                JSONObject reqInfo = new JSONObject();
                reqInfo.put("type", type.type);
                reqInfo.put("cookie", type.cookie);
                reqInfo.put("force_rematch", type.forceRematch);
                reqInfo.put("sign", signature);
                array.put(reqInfo);
            }
            jsonObject = new JSONObject();
            jsonObject.put("client_info", buildClientInfo());
            jsonObject.put("type_list", array);
            jsonObject.put("sdk_version", "0.8.4");
            jsonObject.put("seq", seq);
            jsonObject.put("time_stamp", timestamp);
        } catch (Exception e) {
            // On an exception, whatever was assigned to jsonObject is returned, which is null if
            // the failure came before its creation; the sequence number is consumed either way.
            RFixLog.e(TAG, "toJSONObject fail!", e);
        }
        return jsonObject;
    }

    /**
     * 获取配置类型
     */
    public static class Type {

        /**
         * 请求类型值
         */
        public int type;

        /**
         * Sent in the entry and also used as the last part of its signed digest, so it must be set
         * before serializing.
         */
        public String cookie;

        /**
         * Sent as force_rematch for this type only.
         */
        public boolean forceRematch;
    }
}
