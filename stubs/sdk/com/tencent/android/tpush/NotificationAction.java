/*
 * Stand-in for the push service SDK's notification actions (not served).
 */
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
