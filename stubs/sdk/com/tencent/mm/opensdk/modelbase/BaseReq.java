/*
 * Stand-in for the WeChat open SDK's request base class (sign-in service, not rebuilt).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** One of the ConstantsAPI commands. */
    public abstract int getType();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + getType() + "}";
    }
}
