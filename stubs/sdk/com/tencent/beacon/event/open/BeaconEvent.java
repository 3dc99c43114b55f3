/*
 * Stand-in for the beacon SDK's event (not served): a code, its parameters, its type and whether
 * the action it reports succeeded.
 */
package com.tencent.beacon.event.open;

import java.util.Map;

public class BeaconEvent {
    public final String code;
    public final Map<String, String> params;
    public final EventType type;
    public final boolean isSucceed;

    private BeaconEvent(Builder builder) {
        code = builder.code;
        params = builder.params;
        type = builder.type;
        isSucceed = builder.isSucceed;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String code;
        private Map<String, String> params;
        private EventType type = EventType.NORMAL;
        private boolean isSucceed = true;

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder withType(EventType type) {
            this.type = type;
            return this;
        }

        public Builder withIsSucceed(boolean isSucceed) {
            this.isSucceed = isSucceed;
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
