/*
 * Turns NetClient's callback-based requests into suspend functions. Each method builds a Request
 * for a fixed path, turns off retry, and sets a protobuf body. It then attaches a callback that
 * resumes the coroutine, lets interceptors see the request, and sends it. The callback must be
 * attached before sending so the reply has somewhere to go. A single shared instance is exposed
 * through getInstance.
 */
package com.ralrotia.bamboo.unity

import app.net.interceptor.InterceptorRegistry
import app.net.model.NetClient
import app.net.model.Request
import xplan.zz.user.comm.ZzUserInfoCommon.ArchiveSceneName
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiReportSceneArchivesReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiReportSceneArchivesRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryShowroomNFTListReq
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryShowroomNFTListRsp
import kotlin.coroutines.suspendCoroutine

class SceneArchivesServerIml : SceneArchivesServer {
    override suspend fun reportSceneArchives(
        uid: Long,
        archiveSceneName: ArchiveSceneName,
        archivesStr: String
    ): FcgiReportSceneArchivesRsp {
        // suspendCoroutine waits until ReportArchivesCallback resumes it. It is not cancellable,
        // so cancelling the caller does not stop the wait.
        return suspendCoroutine { cont ->
            val request = Request("zz/userwallet/ReportSceneArchives")

            /**
             * 关闭重连
             */
            request.setRetryEnabled(false)

            request.setBody(
                FcgiReportSceneArchivesReq.newBuilder()
                .setUID(uid)
                .setArchiveSceneName(archiveSceneName)
                .setArchivesStr(archivesStr)
                .build()
            )

            // The callback owns the continuation, and its onSuccess or onFailure is the only way
            // this call returns.
            request.setCallback(ReportArchivesCallback(cont))
            // Interceptors get the request before NetClient sends it.
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }

    /**
     * Cursor, limit and uid go into the request exactly as given. Paging state lives in the caller
     * through the response's cursor.
     */
    override suspend fun queryShowRoomNFTList(cursor: Long, limit: Int, uid: Long): QueryShowroomNFTListRsp {
        return suspendCoroutine { cont ->
            val request = Request("zz/userwallet/QueryShowroomNFTList")
            //关闭重连
            request.setRetryEnabled(false)
            request.setBody(
                QueryShowroomNFTListReq
                    .newBuilder()
                    .setCursor(cursor)
                    .setLimit(limit)
                    .setUID(uid)
                    .build()
            )
            request.setCallback(QueryShowroomCallback(cont))
            InterceptorRegistry.dispatchRequest(request)
            NetClient.send(request)
        }
    }
    companion object {
        /**
         * Created once, when the companion is first used, and typed as the interface.
         */
        private val instance: SceneArchivesServer = SceneArchivesServerIml()

        /**
         * Lets Java callers use SceneArchivesServerIml.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): SceneArchivesServer {
            return instance
        }
    }
}
