/*
 * Maps an exception to an error code and a message for ApiException and CodeException, returning
 * null for every other exception type.
 */
package com.ralrotia.bamboo.util.ext

import app.net.ApiException
import app.net.model.ErrorResponse
import com.ralrotia.core_lib.coroutine.CodeException
import com.tencent.bamboo.R

fun Exception.getCode() : Int? =
    if (this is ApiException) {
        this.code
    } else if (this is CodeException) {
        this.code
    } else {
        null
    }

// 9002 表示网络错误
fun ApiException.getErrMsg() = if (type == ErrorResponse.TYPE_NETWORK){
    getString(R.string.network_err)
}else{
    // A null msg becomes an empty string, so getErrMsg never returns null.
    msg ?: ""
}
fun Exception.getFailMsg() : String? {
    return if (this is ApiException) {
        this.getErrMsg()
    } else if (this is CodeException) {
        this.msg
    } else {
        null
    }
}
