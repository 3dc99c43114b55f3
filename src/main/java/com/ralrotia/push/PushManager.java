/*
 * Process-wide wrapper around the TPNS push SDK and its vendor channels. initialize must run once
 * before anything else. It copies vendor app ids and keys from manifest meta-data into
 * XGPushConfig, registers with TPNS, resolves a vendor channel token for the lifecycle listeners,
 * and watches activities to clear notifications and badges when the app comes back to the
 * foreground. An account bound before registration succeeds is held in uid and bound in the
 * success callback. XGMessageReceiver calls notifyPushMessage and writeLog, which fan out to the
 * two listener lists, and each list is guarded by synchronizing on itself.
 */
package com.ralrotia.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;

public class PushManager {
    public static final String TAG = "PushManager";

    private Context context;
    /**
     * uid holds an account waiting for registration; xgToken is the TPNS token from the last
     * successful registration.
     */
    private String uid, xgToken;
    /**
     * hasInitialized guards initialize against repeat calls; isRegistered decides whether
     * bindAccount binds now or defers.
     */
    private boolean hasInitialized, isRegistered;
    /**
     * Started minus stopped activities; reaching 1 on a start marks the app entering the
     * foreground.
     */
    private int foregroundActivities;
    /**
     * Whether the most recently stopped activity stopped for a configuration change; the next
     * start reads it.
     */
    private boolean isChangingConfiguration;

    private final ArrayList<IPushLifecycleListener> pushLifeCycleListeners = new ArrayList<>();
    private final ArrayList<IPushMessageListener> pushMessageListeners = new ArrayList<>();

    private static class SingletonHolder {
        private static final PushManager INSTANCE = new PushManager();
    }

    public static PushManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PushManager() {
        foregroundActivities = 0;
    }

    public void initialize(Context context) {
        // Later calls return immediately, so the first context passed is the one kept.
        if (hasInitialized) {
            return;
        }

        this.context = context;
        hasInitialized = true;

        XGPushConfig.enablePullUpOtherApp(context, false);

        try {
            // If the application has no meta-data, metaData is null and the exception is caught
            // and printed; the registration below still runs.
            final ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);

            String xiaomiAppId = appInfo.metaData.getString("push_xiaomi_appid");
            XGPushConfig.setMiPushAppId(this.context, xiaomiAppId);

            String xiaomiAppKey = appInfo.metaData.getString("push_xiaomi_appkey");
            XGPushConfig.setMiPushAppKey(this.context, xiaomiAppKey);

            String meizuAppId = appInfo.metaData.getString("push_meizu_appid");
            XGPushConfig.setMzPushAppId(this.context, meizuAppId);

            String meizuAppKey = appInfo.metaData.getString("push_meizu_appkey");
            XGPushConfig.setMzPushAppKey(this.context, meizuAppKey);

            String oppoAppKey = appInfo.metaData.getString("push_oppo_appkey");
            XGPushConfig.setOppoPushAppId(this.context, oppoAppKey);

            String oppoAppSecret = appInfo.metaData.getString("push_oppo_appsecret");
            XGPushConfig.setOppoPushAppKey(this.context, oppoAppSecret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turns on the vendor channels configured above before registering.
        XGPushConfig.enableOtherPush(this.context, true);

        // 初始化TPNS
        XGPushManager.registerPush(this.context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                // tokenType values match PushConst: 1 Xiaomi, 2 Huawei, 3 Meizu, 4 OPPO, 5 vivo.
                int tokenType = 0;

                isRegistered = true;
                // The first callback argument is kept as the TPNS token.
                xgToken = o.toString();

                //依次尝试获取各厂商通道的token
                String token = MiPushClient.getRegId(context);
                // Channels are tried in the order Xiaomi, Meizu, vivo, OPPO. Each later step runs
                // only while the token is still empty and overwrites tokenType, so tokenType names
                // the channel that supplied a non-empty token.
                if (TextUtils.isEmpty(token)) {
                    token = com.meizu.cloud.pushsdk.PushManager.getPushId(context);
                    tokenType = 3;
                } else {
                    tokenType = 1; //小米
                }
                if (TextUtils.isEmpty(token)) {
                    token = PushClient.getInstance(context).getRegId();
                    tokenType = 5;
                }
                if (TextUtils.isEmpty(token)) {
                    token = HeytapPushManager.getRegisterID();
                    tokenType = 4;
                }

                // The last fallback asks TPNS for its own vendor token and maps the type string; a
                // null or unlisted type leaves the token empty.
                if (TextUtils.isEmpty(token)) {
                    String otherToken = XGPushConfig.getOtherPushToken(context);
                    String otherPushType = XGPushConfig.getOtherPushType(context);
                    if (otherPushType != null) {
                        switch (otherPushType) {
                            case "huawei":
                                token = otherToken;
                                tokenType = 2; //华为
                                break;
                            case "xiaomi":
                                token = otherToken;
                                tokenType = 1; //小米
                                break;
                            case "oppo":
                                token = otherToken;
                                tokenType = 4;
                                break;
                            case "vivo":
                                token = otherToken;
                                tokenType = 5;
                                break;
                            case "meizu":
                                token = otherToken;
                                tokenType = 3;
                                break;
                        }
                    }
                }
                // Listeners hear of success only when some channel produced a token; without one
                // nothing is reported, though xgToken is still stored.
                if (!TextUtils.isEmpty(token)) {
                    synchronized (pushLifeCycleListeners) {
                        for (IPushLifecycleListener pushLifeCycleListener : pushLifeCycleListeners) {
                            pushLifeCycleListener.onRegisterSuccess(token, tokenType, xgToken);
                        }
                    }
                }

                // Performs the account binding that bindAccount deferred before registration
                // succeeded.
                if (uid != null) {
                    bindXGAccount(uid);
                }
            }

            @Override
            public void onFail(Object o, int code, String message) {
                // After a failure, later bindAccount calls defer again.
                isRegistered = false;

                synchronized (pushLifeCycleListeners) {
                    for (IPushLifecycleListener pushLifeCycleListener : pushLifeCycleListeners) {
                        pushLifeCycleListener.onRegisterFail(code, message);
                    }
                }
            }
        });

        // The activity callbacks are registered on the Application, so any context passed in works
        // as long as its application context is the Application.
        Application application = (Application) (this.context.getApplicationContext());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                foregroundActivities++;
                // Foreground entry is the 0 to 1 transition. Example: rotating the only activity
                // stops it (count 0, flag true) and starts the new one (count 1), and the flag
                // skips clearing; returning from the home screen with the flag false clears
                // notifications and resets the badge.
                if (foregroundActivities == 1 && !isChangingConfiguration) {
                    PushUtils.cancelNotification(context);
                    Badges.getInstance().resetBadgeCount(context);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                foregroundActivities--;
                // Recorded on every stop and read by the next start.
                isChangingConfiguration = activity.isChangingConfigurations();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Adding the same listener twice has no effect.
     */
    public void addPushLifecycleListener(IPushLifecycleListener listener) {
        synchronized (pushLifeCycleListeners) {
            if (!pushLifeCycleListeners.contains(listener)) {
                pushLifeCycleListeners.add(listener);
            }
        }
    }

    /**
     * This overload takes a lifecycle listener and removes it from the lifecycle list.
     */
    public void removePushMessageListener(IPushLifecycleListener listener) {
        synchronized (pushLifeCycleListeners) {
            pushLifeCycleListeners.remove(listener);
        }
    }

    public void addPushMessageListener(IPushMessageListener listener) {
        synchronized (pushMessageListeners) {
            if (!pushMessageListeners.contains(listener)) {
                pushMessageListeners.add(listener);
            }
        }
    }

    public void removePushMessageListener(IPushMessageListener listener) {
        synchronized (pushMessageListeners) {
            pushMessageListeners.remove(listener);
        }
    }

    /**
     * Delivers on the calling thread while holding the list lock.
     */
    void notifyPushMessage(Context context, Bundle extras) {
        synchronized (pushMessageListeners) {
            for (IPushMessageListener pushMessageListener : pushMessageListeners) {
                pushMessageListener.onMessage(context, extras);
            }
        }
    }

    /**
     * Same delivery with a null context, so listeners have to accept null.
     */
    void notifyPushMessage(Bundle extras) {
        synchronized (pushMessageListeners) {
            for (IPushMessageListener pushMessageListener : pushMessageListeners) {
                pushMessageListener.onMessage(null, extras);
            }
        }
    }

    /**
     * Log lines go to the lifecycle listeners' onLog rather than to the system log.
     */
    void writeLog(String title, String message) {
        synchronized (pushLifeCycleListeners) {
            for (IPushLifecycleListener pushLifeCycleListener : pushLifeCycleListeners) {
                pushLifeCycleListener.onLog(title, message);
            }
        }
    }

    public String getXgToken() {
        return xgToken;
    }

    /**
     * Uses the SDK's stored context rather than the one from initialize, and passes no result
     * callback.
     */
    public void bindPhone(String phone) {
        XGPushManager.upsertPhoneNumber(XGPushManager.getContext(), phone, null);
    }

    /**
     * Before registration succeeds only the latest uid is kept; an earlier pending uid is
     * overwritten.
     */
    public void bindAccount(String uid) {
        if (isRegistered) {
            bindXGAccount(uid);
        } else {
            this.uid = uid;
        }
    }

    /**
     * The outcome goes to every lifecycle listener through onBindAccount, with an empty message on
     * success.
     */
    private void bindXGAccount(String accountUID) {
        XGPushManager.bindAccount(XGPushManager.getContext(), accountUID, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                synchronized (pushLifeCycleListeners) {
                    for (IPushLifecycleListener pushLifeCycleListener : pushLifeCycleListeners) {
                        pushLifeCycleListener.onBindAccount(true, i, "");
                    }
                }
            }

            @Override
            public void onFail(Object o, int i, String s) {
                synchronized (pushLifeCycleListeners) {
                    for (IPushLifecycleListener pushLifeCycleListener : pushLifeCycleListeners) {
                        pushLifeCycleListener.onBindAccount(false, i, s);
                    }
                }
            }
        });
    }

    /**
     * Unbinds directly, without checking registration or clearing a pending uid.
     */
    public void delAccount(String uid) {
        XGPushManager.delAccount(XGPushManager.getContext(), uid);
    }
}
