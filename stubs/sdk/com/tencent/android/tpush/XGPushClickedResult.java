/*
 * Stand-in for the push service SDK's notification action result (not served).
 */
package com.tencent.android.tpush;

/**
 * Lacks the SDK result's title and content getters.
 */
public class XGPushClickedResult {
    private final long msgId;
    private final long actionType;
    private final String customContent;

    public XGPushClickedResult(long msgId, long actionType, String customContent) {
        this.msgId = msgId;
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{" + msgId + ", " + actionType + ", " + customContent + '}';
    }
}
