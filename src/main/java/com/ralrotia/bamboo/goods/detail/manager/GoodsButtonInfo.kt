package com.ralrotia.bamboo.goods.detail.manager

import xplan.zz.goods.fcgi.FcgiZzGoods
import xplan.zz.order.common.ZzOrderCommon

data class GoodsButtonInfo(
    val isSale: Boolean,
    val noSaleText: String,
    val saleTime: Int,
    val countDownTime: Long,
    val hasRemainStock: Boolean,
    val saleFinishCountdownTime: Long, //售罄倒计时
    val saleFinishText: String, //售罄文案
    val exchangeType: ZzOrderCommon.OrderExchangeType,
    val text: String,
    val action: ButtonAction,
    val hidePrice: Boolean, //是否隐藏价格
    val hiddenPurchaseExperience: Boolean, //隐藏买货体验
    val isConfigPayPanel: Boolean // 是否配置购买弹框
) {
    /**
     * Copies the sale info field by field. hidePrice comes from pb.hiddenPrice.
     */
    constructor(pb: FcgiZzGoods.CGIZZDetailSaleInfo) : this(
        pb.isSale,
        pb.noSaleText,
        pb.saleTime,
        pb.countdownTime,
        pb.hasRemainStock,
        pb.saleFinishCountdownTime,
        pb.saleFinishText,
        pb.exchangeType,
        pb.text,
        when (pb.action.actionCase) {
            // A JUMP action carries its actionURL, which is kept as jump.
            FcgiZzGoods.ZZCGIButtonAction.ActionCase.JUMP -> JumpButtonAction(pb.action.jump.actionURL)
            // An unset action is handled the same way as COMMON, not as the default.
            FcgiZzGoods.ZZCGIButtonAction.ActionCase.ACTION_NOT_SET, FcgiZzGoods.ZZCGIButtonAction.ActionCase.COMMON -> CommonButtonAction()
            else -> DefaultButtonAction()
        },
        pb.hiddenPrice,
        pb.hiddenPurchaseExperience,
        pb.isConfigPayPanel
    )

    /** Before the sale, its countdown runs to the sale's start. */
    val isPreSale: Boolean get() = !isSale
    val remainMillis: Long get() = countDownTime * 1000

    /** On sale, the countdown runs to the sale's end, after its text. */
    val countDownMillis: Long get() = saleFinishCountdownTime * 1000
    val countDownPrefix: String get() = saleFinishText

    /** The server sets no cap on the refresh delay after a countdown. */
    val maxRefreshDelay: Long get() = 0L
}
