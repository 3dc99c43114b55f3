/*
 * Links the SDK's two stages, login and then verification, to FaceVerifyCallback. A failed login
 * reports the SDK's reason, or a generic failure string when the SDK passes no error. A successful
 * login immediately starts verification with a result listener, which calls onSuccess for a
 * successful result and onError otherwise. Each branch here makes exactly one callback call.
 */
package com.ralrotia.bamboo.wallet

import android.content.Context
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.commonutils.log.Logger
import com.tencent.bamboo.R
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult

class FaceVerifyLoginListener(val context: Context, val callback: FaceVerifyCallback) : WbCloudFaceVerifyLoginListener {
    override fun onLoginFailed(error: WbFaceError?) {
        Logger.w("FaceVerifyHelper", "onLoginFailed")
        if (error == null) {
            Logger.e("FaceVerifyHelper", "sdk返回的error为空")
            callback.onError(getString(R.string.face_verified_failed))
            return
        }

        Logger.i("FaceVerifyHelper", "登录失败！domain = ${error.domain}; code = ${error.code}; desc = ${error.desc}; reason = ${error.reason}")

        // 参数错误
        if ("WBFaceErrorDomainParams" == error.domain) {
            Logger.i("FaceVerifyHelper", "传入参数有误")
        }
        // A parameter error only adds a log line; the SDK's reason is what the caller receives.
        callback.onError(error.reason)
    }

    override fun onLoginSuccess() {
        Logger.w("FaceVerifyHelper", "onLoginSuccess initSdk")
        // Verification reuses the context captured when FaceVerifyHelper built this listener.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, object : WbCloudFaceVerifyResultListener {
          override fun onFinish(result: WbFaceVerifyResult?) {
            if (result != null) {
              if (result.isSuccess) {
                Logger.i("FaceVerifyHelper", "刷脸成功！Sign = ${result.sign}; liveRate = ${result.liveRate}; similarity = ${result.similarity};")
                callback.onSuccess()
              } else {
                val error = result.error
                Logger.i("FaceVerifyHelper", "刷脸失败！ domain = ${error?.domain}; code = ${error.code}; desc = ${error.desc}; reason = ${error.reason}")

                // A compare-server failure only logs liveRate and similarity; the message sent is
                // unchanged.
                if ("WBFaceErrorDomainCompareServer" == error.domain) {
                  Logger.i("FaceVerifyHelper", "对比失败， liveRate = ${result.liveRate}; similarity = ${result.similarity}")
                }
                //网络错误
                if ("51100" == error.code) {
                  // Code "51100" gets the app's network error text instead of the SDK reason.
                  callback.onError(getString(R.string.network_err))
                } else {
                  callback.onError(error.reason)
                }
              }
            } else {
              Logger.i("FaceVerifyHelper", "sdk返回结果为空")
              // A null result is reported like a failure, with the generic message.
              callback.onError(getString(R.string.face_verified_failed))
            }
          }
        })
      }
}
