/*
 * Groups a titled page of recent-buy records with a total, a paging cursor and a more flag, and
 * parcels them by hand.
 */
package com.ralrotia.bamboo.goods.detail.manager

import android.os.Parcel
import android.os.Parcelable

data class GoodsRecentBuyInfoWrapper(
    val title: String,
    val infos: List<GoodsRecentBuyInfo>,
    val total: Long,
    val cursor: Long,
    val isMore: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is written as a count followed by each record's own fields, so the reader knows how
     * many records to read. isMore is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(infos.size)
        infos.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeLong(total)
        parcel.writeLong(cursor)
        parcel.writeInt(if (isMore) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<GoodsRecentBuyInfoWrapper> {
        /**
         * This must read in exactly the write order. For example, a size of 2 reads two records
         * through GoodsRecentBuyInfo.CREATOR before reading total and cursor.
         */
        override fun createFromParcel(parcel: Parcel): GoodsRecentBuyInfoWrapper {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val infos = ArrayList<GoodsRecentBuyInfo>(size).apply {
                for (i in 0 until size) {
                    add(GoodsRecentBuyInfo.CREATOR.createFromParcel(parcel))
                }
            }
            val total = parcel.readLong()
            val cursor = parcel.readLong()
            // Any nonzero int reads back as true.
            val isMore = parcel.readInt() != 0
            return GoodsRecentBuyInfoWrapper(title, infos, total, cursor, isMore)
        }

        override fun newArray(size: Int): Array<GoodsRecentBuyInfoWrapper?> {
            return Array(size) {null}
        }
    }
}
