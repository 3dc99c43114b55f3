package com.ralrotia.bamboo.wallet

import xplan.zz.user.fcgi.FcgiZzUserInfo

/**
 * What a face check starts with. The token is also the face order number that submit and reset
 * send back.
 */
class FaceVerifyResult(rsp: FcgiZzUserInfo.QueryTencentCloudFaceIdRsp) {
    val token: String = rsp.token
    val faceOrder: String = rsp.token
    val nonce: String = rsp.nonce
    val sign: String = rsp.sign
}
