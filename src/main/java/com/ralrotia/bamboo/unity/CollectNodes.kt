/*
 * Wraps one page of CollectNode results with success and more-available flags and a paging cursor,
 * and parcels the list inline as a count followed by each node's fields.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollectNodes(
    @SerializedName("Nodes")
    private val nodes: List<CollectNode>,
    @SerializedName("IsSuccess")
    private val isSuccess: Boolean,
    @SerializedName("IsMore")
    private val isMore: Boolean,
    @SerializedName("Cursor")
    private val cursor: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // node count followed by each node written inline
        parcel.writeInt(nodes.size)
        for (node in nodes) {
            node.writeToParcel(parcel, 0)
        }
        // Booleans go through the parcel as 1 or 0 ints and are read back as nonzero checks.
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeInt(if (isMore) 1 else 0)
        parcel.writeLong(cursor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectNodes> {
        override fun createFromParcel(parcel: Parcel): CollectNodes {
            // The count written first drives the loop, and a count of 0 yields an empty list. The
            // flags and cursor are read only after all nodes, so their offsets line up with
            // writeToParcel.
            var count = parcel.readInt()
            val list = ArrayList<CollectNode>(count)
            while (count != 0) {
                list.add(CollectNode.CREATOR.createFromParcel(parcel))
                count--
            }
            return CollectNodes(
                list,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CollectNodes?> {
            return arrayOfNulls(size)
        }
    }
}
