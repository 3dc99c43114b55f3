/*
 * Builds a patch-config request from the stored config, the app version and RFixParams, posts it
 * as JSON over HTTP, and hands the parsed ConfigResponse to ConfigManager. run drives the order:
 * getConfigRequest, then getConfigResponse, then configManager.onGetConfigResponse, and it only
 * logs exceptions. Whether a request asks for an encrypted reply is kept in SharedPreferences
 * across runs. The flag starts as true and is replaced by each parsed response's isNextEncrypted.
 * Network failures become a ConfigResponse with a negative retCode rather than an exception.
 */
package com.tencent.rfix.lib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.rfix.lib.RFixParams;
import com.tencent.rfix.lib.debug.RFixDebug;
import com.tencent.rfix.loader.log.RFixLog;
import com.tencent.rfix.loader.utils.PatchFileUtils;
import com.tencent.rfix.loader.utils.PatchMD5Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class ConfigRequestTask implements Runnable {

    private static final String TAG = "RFix.ConfigRequestTask";

    public static final int OS_TYPE_ANDROID = 1;

    public static final int TYPE_PATCH_CONFIG = 1;

    /**
     * Used for both the connect and the read timeout, in milliseconds, so each phase may take up
     * to 15 000 ms.
     */
    private static final int REQUEST_TIMEOUT = 15 * 1000;

    /**
     * SharedPreferences file and key that hold the encryption flag between runs.
     */
    private static final String RFIX_CONFIG_ENCRYPT = "rfix_config_encrypt";
    private static final String KEY_CONFIG_ENCRYPT = "key_config_encrypt";

    private final Context context;
    /**
     * This value is not used when building the request; it is copied onto the response so
     * ConfigManager receives it.
     */
    private final boolean onlyConfig;
    private final RFixParams params;
    private final ConfigManager configManager;

    public ConfigRequestTask(Context context, boolean onlyConfig, RFixParams params, ConfigManager manager) {
        this.context = context;
        this.onlyConfig = onlyConfig;
        this.params = params;
        this.configManager = manager;
    }

    /**
     * Hashes the client info built from the request, stores the hash on request.clientInfoMD5 and
     * returns true when it differs from the saved value. It is called only after the identity and
     * OS fields are set. A null saved value, as when there is no current config, never equals the
     * new hash, so the request asks for a rematch.
     */
    private boolean forceRematch(ConfigRequest request, String lastClientInfoMD5) {
        String newClientInfoMD5 = PatchMD5Utils.getMD5(request.buildClientInfo().toString().getBytes());
        request.clientInfoMD5 = newClientInfoMD5;
        RFixLog.i(TAG, String.format("forceRematch lastClientInfoMD5=%s newClientInfoMD5=%s", lastClientInfoMD5, newClientInfoMD5));
        return !TextUtils.equals(lastClientInfoMD5, newClientInfoMD5);
    }

    private boolean getConfigEncrypt() {
        SharedPreferences preferences = context.getSharedPreferences(RFIX_CONFIG_ENCRYPT, Context.MODE_PRIVATE);
        // Defaults to true, so a device with nothing stored asks for an encrypted reply.
        return preferences.getBoolean(KEY_CONFIG_ENCRYPT, true);
    }

    private void setConfigEncrypt(boolean isNextEncrypted) {
        RFixLog.i(TAG, "setConfigEncrypt isNextEncrypted=" + isNextEncrypted);
        SharedPreferences preferences = context.getSharedPreferences(RFIX_CONFIG_ENCRYPT, Context.MODE_PRIVATE);
        // apply writes asynchronously; the value is read again by the next getConfigRequest.
        preferences.edit().putBoolean(KEY_CONFIG_ENCRYPT, isNextEncrypted).apply();
    }

    @Override
    public void run() {
        try {
            ConfigRequest request = getConfigRequest();
            ConfigResponse response = getConfigResponse(request);
            // Null only when the request is null, or when a 200 body is empty or fails to parse.
            // Network and parse exceptions instead come back as a non-null error response.
            if (response == null) {
                RFixLog.e(TAG, "ConfigUpdateTask config response is null!");
                return;
            }
            // Attaches the request and the flag so ConfigManager can see what was asked alongside
            // what came back.
            response.request = request;
            response.onlyConfig = onlyConfig;
            configManager.onGetConfigResponse(response);
        } catch (Exception e) {
            RFixLog.e(TAG, "ConfigUpdateTask exception!", e);
        }
    }

    protected ConfigRequest getConfigRequest() {
        // PatchConfig
        PatchConfig config = configManager.getCurrentConfig();
        // Both stay null when there is no current config, which sends no cookie and forces a
        // rematch.
        String cookie = null;
        String clientInfo = null;
        if (config != null) {
            cookie = config.cookie;
            clientInfo = config.clientInfo;
        }
        String appVersion = null;
        // If the package lookup fails, appVersion stays null and the request is still sent.
        try {
            //获取当前包名
            String packageName = context.getPackageName();
            //获取当前apk版本
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception ex) {
            //do nothing
        }
        // Request
        ConfigRequest request = new ConfigRequest();
        request.uin = params.userId;
        request.appId = params.appId;
        request.appKey = params.appKey;
        request.appVersion = appVersion;
        request.osType = OS_TYPE_ANDROID;
        request.osVersion = String.valueOf(Build.VERSION.SDK_INT);

        // Patch Config
        boolean forceRematch = forceRematch(request, clientInfo);
        ConfigRequest.Type configType = new ConfigRequest.Type();
        configType.type = TYPE_PATCH_CONFIG;
        configType.cookie = cookie;
        configType.forceRematch = forceRematch;
        request.addType(configType);

        // Uses the flag stored from the last parsed response, and true before any response has
        // been parsed.
        request.encrypted = getConfigEncrypt();
        request.useTestEnv = RFixDebug.isChecked("key_config_test_env");
        return request;
    }

    protected ConfigResponse getConfigResponse(ConfigRequest request) {
        if (null == request) {
            return null;
        }
        // Stays at success unless a non-200 status or an exception occurs.
        int retCode = ConfigResponse.RET_CODE_SUCCESS;
        int httpRespCode = 0;
        ConfigResponse response = null;
        HttpURLConnection urlConnection = null;
        OutputStream output = null;
        InputStream input = null;
        try {
            //build http url
            URL requestURL = new URL(request.getSpec());
            urlConnection = (HttpURLConnection) requestURL.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setConnectTimeout(REQUEST_TIMEOUT);
            urlConnection.setReadTimeout(REQUEST_TIMEOUT);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            output = urlConnection.getOutputStream();
            output.write(request.getHttpBody(context));
            //get response code
            httpRespCode = urlConnection.getResponseCode();
            // Only the host is logged, not the full request spec.
            RFixLog.i(TAG, String.format("getConfigResponse requestURL=%s", requestURL.getHost()));
            RFixLog.i(TAG, String.format("getConfigResponse responseCode=%s", httpRespCode));
            if (httpRespCode == HttpURLConnection.HTTP_OK) {
                //get http response string
                input = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets CRLF appended again; the JSON parser ignores this whitespace.
                    builder.append(line).append("\r\n");
                }
                String responseInfo = builder.toString();
                // Cleared so a 200 is never reported as httpRespCode; only a non-200 status
                // survives into an error response.
                httpRespCode = 0;
                // Decryption is chosen by the flag that was sent in the request, not by inspecting
                // the body.
                response = ConfigResponse.parseResponse(responseInfo, request.encrypted, context);
            } else {
                // For example, a 500 status ends with retCode -1002 and httpRespCode 500 in the
                // response built below.
                retCode = ConfigResponse.RET_CODE_HTTP_FAIL;
            }
        } catch (SocketTimeoutException e) {
            RFixLog.e(TAG, "getConfigResponse timeout!", e);
            // A timeout yields retCode -1001 with httpRespCode 0.
            httpRespCode = 0;
            retCode = ConfigResponse.RET_CODE_HTTP_TIMEOUT;
        } catch (Exception e) {
            RFixLog.e(TAG, "getConfigResponse fail!", e);
            httpRespCode = 0;
            retCode = ConfigResponse.RET_CODE_UNKNOWN;
        } finally {
            // Either stream may still be null here, depending on how far the try block got.
            PatchFileUtils.closeQuietly(output);
            PatchFileUtils.closeQuietly(input);
        }
        // Only a parsed response updates the stored flag. After a failure the next request uses
        // the same mode again.
        if (null != response) {
            setConfigEncrypt(response.isNextEncrypted);
        }
        // A response is built here only when something failed. A 200 whose body parses to null
        // keeps the success code, so null is returned.
        if (null == response && retCode != ConfigResponse.RET_CODE_SUCCESS) {
            response = new ConfigResponse();
            response.retCode = retCode;
            response.retMsg = "http request fail.";
            response.httpRespCode = httpRespCode;
        }
        return response;
    }
}
