/*
 * Stand-in for the beacon SDK's start options (not served): whether starting also starts the
 * QIMEI SDK.
 */
package com.tencent.beacon.event.open;

public class BeaconConfig {
    final boolean needInitQimei;

    private BeaconConfig(boolean needInitQimei) {
        this.needInitQimei = needInitQimei;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean needInitQimei = true;

        public Builder setNeedInitQimei(boolean needInitQimei) {
            this.needInitQimei = needInitQimei;
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig(needInitQimei);
        }
    }
}
