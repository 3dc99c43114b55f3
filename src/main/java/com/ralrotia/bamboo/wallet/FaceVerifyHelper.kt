/*
 * Starts a face verification session with the Tencent cloud face SDK. It reads appId and licence
 * from the current environment and packs them with the caller's order, sign, faceId, userId and
 * nonce into the SDK's InputData. It then puts that InputData and a set of page and behaviour
 * flags into a Bundle and passes them to initAdvSdk. The outcome reaches the caller's
 * FaceVerifyCallback only through FaceVerifyLoginListener, which starts the actual verification
 * after the SDK login succeeds.
 */
package com.ralrotia.bamboo.wallet

import android.content.Context
import android.os.Bundle
import com.ralrotia.bamboo.base.EnvironmentManager
import com.ralrotia.bamboo.debug.DebugHelper
import com.ralrotia.commonutils.log.Logger
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

object FaceVerifyHelper {
    fun startFaceVerify(context: Context,
                        order: String,
                        sign: String,
                        faceId: String,
                        userId: String,
                        nonce: String,
                        callback: FaceVerifyCallback) {
        val appId = EnvironmentManager.getCurrentEnv().appId
        Logger.i("FaceVerifyHelper", "appId = $appId; order = $order; sign = $sign; faceId = $faceId; userId = $userId")

        // Arguments are positional and mostly Strings, so the order faceId, order, appId, "1.0.0",
        // nonce, userId, sign, mode, licence must match the SDK constructor exactly.
        val inputData = WbCloudFaceVerifySdk.InputData(
                faceId,  // 人脸id
                order,    // orderNo
                appId, "1.0.0",
                nonce,  // nonce
                userId, // userId
                sign,
                FaceVerifyStatus.Mode.GRADE,  // mode
                EnvironmentManager.getCurrentEnv().licence // licence
        )

        // 传入必要参数，启动sdk
        val meta = Bundle()
        meta.putSerializable("inputData", inputData)
        meta.putBoolean("showSuccessPage", false) //设置刷脸完成之后是否展示结果页面
        meta.putBoolean("showFailPage", false) //设置验证时候，是否展示失败页面
        meta.putString("colorMode", "black") //设置刷脸页面主题
        meta.putBoolean("videoUpload", true) //设置活体是否需要上传智能视频
        meta.putBoolean("isIpv6", false) //设置是否需要sdk进行网络检测并给出最佳协议ipv4和ipv6
        meta.putBoolean("playVoice", true) //设置刷脸页面是否需要动作提示语音
        meta.putBoolean("isSimpleMode", false) //设置刷脸页面是否是极简模式（只保留提示语+ 动作，弱化其他文案和提示）
        meta.putString("compareType", "idCard") //设置刷脸只做活体，还是活体+比对一起做
        // SDK logging is on only when the app is debuggable.
        meta.putBoolean("isEnableLog", DebugHelper.isDebuggable(context))

        Logger.i("FaceVerifyHelper", "WbCloudFaceVerifySdk initSdk")
        // Nothing is returned here; results come back through the listener.
        WbCloudFaceVerifySdk.getInstance().initAdvSdk(context,
            meta,
            FaceVerifyLoginListener(context, callback)
        )
    }
}
