/*
 * Keeps login state in one eagerly built instance shared by the whole process. The app ids are
 * public fields that callers assign directly, while token and account go through static setters.
 * Both setters also store the application context taken from the context passed in, so these
 * setters never leave an Activity in the static instance.
 */
package framework.base.login;

import android.content.Context;

import com.ralrotia.login.weixin.WXLogin;

/**
 * What the third-party login helpers share: the application context, the WeChat and QQ app ids,
 * the WeChat login in progress, and the session token and account handed over at start.
 */
public class LoginContext {

    private static final LoginContext INSTANCE = new LoginContext();

    public Context context;
    public String wxAppId;
    public String qqAppId;
    private WXLogin wxApi;
    private String token = "";
    private String account = "";

    public static LoginContext getInstance() {
        return INSTANCE;
    }

    public WXLogin getWxApi() {
        return wxApi;
    }

    public static void setToken(Context context, String token) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.token = token;
    }

    public static void setAccount(Context context, String account) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.account = account;
    }
}
