/*
 * Runs QQ login in two hops. `init` must run first: it registers a receiver for the
 * "qq.auth.login" broadcast and creates the `Tencent` instance. `doLogin` then starts
 * `QQLoginActivity`, which broadcasts its outcome back to that receiver. On success, the token
 * JSON is parsed and stored in the "qq.login" preferences. The token is then applied to `Tencent`,
 * and the user profile is fetched before `callback` is called on the main thread. Failures call
 * `onFail` with code 1 for a missing parameter, 6 for malformed JSON, or the activity's own code.
 */
package com.ralrotia.login.QQ;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralrotia.commonutils.log.Logger;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import framework.base.login.LoginCallback;
import framework.base.login.LoginContext;
import framework.base.login.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 类描述 : QQ登录
 */

public class QQLogin {

    /**
     * Set by each `doLogin` call and read later by the receiver and the profile listener, so only
     * the most recent caller is notified.
     */
    private LoginCallback callback;
    /**
     * Created only in `init` when a context exists; `parseJson` and `getUserInfo` dereference it
     * without a null check.
     */
    private Tencent tencent;
    private IUiListener listener;

    public static final String KEY_TICKET_QQ_USE_KEY = "qq_login_use_key";
    public static final String KEY_TICKET_QQ_OPEN_KEY = "qq_login_open_key";
    public static final String KEY_TICKET_QQ_OPEN_ID = "qq_login_open_id";
    public static final String KEY_TICKET_QQ_OPEN_KEY_EXPIRES = "qq_login_open_key_expires";

    /**
     * Keys for the "qq.login" preferences file written by `storeQQInfo`; the expiry is stored as
     * an int, and the raw key holds the whole token JSON.
     */
    public static final String KEY_LAST_LOGIN_QQ_RAW = "KEY_LAST_LOGIN_QQ_RAW";
    public static final String KEY_LAST_LOGIN_QQ_OPEN_KEY = "last_login_qq_open_key";
    public static final String KEY_LAST_LOGIN_QQ_OPEN_ID = "last_login_open_id";
    public static final String KEY_LAST_LOGIN_QQ_OPEN_KEY_EXPIRES = "last_login_qq_open_key_expires";

    /**
     * Asks QQ for the profile using the token already set on `tencent`; all three outcomes end in
     * `onSuccess`, so login never fails at this stage, and on error or cancel `info` carries only
     * the token fields.
     */
    private void getUserInfo(final LoginInfo info) {
        IUiListener userInfoListener = new IUiListener() {
            @Override
            public void onComplete(final Object response) {
                // The JSON is read off the calling thread and the callback is posted to the main
                // looper, so `onSuccess` always runs on the UI thread.
                new Thread() {
                    public void run() {
                        final JSONObject jsonObject = (JSONObject) response;
                        info.rawJson = jsonObject.toString();
                        // `optString` returns an empty string for a missing key, so absent profile
                        // fields become "" rather than null.
                        info.avatarUrl = jsonObject.optString("figureurl_qq_2");
                        info.nickname = jsonObject.optString("nickname");
                        info.gender = jsonObject.optString("gender");
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(info);
                                }
                            }
                        });
                    }
                }.start();

            }

            @Override
            public void onError(UiError uiError) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onWarning(int i) {
                Logger.i("QQLogin", "warning " + i);
            }
        };
        // Without a context no request is sent and the callback is never called.
        if (LoginContext.getInstance().context != null) {
            UserInfo qqInfo = new UserInfo(LoginContext.getInstance().context, tencent.getQQToken());
            qqInfo.getUserInfo(userInfoListener);
        }
    }

    private BroadcastReceiver qqAuthLoginReceiver;

    /**
     * Stores the callback and only launches the activity; the result arrives later through the
     * receiver from `init`, and with no context nothing happens and the callback never fires.
     */
    public void doLogin(LoginCallback cb) {
        callback = cb;
        if (LoginContext.getInstance().context != null) {
            Intent myIntent = new Intent(LoginContext.getInstance().context, QQLoginActivity.class);
            // `NEW_TASK` is required because the stored context need not be an `Activity`.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LoginContext.getInstance().context.startActivity(myIntent);
        }
    }

    /**
     * Each call registers another receiver and replaces `tencent`, so it is meant to run once
     * before any `doLogin`.
     */
    public void init() {
        qqAuthLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra key must match the one `QQLoginActivity` uses when it broadcasts.
                QQLoginParam result = (QQLoginParam) intent.getSerializableExtra("qq.broadcast.param");
                if (result == null) {
                    if (callback != null) {
                        callback.onFail(1, "param empty");
                    }
                } else {
                    int errCode = result != null ? result.code : 1;
                    // Code 0 comes from the activity's `onComplete`; 1 (error, with its detail)
                    // and 2 (cancel, with a null message) are passed straight to `onFail`.
                    if (errCode == 0) {
                        try {
                            JSONObject obj = new JSONObject(result.json);
                            parseJson(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFail(6, e.toString());
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail(errCode, result.message);
                        }
                    }
                }

            }
        };
        if (LoginContext.getInstance().context != null) {
            IntentFilter qqAuthLoginFilter = new IntentFilter("qq.auth.login");
            // On Android 13 and later the export flag is given explicitly, and
            // `RECEIVER_NOT_EXPORTED` limits delivery to this app, which matches the activity's
            // `setPackage`.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                LoginContext.getInstance().context.registerReceiver(qqAuthLoginReceiver, qqAuthLoginFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                LoginContext.getInstance().context.registerReceiver(qqAuthLoginReceiver, qqAuthLoginFilter);
            }
            tencent = Tencent.createInstance(LoginContext.getInstance().qqAppId, LoginContext.getInstance().context);
        }

    }

    /**
     * A missing "openid", "access_token" or "expires_in" makes `getString` throw, which reports
     * `onFail(6)`; for example, an "expires_in" of "7200" yields `expiresIn` 7200.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            final LoginInfo info = new LoginInfo();
            info.openId = jsonObject.getString("openid");
            info.accessToken = jsonObject.getString("access_token");
            info.expiresIn = Integer.valueOf(jsonObject.getString("expires_in"));
            jsonObject.toString();
            // 将QQ登录的信息存储在本地
            storeQQInfo(jsonObject);

            // The token is applied to `tencent` only when all three values are present and the
            // expiry is nonzero; otherwise the profile request uses whatever token `tencent`
            // already holds.
            if (!TextUtils.isEmpty(info.accessToken) && info.expiresIn != 0 && !TextUtils.isEmpty(info.openId)) {
                tencent.setOpenId(info.openId);
                tencent.setAccessToken(info.accessToken, String.valueOf(info.expiresIn));
            }

            // Reached even when the token was not applied, so the callback still fires through the
            // profile listener.
            getUserInfo(info);

        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(6, e.toString());
            }
        }
    }

    // 将QQ登录的信息存储在本地
    private void storeQQInfo(JSONObject jsonObject) {
        // Writes synchronously with `commit`; if any key is missing, the exception is thrown
        // before `commit`, so nothing is stored.
        Context context = LoginContext.getInstance().context;
        SharedPreferences sp = context.getSharedPreferences("qq.login", Context.MODE_PRIVATE);
        try {
            sp.edit().putString(KEY_LAST_LOGIN_QQ_RAW, jsonObject.toString())
                    .putString(KEY_LAST_LOGIN_QQ_OPEN_ID, jsonObject.getString("openid"))
                    .putString(KEY_LAST_LOGIN_QQ_OPEN_KEY, jsonObject.getString("access_token"))
                    .putInt(KEY_LAST_LOGIN_QQ_OPEN_KEY_EXPIRES, Integer.valueOf(jsonObject.getString("expires_in")))
                    .commit();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
