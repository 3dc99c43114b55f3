/*
 * Sends logout, update-user and get-users-by-UID requests to the cz endpoints and suspends each
 * caller until its callback resumes it. Each method builds its Request inside apply: it turns
 * retries off and sets the protobuf body and the callback. Then, inside let, it dispatches the
 * request to InterceptorRegistry and sends it through NetClient. One eagerly created instance is
 * shared through getInstance.
 */
package com.ralrotia.groupx.user.manager

import common.login.mvp.MvpZtBaseLogin
import common.user.mvp.MvpZtBaseUser
import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import kotlin.coroutines.suspendCoroutine

class CZUserServerImpl : UserServerApi {

    override suspend fun logout(
        uid: Long,
        sType: Int,
        bizId: String,
    ): MvpZtBaseLogin.LogoutRsp {
        // suspendCoroutine is not cancellable: the caller stays suspended until the callback
        // resumes it, once, from onSuccess or onFailure.
        return suspendCoroutine { continuation ->
            Request("czonboard/logout").apply {
                setRetryEnabled(false)
                setBody(MvpZtBaseLogin.LogoutReq.newBuilder().apply {
                    // this.uid is needed because inside apply the bare uid means the parameter,
                    // not the builder field. bizID differs in case from bizId, so this. is
                    // optional there.
                    this.uid = uid
                    type = sType
                    this.bizID = bizId
                }.build())
                setCallback(LogoutCallback(continuation))
            }.let {
                // Interceptors see the request before it is sent, so anything they add to it goes
                // out with this call.
                InterceptorRegistry.dispatchRequest(it)
                NetClient.send(it)
            }
        }
    }

    override suspend fun updateUserInfo(user: MvpZtBaseUser.UserInfo): MvpZtBaseUser.UserCommonRsp {
        return suspendCoroutine { continuation ->
            Request("cz/user/UpdateUser").apply {
                setRetryEnabled(false)
                setBody(MvpZtBaseUser.UserCommonReq.newBuilder().apply {
                    this.user = user
                }.build())
                setCallback(UpdateUserCallback(continuation))
            }.let {
                InterceptorRegistry.dispatchRequest(it)
                NetClient.send(it)
            }
        }
    }

    /**
     * An empty uids list is still sent as a request.
     */
    override suspend fun getUsersByUIDs(uids: List<Long>, bizId: String): MvpZtBaseUser.GetUsersByUIDsRsp {
        return suspendCoroutine { continuation ->
            Request("cz/user/GetUsersByUIDs").apply {
                setRetryEnabled(false)
                // The chained setters build the body in one expression; addAllUID adds the list in
                // its order.
                setBody(MvpZtBaseUser.GetUsersByUIDsReq.newBuilder().addAllUID(uids).setBizID(bizId).build())
                setCallback(GetUsersByUIDsCallback(continuation))
            }.let {
                InterceptorRegistry.dispatchRequest(it)
                NetClient.send(it)
            }
        }
    }

    /**
     * Created eagerly with the companion, so getInstance() always returns this one shared object.
     */
    companion object {
        /**
         * getInstance can be declared before instance because the companion sets instance when it
         * loads, before any call can run.
         */
        fun getInstance(): UserServerApi = instance
        private val instance: UserServerApi = CZUserServerImpl()
    }
}
