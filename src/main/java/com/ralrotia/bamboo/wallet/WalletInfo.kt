/*
 * Holds one wallet's binding status, address, chain name and chain type, built from the server's
 * WalletItem and passed between components as a Parcelable.
 */
package com.ralrotia.bamboo.wallet

import android.os.Parcel
import android.os.Parcelable
import xplan.zz.user.fcgi.FcgiZzUserInfo
import xplan.zz.user.mvp.MvpZzUserWallet

data class WalletInfo(
        val walletStatus: MvpZzUserWallet.UserWalletStatus,     //钱包绑定状态
        val walletAddress: String,                              //钱包地址
        val chainName: String,                                  //链名称
        val chainType: Int                                      //链类型
) : Parcelable {
    constructor(pbItem: FcgiZzUserInfo.WalletItem)
            : this(pbItem.walletStatus,
                pbItem.walletAddress,
                pbItem.chainName,
                pbItem.chainType)
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The status enum is written as its name; createFromParcel reads the same four fields in
        // this order, and valueOf throws on an unknown name.
        dest.writeString(walletStatus.name)
        dest.writeString(walletAddress)
        dest.writeString(chainName)
        dest.writeInt(chainType)
    }

    companion object CREATOR : Parcelable.Creator<WalletInfo> {
        /**
         * The !! checks throw if any string read back is null.
         */
        override fun createFromParcel(source: Parcel) = WalletInfo(MvpZzUserWallet.UserWalletStatus.valueOf(source.readString()!!),
            source.readString()!!, source.readString()!!, source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<WalletInfo>(size)
    }
}
