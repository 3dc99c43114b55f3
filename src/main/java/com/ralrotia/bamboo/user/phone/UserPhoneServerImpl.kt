/*
 * Implements UserPhoneServer as one shared instance whose three suspend methods all follow the
 * same pattern. Each builds an uncached Request for a server path and attaches a built request
 * message. It also attaches a callback that owns the coroutine continuation, lets interceptors see
 * the request, and then sends it. The caller stays suspended until the callback resumes it with
 * the parsed response or an ApiException.
 */
package com.ralrotia.bamboo.user.phone

import common.user.mvp.MvpZtBaseUser
import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import xplan.zz.user.fcgi.FcgiZzUserInfo
import kotlin.coroutines.suspendCoroutine

/**
 * The private constructor leaves the companion's instance as the only way to obtain this object.
 */
internal class UserPhoneServerImpl private constructor() : UserPhoneServer {

    companion object {
        val instance: UserPhoneServer = UserPhoneServerImpl()
    }

    override suspend fun changeUserPhone(phone: String): FcgiZzUserInfo.ChangeUserPhoneRsp {
        return suspendCoroutine { continuation ->
            Request("zz/user/ChangeUserPhone").apply {
                setCacheEnabled(false)
                setBody(FcgiZzUserInfo.ChangeUserPhoneReq.newBuilder().let {
                    it.phone = phone
                    it.build()
                })
                // The callback is attached before sending because it holds the continuation, and
                // nothing else here resumes the suspended caller.
                setCallback(ChangeUserPhoneCallback(continuation))
                InterceptorRegistry.dispatchRequest(this)
                NetClient.send(this)
            }
        }
    }

    override suspend fun checkUserPhoneIdentifyCode(
        phone: String,
        identifyCode: String
    ): FcgiZzUserInfo.CheckUserPhoneIdentifyCodeRsp {
        return suspendCoroutine { continuation ->
            Request("zz/user/CheckUserPhoneIdentifyCode").apply {
                setCacheEnabled(false)
                setBody(
                    FcgiZzUserInfo.CheckUserPhoneIdentifyCodeReq.newBuilder().let {
                        it.phone = phone
                        it.identifyCode = identifyCode
                        it.build()
                    }
                )
                setCallback(CheckUserPhoneIdentifyCodeCallback(continuation))
                InterceptorRegistry.dispatchRequest(this)
                // Interceptors get the finished request, body and callback included, before
                // NetClient sends it.
                NetClient.send(this)
            }
        }
    }

    override suspend fun checkPhoneExist(
        phoneNo: String,
        bizId: String
    ): MvpZtBaseUser.CheckPhoneNoExistRsp {
        return suspendCoroutine { continuation ->
            Request("zz/user/CheckPhoneNoExist").apply {
                setCacheEnabled(false)
                setBody(
                    MvpZtBaseUser.CheckPhoneNoExistReq.newBuilder().let {
                        it.phoneNo = phoneNo
                        // Kotlin property syntax maps the bizId parameter onto the builder's bizID
                        // field; the two names differ only in case.
                        it.bizID = bizId
                        it.build()
                    }
                )
                setCallback(CheckPhoneNoExistCallback(continuation))
                InterceptorRegistry.dispatchRequest(this)
                NetClient.send(this)
            }
        }
    }

}
