/*
 * Stand-in for the upgrade SDK's strategy request (not served): asks the upgrade service, at the
 * backend named by the server setting, for this app's strategy. An answer with no strategy means
 * there is none to offer.
 */
package com.tencent.upgrade.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotia.bamboo.base.EnvironmentManager;
import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.bean.HttpResult;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.callback.UpgradeStrategyRequestCallback;
import com.tencent.upgrade.network.HttpParamUtil;
import com.tencent.upgrade.util.HttpUtil;
import com.tencent.upgrade.util.LogUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UpgradeRequest {
    private static final String TAG = "UpgradeRequest";
    private final boolean debugMode;
    private Map<String, String> extraHeaders = new HashMap<>();

    public UpgradeRequest(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setExtraHeaders(Map<String, String> headers) {
        extraHeaders = headers;
    }

    public void request(UpgradeStrategyRequestCallback callback) {
        // The address is built from the app's own server setting, unlike the SDK, which cannot
        // reach app classes and asks its own upgrade service.
        String url = EnvironmentManager.INSTANCE.getServerUrl() + "/gray/queryStrategy";
        HttpPostParams params = HttpParamUtil.getParamForRequestStrategy();
        params.headers.putAll(extraHeaders);
        if (debugMode) {
            params.print();
        }
        HttpUtil.post(url, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d(TAG, "strategy answer: " + result);
                Type type = new TypeToken<HttpResult<UpgradeStrategy>>() { }.getType();
                HttpResult<UpgradeStrategy> answer;
                try {
                    answer = new Gson().fromJson(result, type);
                } catch (RuntimeException e) {
                    answer = null;
                }
                if (answer == null || answer.getCode() != 0) {
                    callback.onFail("server err," + result);
                } else if (answer.getData() == null) {
                    callback.onReceivedNoStrategy();
                } else {
                    callback.onReceiveStrategy(answer.getData());
                }
            }

            @Override
            public void onFail(int code, String message) {
                callback.onFail("http err," + message);
            }
        });
    }
}
