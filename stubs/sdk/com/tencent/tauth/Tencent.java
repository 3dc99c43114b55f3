/*
 * Stand-in for the QQ SDK's entry point (sign-in service, not rebuilt). There is no QQ on this
 * device: a login ends at once in onError, and no activity result comes from QQ.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    private static boolean permissionGranted;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // Always fails at once here; the QQ SDK opens a QQ or web sign-in.
        listener.onError(new UiError(-1, "QQ is not installed", "QQ is not installed"));
        return -1;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    /** The user's consent, which the SDK waits for before it reads the device. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Always false here; the QQ SDK delivers sign-in results.
        return false;
    }
}
