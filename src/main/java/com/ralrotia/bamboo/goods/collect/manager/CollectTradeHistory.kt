package com.ralrotia.bamboo.goods.collect.manager

import common.user.comm.CommZtBaseUser
import xplan.zz.user.fcgi.FcgiZzUserInfo

/**
 * 收集品交易历史
 * @param uid 用户ID
 * @param headerUrl 头像链接
 * @param nickname 昵称
 * @param price 价格
 * @param purchaseTime 交易时间
 * @param hiddenPrice 价格标记
 */
data class CollectTradeHistory(
    val uid: Long,
    val headerUrl: String,
    val nickname: String,
    val price: Double,
    val purchaseTime: String,
    val userStatus: CommZtBaseUser.UserStatus,
    val hiddenPrice: Boolean
) {
    /**
     * Price arrives in cents and is divided by 100.0, so a value of 1999 becomes 19.99.
     */
    constructor(pb: FcgiZzUserInfo.ZZTransactionRecord) : this(
        uid = pb.uid,
        headerUrl = pb.headImg,
        nickname = pb.nickName,
        price = pb.price / 100.0,
        purchaseTime = pb.purchaseTime,
        userStatus = pb.userStatus,
        hiddenPrice = pb.hiddenPrice,
    )
}
