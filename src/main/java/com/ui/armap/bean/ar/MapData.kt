/*
 * Holds a whole map: a list of rooms, a list of room pairs (JSON key "room_pairs") and a list of
 * offsets. Each list is parceled as a presence flag, then its size, then its elements written
 * inline. Rooms and pairs use their own writeToParcel and CREATOR, so their parcel formats must
 * stay in step with this one.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapData(var rooms: ArrayList<Room>? = null, @SerializedName("room_pairs") var roomPairs: ArrayList<RoomPair>? = null, var offset: List<Double?>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list; only a null list writes a
        // single 0 and reads back as null.
        if (rooms != null) {
            parcel.writeInt(1)
            parcel.writeInt(rooms!!.size)
            rooms!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (roomPairs != null) {
            parcel.writeInt(1)
            parcel.writeInt(roomPairs!!.size)
            roomPairs!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (offset != null) {
            parcel.writeInt(1)
            parcel.writeInt(offset!!.size)
            // Each offset has its own flag so null entries survive the round trip; [1.5, null]
            // writes 1, 2, 1, 1.5, 0.
            offset!!.forEach { if (it != null) {
                        parcel.writeInt(1)
                        parcel.writeDouble(it)
                    } else {
                        parcel.writeInt(0)
                    }}
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MapData> {
        override fun createFromParcel(parcel: Parcel): MapData {
            var rooms: ArrayList<Room>? = null
            var roomPairs: ArrayList<RoomPair>? = null
            var offset: ArrayList<Double?>? = null
            if (parcel.readInt() != 0) {
                val roomCount = parcel.readInt()
                val arrayRooms = ArrayList<Room>(roomCount)
                // Counts down only to repeat the read roomCount times; the index is unused, and a
                // count of 0 reads nothing.
                for (i in roomCount downTo 1) {
                    arrayRooms.add(Room.CREATOR.createFromParcel(parcel))
                }
                rooms = arrayRooms
            }
            if (parcel.readInt() != 0) {
                val roomPairCount = parcel.readInt()
                val arrayRoomPairs = ArrayList<RoomPair>(roomPairCount)
                for (i in roomPairCount downTo 1) {
                    arrayRoomPairs.add(RoomPair.CREATOR.createFromParcel(parcel))
                }
                roomPairs = arrayRoomPairs
            }
            if (parcel.readInt() != 0) {
                val offsetCount = parcel.readInt()
                val arrayOffset = ArrayList<Double?>(offsetCount)
                for (i in offsetCount downTo 1) {
                    if (parcel.readInt() != 0) {
                        arrayOffset.add(parcel.readDouble())
                    } else {
                        arrayOffset.add(null)
                    }
                }
                offset = arrayOffset
            }
            // offset comes back as an ArrayList whatever List type was written.
            return MapData(rooms, roomPairs, offset)
        }

        override fun newArray(size: Int): Array<MapData?> = arrayOfNulls(size)
    }
}
