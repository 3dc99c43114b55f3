package com.ralrotia.bamboo.wallet

/**
 * 查询自己钱包更新事件
 */
data class SelfWalletUpdateEvent(val walletList: WalletList)
