/*
 * Logs the result of an IM SDK login under the shared IMManager tag, including the error code and
 * message when it fails.
 */
package com.ralrotia.bamboo.im

import com.ralrotia.commonutils.log.Logger
import com.tencent.imsdk.v2.V2TIMCallback

class LoginCallback: V2TIMCallback {
    override fun onError(code: Int, msg: String?) {
        Logger.error(IMManager.getTag(),
            "login Im error, errCode: $code, errMsg: $msg")
    }

    override fun onSuccess() {
        Logger.info(IMManager.getTag(), "login im success")
    }
}
