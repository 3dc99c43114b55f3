/*
 * Declares the suspend queries that CollectManager relies on, each returning a raw FcgiZzUserInfo
 * response for it to wrap. Detail, trade history, count and list calls come in plain and Open
 * forms, and list calls page with a cursor and a limit.
 */
package com.ralrotia.bamboo.goods.collect.manager

import xplan.zz.user.fcgi.FcgiZzUserInfo

interface CollectServer {

    suspend fun queryCollectDetail(id: Long): FcgiZzUserInfo.FcgiQueryNFTDetailRsp

    suspend fun queryOpenCollectDetailByOrder(orderId: Long, uid: Long): FcgiZzUserInfo.FcgiQueryNFTDetailRsp

    suspend fun queryCollectTradeHistory(id: Long): FcgiZzUserInfo.GetTransactionRecordListRsp

    suspend fun queryOpenCollectTradeHistory(id: Long): FcgiZzUserInfo.GetTransactionRecordListRsp

    suspend fun queryCollectNftCount(uid: Long): FcgiZzUserInfo.FcgiGetUserNFTCountRsp

    suspend fun queryCollectDetailByOrder(orderId: Long): FcgiZzUserInfo.FcgiQueryNFTDetailRsp


    suspend fun queryOpenNftCount(uid: Long): FcgiZzUserInfo.FcgiGetUserNFTCountRsp

    /**
     * CollectManager fills cursor from its uid argument and uid from ownerUid.
     */
    suspend fun queryOpenCollectList(cursor: Long, limit: Int, uid: Long): FcgiZzUserInfo.FcgiQueryOwnNFTRsp

    suspend fun queryCollectList(cursor: Long, limit: Int): FcgiZzUserInfo.FcgiQueryOwnNFTRsp

}
