/*
 * Implementers must supply all four callbacks, including failure and log reporting; each failure
 * carries a numeric code and a message.
 */
package com.ralrotia.push;

/**
 * 推送注册、账号绑定和日志回调
 */
public interface IPushLifecycleListener {

    /**
     * tokenType 取 PushConst.TOKEN_TYPE_*
     */
    void onRegisterSuccess(String token, int tokenType, String xgToken);

    void onRegisterFail(int code, String message);

    void onBindAccount(boolean success, int code, String message);

    void onLog(String title, String message);
}
