/*
 * Hosts the QQ SDK sign-in: `onCreate` creates a `Tencent` instance and starts login. The SDK
 * result comes back through `onActivityResult` into `loginListener`. Each outcome is packed into a
 * `QQLoginParam` and broadcast to this app only, for the receiver `QQLogin.init` registered, and
 * the activity then finishes.
 */
package com.ralrotia.login.QQ;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.ralrotia.commonutils.log.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import framework.base.login.LoginContext;

public class QQLoginActivity extends Activity {

    /**
     * Outcome codes are 0 for success with the raw response JSON, 1 for error with its detail, and
     * 2 for cancel with neither JSON nor message.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            QQLoginParam param = new QQLoginParam();
            param.code = 0;
            param.json = o.toString();
            Intent intent = new Intent("qq.auth.login");
            // Limiting the broadcast to this package keeps the result inside the app.
            intent.setPackage(getPackageName());
            intent.putExtra("qq.broadcast.param", param);
            sendBroadcast(intent);
        }

        @Override
        public void onError(UiError uiError) {
            QQLoginParam param = new QQLoginParam();
            param.code = 1;
            param.json = "";
            param.message = uiError.errorDetail;
            Intent intent = new Intent("qq.auth.login");
            intent.setPackage(getPackageName());
            intent.putExtra("qq.broadcast.param", param);
            sendBroadcast(intent);
        }

        @Override
        public void onCancel() {
            QQLoginParam param = new QQLoginParam();
            param.code = 2;
            Intent intent = new Intent("qq.auth.login");
            intent.setPackage(getPackageName());
            intent.putExtra("qq.broadcast.param", param);
            sendBroadcast(intent);
        }

        @Override
        public void onWarning(int i) {
            Logger.i("QQLogin", "warning " + i);
        }
    };

    private Tencent tencent;

    private void startLogin() {
        // Requests the "all" scope; the return value is not acted on.
        if (tencent.login(this, "all", loginListener) == 0) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener runs, and so the broadcast is sent, before the activity finishes.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is not forced on Android 8.0, where a fixed orientation request can throw;
        // the override below also swallows such failures.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Without an app id or context the activity closes at once and no broadcast is sent, so
        // the waiting `QQLogin` callback never fires.
        if (LoginContext.getInstance().qqAppId != null && LoginContext.getInstance().context != null) {
            tencent = Tencent.createInstance(LoginContext.getInstance().qqAppId, LoginContext.getInstance().context);
            startLogin();
        } else {
            finish();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
