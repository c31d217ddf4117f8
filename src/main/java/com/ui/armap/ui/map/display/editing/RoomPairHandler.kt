/*
 * Edits the roomPairs list held in the current map data. It creates the list on the first add and
 * sets it back to null once removals empty it, so null and empty both mean no pairs. Every method
 * does nothing, or returns an empty list, when there is no map model or map data.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.RoomPair
import com.ui.armap.ui.map.display.MapDisplayComponents

class RoomPairHandler(
    context: Context,
    private val handlerManager: MapDisplayComponents
) {

    fun addRoomPairs(newRoomPairs: List<RoomPair>) {
        val mapData = handlerManager.mapDataHandler.mapModel?.map_data
        mapData?.apply {
            if (this.roomPairs == null) {
                this.roomPairs = ArrayList()
            }
            // Appends without checking for duplicates.
            this.roomPairs?.addAll(newRoomPairs)
        }
    }

    fun removeRoomPairs(room: Room) {
        val mapData = handlerManager.mapDataHandler.mapModel?.map_data
        val roomPairs = mapData?.roomPairs
        roomPairs?.run {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val roomIds = iterator.next().roomIds
                roomIds?.forEach {
                    if (it == room.room_id) {
                        iterator.remove()
                    }
                }
            }
        }
        // Elvis binds tighter than the comparison. A null list counts as size 1 and is left alone,
        // while an emptied list becomes null.
        if (roomPairs?.size ?: 1 < 1) {
            handlerManager.mapDataHandler.mapModel?.map_data?.roomPairs = null
        }
    }

    fun getRoomPairsExcluding(roomId: String?): List<RoomPair> {
        if (roomId.isNullOrEmpty()) {
            return listOf()
        }

        val pairs = handlerManager.mapDataHandler.mapModel?.map_data?.roomPairs
        if (pairs != null) {
            val newPairs = ArrayList<RoomPair>()
            for (pair in pairs) {
                // Keeps only pairs whose roomIds include roomId and returns them in a new list.
                val containId: String? = pair.roomIds?.find {
                    it == roomId
                }
                if (!containId.isNullOrEmpty()) {
                    newPairs.add(pair)
                }
            }
            return newPairs
        }
        return listOf()
    }
}
