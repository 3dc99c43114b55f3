/*
 * Treats a pay password as present only when the status is PayPasswordValid; every other status
 * counts as none.
 */
package com.ralrotia.bamboo.wallet.transaction.password

import xplan.zz.user.mvp.MvpZzUserWallet

val MvpZzUserWallet.PayPasswordStatus.hasPassword: Boolean
    get() = this == MvpZzUserWallet.PayPasswordStatus.PayPasswordValid

fun hasPassword(status: MvpZzUserWallet.PayPasswordStatus): Boolean = status.hasPassword
