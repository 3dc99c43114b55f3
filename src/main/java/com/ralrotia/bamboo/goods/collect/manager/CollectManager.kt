/*
 * Fetches collectible details, owned lists, trade histories and counts through a CollectServer and
 * wraps each raw response as CollectGoodsDetailInfo, CollectListData, a CollectTradeHistory list
 * or a plain count. Each query method makes one suspend server call, so it must run in a
 * coroutine, and errors from that call pass straight to the caller. The two list methods also
 * write the shared collectFlag in collectMao.
 */
package com.ralrotia.bamboo.goods.collect.manager

import app.config.binding.ConfigInjector
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.groupx.user.manager.UserInfoProfile
import xplan.zz.user.fcgi.FcgiZzUserInfo

class CollectManager(private val userInfoProfile: UserInfoProfile, private val collectMao: CollectStatus) {

    /**
     * Read by every query method, so it must be assigned before the first call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectServer: CollectServer

    init {
        ConfigInjector.bindCollectManager(this)
    }

    suspend fun getCollectDetail(id: Long): CollectGoodsDetailInfo {
        val rsp = collectServer.queryCollectDetail(id)

        return CollectGoodsDetailInfo(rsp)
    }

    suspend fun getCollectDetailByOrder(orderId: Long): CollectGoodsDetailInfo {
        val rsp = collectServer.queryCollectDetailByOrder(orderId)
        return CollectGoodsDetailInfo(rsp)
    }


    /**
     * uid goes into the server's cursor argument. Only a call with 0 rewrites collectFlag: 3
     * returned items set it true, and none set it false.
     */
    suspend fun getCollectList(uid: Long, pageSize: Int): CollectListData {
        val rsp = collectServer.queryCollectList(uid, pageSize)
        val data = CollectListData(rsp)
        if (uid == 0L) {
            collectMao.collectFlag.set(data.list.isNotEmpty())
        }
        return data
    }

    suspend fun getCollectTradeHistory(id: Long): List<CollectTradeHistory> {
        val rsp = collectServer.queryCollectTradeHistory(id)
        val list = ArrayList<CollectTradeHistory>()
        // A null record list and an empty one both give an empty result. Otherwise each record
        // becomes one CollectTradeHistory, in the same order.
        val recordList: List<FcgiZzUserInfo.ZZTransactionRecord> = if (rsp.transactionRecordsList.isNullOrEmpty()) {
            emptyList()
        } else {
            rsp.transactionRecordsList
        }
        list.addAll(recordList.map {
            CollectTradeHistory(it)
        })
        return list
    }

    suspend fun getNFTCount(uid: Long): Long {
        val count = collectServer.queryCollectNftCount(uid).count
        Logger.log("CollectManager", "getNFTCount $count")
        return count
    }

    suspend fun getOpenCollectDetailByOrder(uid: Long, orderId: Long): CollectGoodsDetailInfo {
        val rsp = collectServer.queryOpenCollectDetailByOrder(uid, orderId)
        return CollectGoodsDetailInfo(rsp)
    }


    suspend fun getOpenCollectList(uid: Long, pageSize: Int, ownerUid: Long): CollectListData {
        val rsp = collectServer.queryOpenCollectList(uid, pageSize, ownerUid)
        val data = CollectListData(rsp)
        // Needs both a 0 uid and an ownerUid equal to the signed-in userId. Listing another
        // owner's items, say ownerUid 7 while userId is 42, leaves collectFlag untouched.
        if (uid == 0L && ownerUid == userInfoProfile.userId) {
            collectMao.collectFlag.set(data.list.isNotEmpty())
        }
        return data
    }

    suspend fun getOpenCollectTradeHistory(id: Long): List<CollectTradeHistory> {
        val rsp = collectServer.queryOpenCollectTradeHistory(id)
        val list = ArrayList<CollectTradeHistory>()
        val recordList: List<FcgiZzUserInfo.ZZTransactionRecord> = if (rsp.transactionRecordsList.isNullOrEmpty()) {
            emptyList()
        } else {
            rsp.transactionRecordsList
        }
        list.addAll(recordList.map {
            CollectTradeHistory(it)
        })
        return list
    }

    suspend fun getOpenNFTCount(uid: Long): Long {
        val count = collectServer.queryOpenNftCount(uid).count
        Logger.log("CollectManager", "getNFTCount $count")
        return count
    }

}
