/*
 * Stand-in for the push service SDK (not served); there is no push service here. Registration issues
 * this install's device token (kept in the app's preferences) and answers on the main thread; the
 * bound account and phone number are kept, where a test can read them. Messages reach the app's
 * XGPushBaseReceiver as broadcasts.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Context context;
    public static volatile String account;
    public static volatile String phoneNumber;

    /**
     * Never calls onFail, while the SDK reports a failed registration there.
     */
    public static void registerPush(Context ctx, XGIOperateCallback callback) {
        context = ctx.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("tpns", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        final String issued = token;
        MAIN.post(() -> callback.onSuccess(issued, 0));
    }

    /** Null until registered. */
    public static Context getContext() {
        return context;
    }

    /** Refused until registered. */
    public static void bindAccount(Context ctx, String accountId, XGIOperateCallback callback) {
        if (ctx == null) {
            MAIN.post(() -> callback.onFail(accountId, -1, "not registered"));
            return;
        }
        account = accountId;
        MAIN.post(() -> callback.onSuccess(accountId, 0));
    }

    public static void delAccount(Context ctx, String accountId) {
        account = null;
    }

    public static void upsertPhoneNumber(Context ctx, String phone, XGIOperateCallback callback) {
        phoneNumber = phone;
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(phone, 0));
        }
    }
}
