package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods.GetGoodsHomePageCardsRsp

/**
 * Fetches one page of home cards, suspending until the response arrives.
 */
interface GoodsMainServer {

    /**
     * @param cursor 起点位置
     * @param limit 每次拉取多少条
     */
    suspend fun getGoodsMainPage(cursor:Int,limit:Int):GetGoodsHomePageCardsRsp
}
