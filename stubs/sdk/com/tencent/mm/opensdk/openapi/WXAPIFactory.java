/*
 * Stand-in for the WeChat open SDK's factory (sign-in service, not rebuilt). There is no WeChat
 * on this device: sendReq answers false. Intents read by handleIntent carry the command in the
 * extra "wx_command" and its data in "wx_message_ext" (show message) or "wx_err_code" and
 * "wx_auth_code" (sign-in answer).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature are ignored here; the real factory ties the API to appId and, when
     * checkSignature is true, checks WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Any non-null id counts as registered; nothing is sent to WeChat.
                return id != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int command = intent == null ? 0 : intent.getIntExtra("wx_command", 0);
                if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                    ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
                    req.message = new WXMediaMessage();
                    req.message.messageExt = intent.getStringExtra("wx_message_ext");
                    handler.onReq(req);
                    return true;
                }
                if (command == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp resp = new SendAuth.Resp();
                    resp.errCode = intent.getIntExtra("wx_err_code", 0);
                    resp.code = intent.getStringExtra("wx_auth_code");
                    handler.onResp(resp);
                    return true;
                }
                return false;
            }
        };
    }
}
