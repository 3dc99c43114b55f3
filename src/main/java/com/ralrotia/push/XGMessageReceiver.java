/*
 * Receives TPNS callbacks and turns notification clicks, shown notifications and pass-through
 * messages into Bundles keyed by PushConst. It hands those Bundles to PushManager's message
 * listeners, and the remaining callbacks only write to the system log. Each of the three message
 * paths first sends a description of the incoming object to the lifecycle listeners through
 * writeLog, before any null check. Nothing is delivered unless PushManager has listeners
 * registered.
 */
package com.ralrotia.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGMessageReceiver extends XGPushBaseReceiver {

  /**
   * Every bundle carries a type, a push id and custom content; KEY_URI is never set here.
   */
  private Bundle getBundle(int type, String pushId, String customContent) {
    Bundle bundle = new Bundle();
    bundle.putInt(PushConst.KEY_TYPE, type);
    bundle.putString(PushConst.KEY_PUSH_ID, pushId);
    bundle.putString(PushConst.KEY_CUSTOM_CONTENT, customContent);
    return bundle;
  }

  @Override
  public void onNotificationClickedResult(Context context,
                                          XGPushClickedResult message) {

    // Logged even when message is null, using an empty description.
    PushManager.getInstance().writeLog(PushManager.TAG, "onNotificationClickedResult: " + (message != null ? message.toString() : ""));
    if (context != null && message != null) {
      // 通知被点击
      if (message.getActionType() == NotificationAction.clicked.getType()) {
        // Only the clicked action produces a bundle, typed TYPE_CLICK_RESULT, with the message id
        // turned into a string.
        Bundle bundle = getBundle(PushConst.TYPE_CLICK_RESULT, "" + message.getMsgId(), message.getCustomContent());
        PushManager.getInstance().notifyPushMessage(context, bundle);
      }
    }
  }

  @Override
  public void onUnregisterResult(Context context, int errorCode) { // 注销接口
    Log.i(PushManager.TAG, "onUnregisterResult");
  }

  @Override
  public void onSetTagResult(Context context, int errorCode, String tagName) { // 设置标签接口
    Log.i(PushManager.TAG, "onSetTagResult");
  }

  @Override
  public void onDeleteTagResult(Context context, int errorCode, String tagName) { // 删除标签回调
    Log.i(PushManager.TAG, "onDeleteTagResult");
  }

  @Override
  public void onNotificationShowedResult(Context context,
      XGPushShowedResult notifiShowedRlt) {

      PushManager.getInstance().writeLog(PushManager.TAG, "onNotificationShowedResult: " + (notifiShowedRlt != null ? notifiShowedRlt.toString() : ""));

      // Unlike the other paths, context is not checked here, so listeners may receive a null
      // context.
      if (notifiShowedRlt != null) {

          // Shown notifications reuse TYPE_TEXT_MESSAGE, so type alone does not tell them apart
          // from pass-through messages.
          Bundle bundle = getBundle(PushConst.TYPE_TEXT_MESSAGE, "" + notifiShowedRlt.getMsgId(), notifiShowedRlt.getCustomContent());
          PushManager.getInstance().notifyPushMessage(context, bundle);
      }
  }
  
  @Override
  public void onQueryTagsResult(Context context, int errorCode,
      String tagName, String taskId) {
    Log.i(PushManager.TAG, "onQueryTagsResult");
  }

  @Override
  public void onTextMessage(Context context, XGPushTextMessage message) {
      //  收到透传消息时调用

      PushManager.getInstance().writeLog(PushManager.TAG, "onTextMessage: " + (message != null ? message.toString() : ""));

      if (context != null && message != null) {

          if (message != null) {

              // Pass-through messages are given the push id "0" instead of a message id.
              Bundle bundle = getBundle(PushConst.TYPE_TEXT_MESSAGE, "0", message.getCustomContent());
              PushManager.getInstance().notifyPushMessage(context, bundle);
              // The same bundle is delivered a second time with a null context, so each message
              // listener receives onMessage twice for every pass-through message.
              PushManager.getInstance().notifyPushMessage(bundle);

          }
      }
  }

  @Override
  public void onRegisterResult(Context context, int errorCode,
      XGPushRegisterResult message) {
    // The registration outcome is handled by the callback passed in PushManager.initialize; this
    // receiver only logs it.
    Log.i(PushManager.TAG, "onRegisterResult");
  }

  @Override
  public void onSetAccountResult(Context context, int errorCode, String account) {
    Log.i(PushManager.TAG, "onSetAccountResult");
  }

  @Override
  public void onDeleteAccountResult(Context context, int errorCode, String account) {
    Log.i(PushManager.TAG, "onDeleteAccountResult");
  }

  @Override
  public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
    Log.i(PushManager.TAG, "onSetAttributeResult");
  }

  @Override
  public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
    Log.i(PushManager.TAG, "onDeleteAttributeResult");
  }
}
