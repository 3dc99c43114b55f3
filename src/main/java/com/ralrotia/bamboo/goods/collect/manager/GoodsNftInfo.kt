/*
 * Holds chain details for one item by merging two messages: the ids and order id come from the
 * wallet struct, and the hash and chain name come from the goods info. These are written to a
 * Parcel as one long followed by four strings.
 */
package com.ralrotia.bamboo.goods.collect.manager

import android.os.Parcel
import android.os.Parcelable

import xplan.zz.goods.mvp.MvpZzGoods
import xplan.zz.user.mvp.MvpZzUserWallet

data class GoodsNftInfo(
    val id: Long,
    val nftId: String,
    val workHash: String,
    val nftOrderId: String,
    val chainName: String
) : Parcelable {
    /**
     * workHash takes pb2's mediumHash and chainName comes from pb2; id, nftId and nftOrderId come
     * from pb1.
     */
    constructor(pb1: MvpZzUserWallet.NFTInfoStruct, pb2: MvpZzGoods.ZZNftInfo) : this(
        pb1.id,
        pb1.nftID,
        pb2.mediumHash,
        pb1.nftOrderID,
        pb2.chainName
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(nftId)
        parcel.writeString(workHash)
        parcel.writeString(nftOrderId)
        parcel.writeString(chainName)
    }

    companion object CREATOR : Parcelable.Creator<GoodsNftInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsNftInfo {
            // Reads the values in writeToParcel's order; any null string throws a
            // NullPointerException at the !!.
            return GoodsNftInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoodsNftInfo?> {
            return arrayOfNulls(size)
        }
    }
}
