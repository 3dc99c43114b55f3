/*
 * Performs a code exchange for the current user: it calls the server with the profile's user id,
 * wraps the response, logs it, posts a GoodsExchangeEvent and returns the info.
 */
package com.ralrotia.bamboo.goods.exchange

import app.config.binding.ConfigInjector
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.manager.UserInfoProfile

class GoodsExchangeManager(private val userInfoProfile : UserInfoProfile) {

    /**
     * Must be assigned before exchangeByCode runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodsExchangeServer : GoodsExchangeServer

    init {
        ConfigInjector.bindExchangeManager(this)
    }

    /**
     * 通过兑换码兑换
     *
     */
    suspend fun exchangeByCode(code: String) : GoodsExchangeInfo {
        val rsp = goodsExchangeServer.exchangeByCode(userInfoProfile.userId,  code)
        val info = GoodsExchangeInfo(rsp.skuViewInfo, rsp.orderID)
        Logger.log("GoodsExchangeManager", "exchangeByCode rsp:$rsp")
        EventBusUtil.postEvent(GoodsExchangeEvent(orderId = rsp.orderID, goodsInfo = info))
        return info
    }

}
