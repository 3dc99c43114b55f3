/*
 * Stand-in for the WeChat open SDK's response base class (sign-in service, not rebuilt).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** Result codes of a WeChat call. */
    public interface ErrCode {
        /**
         * Lacks the real SDK's ERR_COMM, ERR_SENT_FAILED and ERR_BAN.
         */
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
