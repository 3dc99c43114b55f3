/*
 * Stand-in for the X5 web SDK's ValueCallback: receives one value.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
