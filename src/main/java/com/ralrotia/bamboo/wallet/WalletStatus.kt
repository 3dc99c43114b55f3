/*
 * Each predicate tests a wallet status for equality with a single enum constant, and each property
 * just calls the matching function.
 */
package com.ralrotia.bamboo.wallet

import xplan.zz.user.mvp.MvpZzUserWallet

fun MvpZzUserWallet.UserWalletStatus.isValid(): Boolean {
    return this == MvpZzUserWallet.UserWalletStatus.Valid
}

fun MvpZzUserWallet.UserWalletStatus.isPhoneValid(): Boolean {
    return this == MvpZzUserWallet.UserWalletStatus.PhoneValid
}

fun MvpZzUserWallet.UserWalletStatus.isUnknown(): Boolean {
    return this == MvpZzUserWallet.UserWalletStatus.UNKNOWN
}

val MvpZzUserWallet.UserWalletStatus.valid: Boolean get() = isValid()

val MvpZzUserWallet.UserWalletStatus.isPhoneAuthorized: Boolean get() = isPhoneValid()

/**
 * The JvmName is needed because this Boolean property's getter would otherwise be named isUnknown
 * and clash with the function.
 */
val MvpZzUserWallet.UserWalletStatus.isUnknown: Boolean @JvmName("isUnknownValue") get() = isUnknown()
