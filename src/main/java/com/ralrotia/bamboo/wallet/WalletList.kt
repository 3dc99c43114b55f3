/*
 * Wraps the server's wallet list and legal-info flag, picks a default address, and parcels itself
 * by delegating each item to WalletInfo.
 */
package com.ralrotia.bamboo.wallet

import android.os.Parcel
import android.os.Parcelable
import xplan.zz.user.fcgi.FcgiZzUserInfo

data class WalletList(
        val wallets: List<WalletInfo>,
        val isSubmitLegalInfo: Boolean
) : Parcelable {
    constructor(pb: FcgiZzUserInfo.FcgiQueryWalletListRsp)
            : this(pb.walletListList.map {
        WalletInfo(it)
    }, pb.isSubmitLegalInfo)

    fun getDefaultWalletAddress(): String? {
        // 如果有已绑定的，显示已绑定的第一个
        return wallets.firstOrNull {
          // The first wallet that is valid or phone-valid wins; e.g. [neither, A valid, B valid]
          // yields A, and no match yields null.
          it.walletStatus.isValid() || it.walletStatus.isPhoneValid()
        }?.walletAddress
    }

    /**
     * Recomputed on every read; JvmName avoids a clash with getDefaultWalletAddress().
     */
    val defaultWalletAddress: String? @JvmName("defaultWalletAddressValue") get() = getDefaultWalletAddress()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size goes first so createFromParcel knows how many items to read before the flag.
        dest.writeInt(wallets.size)
        wallets.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(if (isSubmitLegalInfo) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WalletList> {
        override fun createFromParcel(source: Parcel): WalletList {
            val size = source.readInt()
            val wallets = mutableListOf<WalletInfo>()
            for (i in 0 until size)
                wallets.add(WalletInfo.createFromParcel(source))

            val isSubmitLegalInfo = source.readInt() != 0
            return WalletList(wallets, isSubmitLegalInfo)
        }

        override fun newArray(size: Int) = arrayOfNulls<WalletList>(size)
    }
}
