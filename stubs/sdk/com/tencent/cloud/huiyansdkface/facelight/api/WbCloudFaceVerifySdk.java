/*
 * Stand-in for the face-verification SDK (a device and cloud service that is not rebuilt). It does
 * no face recognition: login checks that the order's parameters are all there, and verification
 * then finishes as passed for that order, signed with the order's sign, for the backend to check.
 * Listeners hear on the main thread, after the call returns.
 */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final String DOMAIN_PARAMS = "WBFaceErrorDomainParams";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputData loggedIn;

    public static class InputData implements Serializable {
        final String faceId;
        final String orderNo;
        final String appId;
        final String version;
        final String nonce;
        final String userId;
        final String sign;
        final FaceVerifyStatus.Mode mode;
        final String licence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.licence = licence;
        }

        String missing() {
            String[][] named = {{"faceId", faceId}, {"orderNo", orderNo}, {"appId", appId},
                    {"version", version}, {"nonce", nonce}, {"userId", userId}, {"sign", sign}};
            for (String[] each : named) {
                if (each[1] == null || each[1].isEmpty()) {
                    return each[0];
                }
            }
            return mode == null ? "mode" : null;
        }
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /**
     * @param data "inputData" holds the order; the other keys set the SDK's pages, which do not exist here
     */
    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = data.getSerializable("inputData");
        String missing = input instanceof InputData ? ((InputData) input).missing() : "inputData";
        loggedIn = missing == null ? (InputData) input : null;
        handler.post(() -> {
            if (missing == null) {
                listener.onLoginSuccess();
            } else {
                listener.onLoginFailed(new WbFaceError(DOMAIN_PARAMS, "params", "parameter missing",
                        missing + " is empty"));
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData input = loggedIn;
        loggedIn = null;
        handler.post(() -> listener.onFinish(input != null
                ? new WbFaceVerifyResult(true, input.sign, null)
                : new WbFaceVerifyResult(false, null, new WbFaceError(DOMAIN_PARAMS, "login",
                        "not logged in", "initAdvSdk has not succeeded"))));
    }
}
