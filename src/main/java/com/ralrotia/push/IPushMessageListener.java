/*
 * Single callback that receives a push message's extras along with a context to act on them.
 */
package com.ralrotia.push;

import android.content.Context;
import android.os.Bundle;

/**
 * 推送消息回调，bundle 的键见 PushConst
 */
public interface IPushMessageListener {

    void onMessage(Context context, Bundle extras);
}
