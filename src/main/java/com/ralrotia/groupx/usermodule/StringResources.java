/*
 * Exposes string resource ids from the imported R class as int constants marked @StringRes, so
 * lint can check that callers pass them where a string resource is expected; each value is exactly
 * the R.string field it names.
 */
package com.ralrotia.groupx.usermodule;

import androidx.annotation.StringRes;

import com.tencent.bamboo.R;

public final class StringResources {
    /**
     * Carrier names by QuickLoginPhoneInfo.carrierType 1, 2 and 3.
     */
    @StringRes
    public static final int cmcc = R.string.carrier_cmcc;
    @StringRes
    public static final int cucc = R.string.carrier_cucc;
    @StringRes
    public static final int ctcc = R.string.carrier_ctcc;
    /**
     * Verification code button: before sending, each second of the countdown (one %d), and after it.
     */
    @StringRes
    public static final int getCodeText = R.string.login_get_code;
    @StringRes
    public static final int countdownFormat = R.string.login_code_countdown;
    @StringRes
    public static final int resendText = R.string.login_code_resend;
}
