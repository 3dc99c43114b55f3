/*
 * Stand-in for the push service SDK's pass-through message (not served).
 */
package com.tencent.android.tpush;

/**
 * Lacks the SDK message's title and content getters.
 */
public class XGPushTextMessage {
    private final String customContent;

    public XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{" + customContent + '}';
    }
}
