/*
 * Stand-in for the IM SDK's connection listener.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    /**
     * The same user signed in elsewhere, and this session ended.
     */
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
