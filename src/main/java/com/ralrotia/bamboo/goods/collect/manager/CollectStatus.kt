/*
 * Adds yes/no checks for present status, goods status and exchange type. It also defines a holder
 * whose collectFlag is reset to null on each login success event.
 */
package com.ralrotia.bamboo.goods.collect.manager

import xplan.zz.order.common.ZzOrderCommon
import xplan.zz.user.fcgi.FcgiZzUserInfo
import xplan.zz.user.mvp.MvpZzUserWallet
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import androidx.databinding.ObservableField
import com.jeremyliao.liveeventbus.LiveEventBus

fun FcgiZzUserInfo.PresentStatusType.isAllowDeal(): Boolean {
    return this == FcgiZzUserInfo.PresentStatusType.PresentValid
}

fun MvpZzUserWallet.UserGoodsStatus.isDealing(): Boolean {
    // Both dealing states count, whether or not the item belongs to the user.
    return this == MvpZzUserWallet.UserGoodsStatus.DealingBelong || this == MvpZzUserWallet.UserGoodsStatus.DealingNotBelong
}

fun MvpZzUserWallet.UserGoodsStatus.isSuccess(): Boolean {
    return this == MvpZzUserWallet.UserGoodsStatus.SettledBelong
}

/**
 * A null exchange type gives the name CashPay; any other value gives its enum constant name.
 */
fun ZzOrderCommon.OrderExchangeType?.toExchangeName(): String {
    return this?.name ?: "CashPay"
}

class CollectStatus {

    init {
        // observeForever needs no lifecycle owner, so the reset runs on every login success event
        // while this object exists.
        LiveEventBus.get<Any>(LoginSuccessEvent::class.qualifiedName!!).observeForever {
            clearFlag()
        }
    }

    val collectFlag = ObservableField<Boolean>()

    private fun clearFlag() {
        collectFlag.set(null)
    }

}

