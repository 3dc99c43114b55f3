/*
 * Holds device identifiers that BeaconImpl.setDeviceInfo copies into BeaconReport. Any getter
 * returning null means that field is skipped and no SDK setter is called for it.
 */
package com.ralrotia.boot.beacon;

public class DeviceInfo {
    public String getAndroidId() {
        throw null;
    }

    public String getImei() {
        throw null;
    }

    public String getImei2() {
        throw null;
    }

    public String getImsi() {
        throw null;
    }

    public String getMac() {
        throw null;
    }

    public String getMeid() {
        throw null;
    }

    public String getModel() {
        throw null;
    }

    public String getOaid() {
        throw null;
    }

    public String getWifiMacAddress() {
        throw null;
    }

    public String getWifiSsid() {
        throw null;
    }
}
