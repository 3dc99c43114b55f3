/*
 * Exposes the R.id.decode_failed id as a constant set at class load.
 */
package com.ralrotia.qrcode;

public final class QrcodeIdsPrimary {
    public static final int resourceId;

    static {
        resourceId = R.id.decode_failed;
    }
}
