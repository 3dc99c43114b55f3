/*
 * Backend stand-in: the outside services that the app's libraries call at the server setting's
 * address, speaking JSON.
 * - Upgrade service, gray/queryStrategy: the seed's "upgrade" release is offered to the app id it
 *   names, as a strategy whose package (served at upgrade/<version>.apk, a placeholder file) is
 *   described by its size and MD5; the app itself decides whether it is newer. Another app id has
 *   no strategy.
 * - Hot-fix config service, GetConfig and its sealed form GetConfigEncrypted: each request's
 *   signatures are checked with the seed's "hotfix" app key, and the answer is that no patch
 *   waits. The sealed form opens the request's AES key with the service's RSA private key and
 *   seals the answer with the same keys.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class ServiceEndpoints {
    private static final String CONFIG = "trpc.rconfig.task_svr.GetConfigService/GetConfig";

    static void register(BackendServer server) {
        JsonObject release = server.data.root.getAsJsonObject("upgrade");
        byte[] apk = ("placeholder package " + release.get("versionName").getAsString() + " build "
                + release.get("buildNo").getAsInt()).getBytes(StandardCharsets.UTF_8);
        String apkPath = "upgrade/" + release.get("versionName").getAsString() + ".apk";
        server.onRaw(apkPath, call -> apk);
        server.onRaw("gray/queryStrategy", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            if (release.get("appId").equals(json(call.body).get("appId"))) {
                answer.add("data", strategy(release, apk, server.data.url("{server}/" + apkPath)));
            }
            return answer.toString().getBytes(StandardCharsets.UTF_8);
        });

        JsonObject hotfix = server.data.root.getAsJsonObject("hotfix");
        server.onRaw(CONFIG, call -> config(hotfix, json(call.body)).toString().getBytes(StandardCharsets.UTF_8));
        server.onRaw(CONFIG + "Encrypted", call -> sealedConfig(hotfix, json(call.body)));
    }

    private static JsonObject json(byte[] body) throws BackendServer.ApiError {
        try {
            return new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(BackendServer.TYPE_BUSINESS, 400, "bad request body");
        }
    }

    private static JsonObject strategy(JsonObject release, byte[] apk, String downloadUrl) {
        JsonObject apkInfo = new JsonObject();
        apkInfo.add("versionName", release.get("versionName"));
        apkInfo.add("buildNo", release.get("buildNo"));
        apkInfo.addProperty("apkSize", apk.length);
        apkInfo.addProperty("apkMd5", md5(apk));
        apkInfo.addProperty("downloadUrl", downloadUrl);
        JsonObject clientInfo = new JsonObject();
        clientInfo.add("title", release.get("title"));
        clientInfo.add("description", release.get("description"));
        JsonObject strategy = new JsonObject();
        strategy.addProperty("tacticsId", release.get("appId").getAsString() + "-" + release.get("buildNo").getAsInt());
        strategy.addProperty("status", 1);
        for (String field : new String[]{"updateTime", "popInterval", "popTimes", "remindType", "updateStrategy"}) {
            strategy.add(field, release.get(field));
        }
        strategy.add("apkBasicInfo", apkInfo);
        strategy.add("clientInfo", clientInfo);
        return strategy;
    }

    /** No patch for a signed request of the seed's app; ret_code 1 for another app, 2 for a bad signature. */
    private static JsonObject config(JsonObject hotfix, JsonObject request) {
        JsonObject clientInfo = request.getAsJsonObject("client_info");
        JsonObject answer = new JsonObject();
        answer.addProperty("ret_msg", "");
        answer.addProperty("is_next_encrypted", true);
        answer.add("config_list", new JsonArray());
        if (!hotfix.get("appId").getAsString().equals(text(clientInfo, "app_id"))) {
            answer.addProperty("ret_code", 1);
            answer.addProperty("ret_msg", "unknown app");
            return answer;
        }
        for (JsonElement element : request.getAsJsonArray("type_list")) {
            String digest = text(request, "seq") + "-" + text(request, "time_stamp") + "-" + text(clientInfo, "app_id")
                    + "-" + text(clientInfo, "uin") + "-" + text(element.getAsJsonObject(), "cookie");
            if (!hmac(digest, hotfix.get("appKey").getAsString()).equals(text(element.getAsJsonObject(), "sign"))) {
                answer.addProperty("ret_code", 2);
                answer.addProperty("ret_msg", "bad sign");
                return answer;
            }
        }
        answer.addProperty("ret_code", 0);
        return answer;
    }

    private static byte[] sealedConfig(JsonObject hotfix, JsonObject sealed) {
        try {
            Key privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(hotfix.get("privateKey").getAsString())));
            byte[] aesKey = cipher("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, privateKey,
                    Base64.getDecoder().decode(sealed.get("symmetric_key").getAsString()));
            Key aes = new SecretKeySpec(aesKey, "AES");
            byte[] request = cipher("AES/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, aes,
                    Base64.getDecoder().decode(sealed.get("req_info").getAsString()));
            JsonObject answer = config(hotfix, json(request));
            JsonObject content = new JsonObject();
            content.add("config_list", answer.remove("config_list"));
            answer.addProperty("symmetric_key", Base64.getEncoder().encodeToString(
                    cipher("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, privateKey, aesKey)));
            answer.addProperty("rsp_info", Base64.getEncoder().encodeToString(
                    cipher("AES/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, aes, content.toString().getBytes(StandardCharsets.UTF_8))));
            return answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field as text; a missing one reads "null", as the client formats it. */
    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "null" : value.getAsString();
    }

    private static byte[] cipher(String transformation, int mode, Key key, byte[] content) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, key);
        return cipher.doFinal(content);
    }

    private static String hmac(String content, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
