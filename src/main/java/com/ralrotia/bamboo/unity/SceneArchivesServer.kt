/*
 * Suspend API for the two showroom calls: reporting a scene's archive string for a user, and
 * paging a user's showroom NFTs by cursor and limit.
 */
package com.ralrotia.bamboo.unity

import xplan.zz.user.comm.ZzUserInfoCommon.ArchiveSceneName
import xplan.zz.user.fcgi.FcgiZzUserInfo.FcgiReportSceneArchivesRsp
import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryShowroomNFTListRsp

interface SceneArchivesServer {
    suspend fun reportSceneArchives(uid: Long, archiveSceneName: ArchiveSceneName, archivesStr: String): FcgiReportSceneArchivesRsp
    suspend fun queryShowRoomNFTList(cursor: Long, limit: Int, uid: Long): QueryShowroomNFTListRsp
}
