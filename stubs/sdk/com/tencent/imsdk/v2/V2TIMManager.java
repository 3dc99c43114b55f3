/*
 * Stand-in for the IM SDK (a messaging service that is not rebuilt). It holds the listeners and the
 * signed-in user; the deliver and kick methods do what the IM service would do to this client,
 * for tests and the start command: hand a custom message to the listeners of the signed-in user,
 * or end the session because the user signed in elsewhere. Callbacks run on the main thread.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final int ERR_NOT_INITIALIZED = 1;
    private static final int ERR_INVALID_PARAMETERS = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private volatile V2TIMGroupListener groupListener;
    private volatile boolean initialized;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always returns true and ignores context, sdkAppID and config, whereas the real SDK sets up
     * its connection with them.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    /**
     * Signs in when the SDK is set up and both the user and the signature are given.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // No server checks userSig here: any non-empty pair signs in once initSDK has run, unlike
        // the real SDK, which verifies the signature.
        handler.post(() -> {
            if (!initialized) {
                callback.onError(ERR_NOT_INITIALIZED, "sdk not initialized");
            } else if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            } else {
                loginUser = userID;
                callback.onSuccess();
            }
        });
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.add(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /**
     * A one-to-one custom message reaches the signed-in user; false when nobody is signed in.
     */
    public boolean deliverC2CCustomMessage(String msgID, byte[] customData) {
        if (loginUser == null) {
            return false;
        }
        handler.post(() -> {
            for (V2TIMSimpleMsgListener listener : msgListeners) {
                // The sender is always a blank V2TIMUserInfo, where the real SDK passes the
                // sender's profile.
                listener.onRecvC2CCustomMessage(msgID, new V2TIMUserInfo(), customData);
            }
        });
        return true;
    }

    /**
     * Custom data the server sends to a group reaches the signed-in user; false when nobody is
     * signed in.
     */
    public boolean deliverGroupCustomData(String groupID, byte[] customData) {
        V2TIMGroupListener listener = groupListener;
        if (loginUser == null) {
            return false;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onReceiveRESTCustomData(groupID, customData);
            }
        });
        return true;
    }

    /**
     * The user signed in on another device: the session ends and the listeners are told.
     */
    public void kickOffline() {
        if (loginUser == null) {
            return;
        }
        loginUser = null;
        handler.post(() -> {
            for (V2TIMSDKListener listener : sdkListeners) {
                listener.onKickedOffline();
            }
        });
    }
}
