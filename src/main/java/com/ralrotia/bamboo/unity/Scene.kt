/*
 * Holds a player, a list of nodes, a name and a flying flag, mapped by Gson and parcelled field by
 * field. The player's fields go first, then the nodes, then the name and a boolean stored as an
 * int.
 */
package com.ralrotia.bamboo.unity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Scene(
    @SerializedName("Player")
    private val player: Player,
    @SerializedName("Nodes")
    private val nodes: List<Node>,
    @SerializedName("Name")
    private val name: String,
    @SerializedName("IsFlying")
    private val isFlying: Boolean,
) : Parcelable {
    override fun toString(): String {
        return "Scene(Player=$player, Nodes=$nodes, name=$name, isFlying=$isFlying)"
    }

    // Nodes are stored as a count followed by each node's own parcel data
    constructor(parcel: Parcel) : this(
        Player.createFromParcel(parcel),
        List(parcel.readInt()) { Node.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * The node count must be written before the nodes because the constructor sizes its list from
     * it. For example, two nodes write 2 and then both nodes' data, while an empty list writes
     * only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        player.writeToParcel(parcel, 0)
        parcel.writeInt(nodes.size)
        nodes.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The constructor reads the name back with a non-null assertion, so the name must come
        // right after the last node.
        parcel.writeString(name)
        // Stored as 1 or 0, and read back as true for any non-zero int.
        parcel.writeInt(if (isFlying) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Scene> {
        override fun createFromParcel(parcel: Parcel): Scene {
            return Scene(parcel)
        }

        override fun newArray(size: Int): Array<Scene?> {
            return arrayOfNulls(size)
        }
    }
}
