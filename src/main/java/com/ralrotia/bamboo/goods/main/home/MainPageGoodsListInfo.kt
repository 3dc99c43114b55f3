/*
 * Turns a home-page cards response into one page of cards plus its paging state. The secondary
 * constructor copies isMore and cursor unchanged and builds one card object for each response
 * entry, chosen by the entry's set card case.
 */
package com.ralrotia.bamboo.goods.main.home

import xplan.zz.goods.mvp.MvpZzGoods

data class MainPageGoodsListInfo(
    val isMore: Boolean,
    val cursor: Int,
    val cardList: List<HomeCardMarker>
) {
    constructor(pb: MvpZzGoods.GetGoodsHomePageCardsRsp) : this(
        isMore = pb.isMore,
        cursor = pb.cursor,
        cardList = pb.cardsList.map {
            // Each entry yields exactly one card, so the list keeps the response's size and order.
            when (it.cardCase) {
                MvpZzGoods.ZZHomePageCard.CardCase.SINGLE -> MainPageSingleGoodsInfo(it.single)
                MvpZzGoods.ZZHomePageCard.CardCase.SERIES -> MainPageSeriesGoodsInfo(it.series)
                MvpZzGoods.ZZHomePageCard.CardCase.BANNER -> BannerCard(it.banner)
                // Unset or unsupported card types become a placeholder card
                else -> EmptyCard()
            }
        }
    )
}
