/*
 * Pairs a chain name and wallet address with a click handler; the secondary constructor copies
 * both from a WalletInfo.
 */
package com.ralrotia.bamboo.wallet

import android.view.View

data class WalletChainInfo(
        val chainName: String,                                  //链名称
        val chainAddress: String,                               //钱包地址
        val click: View.OnClickListener                         //点击事件
) {
    constructor(info: WalletInfo, click: View.OnClickListener)
            : this(info.chainName, info.walletAddress, click)
}
