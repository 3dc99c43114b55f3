/*
 * Stand-in for the beacon SDK's event types (not served): uploaded at once or batched.
 */
package com.tencent.beacon.event.open;

public enum EventType {
    NORMAL, REALTIME
}
