/*
 * Stand-in for the upgrade SDK's request builder (not served): a JSON body with the app's
 * identity (app id, user id, package, version code, build) and the call's own parameters, sent
 * with the app's extra headers.
 */
package com.tencent.upgrade.network;

import com.google.gson.JsonObject;
import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.core.GlobalValues;

import java.util.HashMap;
import java.util.Map;

public class HttpParamUtil {

    public static HttpPostParams getParamForRequestStrategy() {
        return build(new HashMap<>());
    }

    public static HttpPostParams getParamForRequestPatchInfo(Map<String, String> params) {
        return build(params);
    }

    private static HttpPostParams build(Map<String, String> params) {
        GlobalValues values = GlobalValues.instance;
        JsonObject body = new JsonObject();
        body.addProperty("appId", values.appId);
        body.addProperty("userId", values.userId);
        body.addProperty("packageName", values.context.getPackageName());
        body.addProperty("versionCode", values.currentVersionCode);
        body.addProperty("buildNo", values.currentBuildNo);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addProperty(param.getKey(), param.getValue());
        }
        return new HttpPostParams(body.toString(), new HashMap<>(values.extraHeaders));
    }
}
