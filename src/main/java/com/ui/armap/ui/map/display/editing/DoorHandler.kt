/*
 * Keeps the latest door list indexed by uniqueId and clears room door bindings that point at doors
 * no longer in that list. It refreshes the type of the bindings that remain and computes which
 * doors no room has bound. setDoors should run before computeUnboundDoors, which works from the
 * list setDoors stored.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import com.ui.armap.bean.data.Door
import com.ui.armap.door.DoorType
import com.ui.armap.ui.map.display.MapDisplayComponents

class DoorHandler(
    context: Context,
    private val handlerManager: MapDisplayComponents
) {

    private var doors: List<Door>? = null
    val unboundDoors = mutableListOf<Door>()
    private val doorCloseStates = mutableMapOf<String, Boolean>() //key=door.uniqueId;value= door.isClose
    private val doorsByUniqueId = mutableMapOf<String, Door>() //key= id

    fun getDoor(uniqueId: String?): Door? {
        if (uniqueId.isNullOrEmpty()) {
            return null
        }
        return doorsByUniqueId[uniqueId]
    }

    fun setDoors(doorList: List<Door>?) {
        doors = doorList
        doorsByUniqueId.clear()
        doorList?.forEach {
            doorsByUniqueId[it.uniqueId] = it
            doorCloseStates[it.uniqueId] = it.isClose()
        }

        //清理选中绑定列表的无效绑定关系
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach {
            it.doors?.forEach eachForEach@{ door ->
                if (door.bind_id.isNullOrEmpty()) {
                    return@eachForEach
                }
                val target = getDoor(door.bind_id)
                // A binding to an unknown id loses both its bind_id and its name.
                if (target == null) {
                    door.bind_id = null
                    door.name = null
                    return@eachForEach
                }

                // 刷新门类型
                var doorType = try {
                    DoorType.valueOf(target.extraType).ordinal
                } catch (e: Exception) {
                    0
                }
                door.type = doorType
            }
        }
        handlerManager.view.invalidateView()
    }

    //更新房间内门的绑定情况
    fun computeUnboundDoors() {
        unboundDoors.clear()
        //已绑定的
        val bindMap = mutableMapOf<String, com.ui.armap.bean.ar.Door>()
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach {
            it.doors?.forEach { door ->
                if (door.bind_id.isNullOrEmpty()) {
                    return@forEach
                }
                bindMap[door.bind_id!!] = door
            }
        }

        // Doors whose uniqueId appears as any room door's bind_id are left out. With no stored
        // list, the result stays empty.
        doors?.forEach {
            if (bindMap[it.uniqueId] != null) {
                return@forEach
            }
            unboundDoors.add(it)
        }

    }
}
