/*
 * Handles requests that WeChat delivers to this app. For a show-message request, it reads the JSON
 * in messageExt into WXShowMessageData. It then opens SplashActivity, with jumpUrl as the intent
 * data when present, and closes itself. Other request types are ignored. A parse failure is
 * logged, and the splash screen still opens without a link.
 */
package com.tencent.bamboo.wxapi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ralrotia.bamboo.SplashActivity
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.login.weixin.WXEntryBaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : WXEntryBaseActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onReq(req: BaseReq) {

        when (req.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                // The type constant alone does not guarantee the request class, so the class is
                // checked before messageExt is read.
                if (req is ShowMessageFromWX.Req) {
                    val wxMsg: WXMediaMessage = req.message
                    val msgExt = wxMsg.messageExt
                    Logger.info(TAG, "extInfo:$msgExt")
                    val gWithNull: Gson = defaultGson()
                    var data: WXShowMessageData? = null
                    // Malformed JSON is caught and leaves data null, so the app still opens
                    // instead of crashing.
                    try {
                        data = gWithNull.fromJson<WXShowMessageData>(msgExt,
                            object : TypeToken<WXShowMessageData>() {}.type)
                    } catch (e: Exception) {
                        Logger.error("GsonExt", "fromJsonError null , e=$e")
                    }
                    var intent = Intent(this, SplashActivity::class.java)
                    if (data != null) {
                        // A missing or blank jumpUrl leaves the intent without data, so
                        // SplashActivity starts with no deep link.
                        if (!data.jumpUrl.isNullOrBlank()) {
                            intent.data = Uri.parse(data.jumpUrl)
                        }
                    }
                    startActivity(intent)
                    // Finishing right away keeps this entry activity out of the back stack after
                    // it hands off.
                    finish()
                }
            }
            else -> {

            }
        }
    }

    companion object {
        private const val TAG = "WXEntryActivity"
    }
}
