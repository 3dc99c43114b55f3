/*
 * Stand-in for the push service SDK's message receiver (not served). A push arrives as a broadcast with
 * ACTION_MESSAGE and the extras EXTRA_KIND ("text", "showed" or "clicked"), EXTRA_MSG_ID and
 * EXTRA_CUSTOM_CONTENT, and is handed to the matching callback.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";

    @Override
    public void onReceive(Context context, Intent intent) {
        long msgId = intent.getLongExtra(EXTRA_MSG_ID, 0);
        String content = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        String kind = String.valueOf(intent.getStringExtra(EXTRA_KIND));
        // Only these three kinds reach a callback, and any other or missing kind is dropped.
        // onRegisterResult and the tag, account and attribute callbacks are never called from
        // here, while the SDK delivers those results to its receiver too.
        switch (kind) {
            case "text":
                onTextMessage(context, new XGPushTextMessage(content));
                break;
            case "showed":
                onNotificationShowedResult(context, new XGPushShowedResult(msgId, content));
                break;
            case "clicked":
                onNotificationClickedResult(context,
                        new XGPushClickedResult(msgId, NotificationAction.clicked.getType(), content));
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tagName, String taskId);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);
}
