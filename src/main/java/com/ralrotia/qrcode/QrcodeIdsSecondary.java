/*
 * Exposes a fixed integer resource id as a constant set at class load.
 */
package com.ralrotia.qrcode;

public final class QrcodeIdsSecondary {
    public static final int resourceId;

    static {
        resourceId = 2131492965;
    }
}
