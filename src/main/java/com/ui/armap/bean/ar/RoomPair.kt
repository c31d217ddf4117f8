/*
 * Links rooms by their ids with the wall pairs and corner pairs to be merged between them. Gson
 * fills roomIds and wallPairs from room_ids and wall_pairs. cornerPairs is transient, so Gson
 * skips it, but it still travels through the Parcel. oppositeRoomIdBy finds the other room of the
 * pair.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomPair(
    @SerializedName("room_ids")
    val roomIds: List<String>?,
    @SerializedName("wall_pairs")
    val wallPairs: List<WallMergePair>?,
    @Transient var cornerPairs: List<CornerMergePair>?
) : Parcelable {
    /**
     * Order is the string list, then wall pairs, then corner pairs, each list given as flag, count
     * and items, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<WallMergePair>().apply {
                repeat(parcel.readInt()) {
                    add(WallMergePair.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            mutableListOf<CornerMergePair>().apply {
                repeat(parcel.readInt()) {
                    add(kotlinx.parcelize.parcelableCreator<CornerMergePair>().createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    /**
     * For example, roomIds ["a","b"] and roomId "a" give "b". A null or unknown id gives null.
     * ["a","a"] also gives null because minus removes every "a".
     */
    fun oppositeRoomIdBy(roomId: String?): String? {
        roomId ?: return null
        if (roomIds?.contains(roomId) == true) {
            return roomIds.minus(listOf(roomId)).firstOrNull()
        }
        return null
    }

    /**
     * Prints sizes rather than the lists themselves.
     */
    override fun toString(): String {
        return "RoomPair(roomIds=$roomIds, wallPairsCount=${wallPairs?.size}, cornerPairsCount=${cornerPairs?.size})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as length -1, which createStringArrayList reads back as null.
        parcel.writeStringList(roomIds)
        wallPairs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        cornerPairs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RoomPair> {
        override fun createFromParcel(parcel: Parcel): RoomPair {
            return RoomPair(parcel)
        }

        override fun newArray(size: Int): Array<RoomPair?> {
            return arrayOfNulls(size)
        }
    }
}
