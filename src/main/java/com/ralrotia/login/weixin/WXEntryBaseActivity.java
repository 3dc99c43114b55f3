/*
 * Receives the intents WeChat delivers back to the app, both on creation and when an existing
 * instance is reused. Each intent is passed to a fresh `IWXAPI` with this activity as handler, so
 * `onResp` finishes it. The same intent is also passed to the shared api from `LoginContext` when
 * one is set. Finally its extras are rebroadcast under `ACTION_WX_ONRESULT` to this app.
 */
package com.ralrotia.login.weixin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import framework.base.login.LoginContext;

public class WXEntryBaseActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXEntryBaseActivity.class.getSimpleName();

    /**
     * Action of the rebroadcast; listeners get the incoming intent's extras unchanged.
     */
    public static final String ACTION_WX_ONRESULT = "ACTION_WX_ONRESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

        handleWXCallback(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleWXCallback(this, intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, baseReq.toString());
    }

    /**
     * Any response, whatever its type or error code, simply closes the activity.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in order inside one try, so an exception in an earlier step also skips the
     * broadcast.
     */
    private void handleWXCallback(IWXAPIEventHandler handler, Intent intent) {
        try {
            // A new api is built for each intent using the app id from `LoginContext`.
            IWXAPI api = WXAPIFactory.createWXAPI(this, LoginContext.getInstance().wxAppId, false);
            api.handleIntent(intent, handler);
            if (LoginContext.getInstance().getWxApi() != null) {
                LoginContext.getInstance().getWxApi().handleIntent(intent);
            }
            sendWXBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendWXBroadcast(Intent intent) {
        Intent copyIntent = new Intent(ACTION_WX_ONRESULT);
        copyIntent.setPackage(getPackageName());
        // `putExtras` copies all extras of the WeChat intent into the new broadcast.
        copyIntent.putExtras(intent);
        sendBroadcast(copyIntent);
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
