/*
 * Holds the editable map model and the room being edited, and adds, removes, renames and looks up
 * rooms and devices in it. addDevice pushes a map snapshot through the action handler before it
 * changes the room, while addRoom pushes the new room's id after inserting it. Lookups read the
 * isSelected flags in this class's own mapModel, but removeRoom and renameRoom work on the map
 * data handler's model. hasRooms lets most methods treat a missing model, missing map data or an
 * empty room list the same way.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import android.renderscript.Double2
import android.view.MotionEvent
import com.ui.armap.bean.ElementShowData
import com.ui.armap.bean.ar.Device
import com.ui.armap.bean.ar.MapData
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.geometry.ApModelCheck
import com.ui.armap.utils.common.ParcelUtils
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.model.MapGeometry
import java.util.UUID

/**
 * @description 房间增删改
 */
class RoomEditor(
    context: Context,
    private val handlerManager: MapDisplayComponents,
) {

    /**
     * Setting a room stores it without touching the room it replaces. Setting null first clears
     * the old room's single-wall marks, empties its wall list and unselects its doors and devices.
     * In that case the old room must have dimensions, or the !! throws.
     */
    var selectedRoom: Room? = null
        set(room) {
            if (room != null) {
                field = room
                return
            }
            field?.let { original ->
                original.dimensions!!.let { dimensions ->
                    for (wall in dimensions.singleWallList) {
                        wall.startCorner.isSingleWallSelected = false
                        wall.endCorner.isSingleWallSelected = false
                    }
                    dimensions.singleWallList.clear()
                }
                original.doors?.forEach { it.isSelected = false }
                original.devices?.forEach { it.isSelected = false }
            }
            field = room
        }

    /**
     * Comes from the isSelected flag in mapModel, not from selectedRoom, so the two can name
     * different rooms.
     */
    val selectedRoomId: String?
        get() = findSelectedRoom()?.room_id


    var backupModel: MapModel? = null
        private set
    var mapModel: MapModel? = null
    var showData: ElementShowData? = null

    fun addDevice(supportDevice: SupportDevice, motionEvent: MotionEvent) {
        if (selectedRoom == null) {
            return
        }
        // Recorded before any change to the room, so the undo entry precedes the new device.
        handlerManager.actionHandler.pushMapSnapshot()
        if (selectedRoom!!.devices == null) {
            selectedRoom!!.devices = ArrayList()
        }
        val device = Device()
        device.id = UUID.randomUUID().toString()
        device.name = supportDevice.name
        device.bind_id = supportDevice.bindId
        device.device_type = supportDevice.device_type
        // The touch y goes into the device's z, matching how room bounds use x and z as the plan
        // axes.
        device.x = motionEvent.x.toDouble()
        device.z = motionEvent.y.toDouble()
        // Stored in seconds, and a new device starts with equal create and modify times.
        device.create_time = System.currentTimeMillis() / 1000
        device.modify_time = device.create_time
        // device_type must be non-null here. Only supported types are placed through the floor
        // loader, and others keep the raw touch position.
        if (ApModelCheck.isSupportedModel(device.device_type!!)) {
            handlerManager.floorLoader.placeDevice(
                selectedRoom!!,
                device,
                Double2(motionEvent.x.toDouble(), motionEvent.y.toDouble()),
                false
            )
        }
        selectedRoom!!.devices!!.add(device)
        handlerManager.view.invalidateView()
    }

    fun addRoom(room: Room) {
        var model: MapModel
        if (mapModel != null) {
            // An existing model goes through the action handler's replaceMapModel before the room
            // is added, and a missing one is replaced by an empty MapModel.
            handlerManager.actionHandler.replaceMapModel(mapModel!!)
        } else {
            this.mapModel = MapModel()
        }
        model = this.mapModel!!
        if (model.map_data == null) {
            model.map_data = MapData()
        }
        if (model.map_data!!.rooms == null) {
            model.map_data!!.rooms = ArrayList()
        }
        val rooms = model.map_data!!.rooms!!
        // The room is placed relative to others only when some exist, so the first room keeps its
        // own coordinates.
        if (rooms.size > 0) {
            MapGeometry.GeometryUtils.centerInRooms(room, rooms)
        }
        rooms.add(room)
        handlerManager.actionHandler.pushRoom(room.room_id!!)
    }

    fun snapshot() {
        this.backupModel = if (mapModel == null) null else ParcelUtils.deepClone(mapModel!!)
    }

    fun removeRoom(roomId: String) {
        val currentModelData = handlerManager.mapDataHandler.mapModel
        if (currentModelData != null && currentModelData.map_data != null && currentModelData.map_data!!.rooms != null) {
            val rooms = currentModelData.map_data!!.rooms!!
            val itr = rooms.iterator()
            while (itr.hasNext()) {
                // Only the first room with a matching id is removed.
                if (itr.next().room_id == roomId) {
                    itr.remove()
                    break
                }
            }
        }
        // Also true when the model was null from the start, so the room select listener hears
        // onSelected whenever no rooms remain.
        if (!hasRooms(handlerManager.mapDataHandler.mapModel)) {
            handlerManager.mapDataHandler.mapModel = null
            val roomSelectListener = handlerManager.listenerRegistry.roomSelectListener
            roomSelectListener?.onSelected()
        }
    }

    fun findSelectedRoom(): Room? {
        if (!hasRooms(mapModel)) {
            return null
        }
        return mapModel?.map_data?.rooms?.firstOrNull { it.isSelected }

    }

    fun findRoomById(roomId: String?): Room? {
        if (!hasRooms(mapModel)) {
            return null
        }
        // Null or empty ids never match, even when a room carries such an id.
        if (roomId == null || roomId.isEmpty()) {
            return null
        }
        return mapModel?.map_data?.rooms?.firstOrNull { it.room_id == roomId }
    }

    fun recordMapModel() {
        if (hasRooms(mapModel)) {
            handlerManager.actionHandler.applyMapModel(mapModel!!)
        }
    }

    fun hasSelectedRoom(): Boolean {
        return this.selectedRoom != null
    }

    fun renameRoom(roomId: String, name: String) {
        val currentModelData = handlerManager.mapDataHandler.mapModel
        if (currentModelData != null && currentModelData.map_data != null && currentModelData.map_data!!.rooms != null) {
            var selected: Room? = null
            val rooms = currentModelData.map_data!!.rooms!!
            for (room in rooms) {
                // An id that matches no room leaves the model unchanged.
                if (room.room_id.equals(roomId)) {
                    selected = room
                    break
                }
            }
            if (selected != null) {
                selected.name = name
            }
        }
    }

    fun cloneMapModel(): MapModel {
        // Creates an empty model in place when none exists, so even this call changes mapModel.
        if (mapModel == null) {
            mapModel = MapModel()
        }
        val clone : MapModel = ParcelUtils.deepClone(mapModel!!)
        // replaceMapModel is applied to the returned clone, not to mapModel.
        handlerManager.actionHandler.replaceMapModel(clone)
        return clone
    }

    /**
     * 设置第一个房间的名称
     */
    fun renameFirstRoom(roomName: String) {
        if (!hasRooms(mapModel)) {
            return
        }
        mapModel!!.map_data!!.rooms!!.first().name = roomName
    }

    companion object {

        /**
         * 地图中是否至少有一个房间
         */
        fun hasRooms(model: MapModel?): Boolean {
            return model != null
                    && model.map_data != null
                    && model.map_data!!.rooms != null
                    && model.map_data!!.rooms!!.size >= 1
        }
    }
}
