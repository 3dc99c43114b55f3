/*
 * Runs a WeChat OAuth login through the WeChat open SDK. Callers build a comma-separated scope
 * string, call init to create and register the API handle using the shared LoginContext app id,
 * and then call doLogin to send an authorization request. The activity that receives WeChat's
 * reply must pass its intent to handleIntent, which routes the SDK response into onResp. Each
 * result is reported to the stored LoginCallback, either as a LoginInfo holding the auth code or
 * as a numeric failure code.
 */
package com.ralrotia.login.weixin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import framework.base.login.LoginCallback;
import framework.base.login.LoginContext;
import framework.base.login.LoginInfo;

public class WXLogin implements IWXAPIEventHandler{


    private static final String TAG = WXLogin.class.getSimpleName();
    /**
     * Always starts with snsapi_userinfo, so each add method prefixes a comma; calling one twice
     * appends the same scope again.
     */
    private StringBuffer permission = new StringBuffer();
    private LoginCallback callback;


    private IWXAPI wxApi = null;
    public WXLogin(){
        permission.append("snsapi_userinfo");
    }

    public WXLogin addContactPermission(){
        permission.append(",snsapi_contact");
        return this;
    }

    public WXLogin addFriendPermission(){
        permission.append(",snsapi_friend");
        return this;
    }

    public WXLogin addMessagePermission(){
        permission.append(",snsapi_message");
        return this;
    }

    /**
     * Must run before doLogin or handleIntent, since both dereference wxApi and would throw
     * NullPointerException while it is still null.
     */
    public void init(){
        Context context = LoginContext.getInstance().context;
        wxApi = WXAPIFactory.createWXAPI(context, LoginContext.getInstance().wxAppId, false);
        wxApi.registerApp(LoginContext.getInstance().wxAppId);
    }

    public void doLogin(LoginCallback cb){
        // Only the latest callback is kept, so a result for an earlier request is delivered to
        // this one.
        this.callback = cb;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = permission.toString();
        req.state = "login_request";
        wxApi.sendReq(req);
    }

    public void handleIntent(Intent intent){
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp){
            handleAuth((SendAuth.Resp) baseResp);
        }
    }

    /**
     * Maps outcomes to failure codes: 3 for denied, 2 for cancelled, 4 for unsupported, and 5 for
     * OK without an auth code. Any other errCode hits default, so the callback is never called for
     * it.
     */
    private void handleAuth(SendAuth.Resp resp){
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (callback != null) {
                    callback.onFail(3, resp.errStr);
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (callback != null) {
                    callback.onFail(2, resp.errStr);
                }
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:
                if (callback != null) {
                    callback.onFail(4, resp.errStr);
                }
                break;

            case BaseResp.ErrCode.ERR_OK:
                if (!TextUtils.isEmpty(resp.code)) {
                    if (callback != null){
                        LoginInfo info = new LoginInfo();
                        info.code = resp.code;
                        callback.onSuccess(info);
                    }
                }
                else {
                    if (callback != null) {
                        callback.onFail(5, resp.errStr);
                    }
                }
                break;
            default:
                break;
        }
    }


}
