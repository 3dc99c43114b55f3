/*
 * Stand-in for the beacon SDK's report result (not served).
 */
package com.tencent.beacon.event.open;

public class EventResult {
    private final boolean success;

    EventResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
