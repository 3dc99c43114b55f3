/*
 * Stand-in for the QQ SDK's profile request (sign-in service, not rebuilt): QQ's servers cannot
 * be reached, so the request ends in onError.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        String reason = token.isSessionValid() ? "QQ cannot be reached" : "not signed in to QQ";
        listener.onError(new UiError(-1, reason, reason));
    }
}
