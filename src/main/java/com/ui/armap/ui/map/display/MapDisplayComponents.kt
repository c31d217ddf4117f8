/*
 * Builds and holds the helpers that share one MapCanvasTarget, giving them one place to reach each
 * other and the view. Most helpers get this object in their constructor. Property initializers run
 * top to bottom, so a helper's constructor that reached for a helper declared further down would
 * find it not yet set. Five loaders are vars that resetLoaders swaps for fresh instances, while
 * the other helpers live as long as this object.
 */
package com.ui.armap.ui.map.display

import android.content.Context
import com.ui.armap.ui.map.display.editing.BottomSheetBinder
import com.ui.armap.ui.map.display.editing.CanvasFocus
import com.ui.armap.ui.map.display.editing.DeviceResourceCache
import com.ui.armap.ui.map.display.editing.DeviceSetupHandler
import com.ui.armap.ui.map.display.editing.DoorHandler
import com.ui.armap.ui.map.display.editing.EditHistory
import com.ui.armap.ui.map.display.editing.ListenerHolder
import com.ui.armap.ui.map.display.editing.OperationHandler
import com.ui.armap.ui.map.display.editing.RoomEditor
import com.ui.armap.ui.map.display.editing.RoomPairHandler
import com.ui.armap.ui.map.display.door.DeviceLayoutController
import com.ui.armap.ui.map.display.door.DoorDisplayHandler
import com.ui.armap.ui.map.display.door.ModelLoader
import com.ui.armap.ui.map.display.door.RoomLabel
import com.ui.armap.ui.map.display.door.RoomRotateHandler
import com.ui.armap.ui.map.display.overlay.ScaleBar

/**
 * isRoomType is used only to construct actionHandler.
 */
class MapDisplayComponents(
    private val context: Context, val view: MapCanvasTarget,
    isRoomType: Boolean
) {

    var modelLoader = ModelLoader(context, this)
        private set
    var roomModelLoader = DoorDisplayHandler(context, this)
        private set
    var floorLoader = DeviceLayoutController(context, this)
        private set
    var setupDataLoader = RoomRotateHandler(context, this)
        private set
    var doorLoader = RoomLabel(context, this)
        private set

    val actionHandler = EditHistory(context, this, isRoomType)
    val mapDataHandler = RoomEditor(context, this)
    val operationHandler = OperationHandler(context, this)
    val supportDeviceHandler = DeviceResourceCache(context)
    val roomEnterExitHandler = CanvasFocus(context, this)
    val listenerRegistry =
        ListenerHolder()
    val interactionHandler = RoomViewController(context, this)
    val scaleRenderer = ScaleBar(context, this)
    val setupDeviceHandler = DeviceSetupHandler(context, this)
    val setupDoorHandler = DoorHandler(context, this)
    val bottomSheetHandler = BottomSheetBinder(context, this)
    val stateHandler = RoomPairHandler(context, this)

    /**
     * Replaces only the five loaders; the vals keep their state. initViewHandlers runs after the
     * swap, so anything it reads from this object is already the new set.
     */
    fun resetLoaders() {
        modelLoader = ModelLoader(context, this)
        roomModelLoader = DoorDisplayHandler(context, this)
        floorLoader = DeviceLayoutController(context, this)
        setupDataLoader = RoomRotateHandler(context, this)
        doorLoader = RoomLabel(context, this)
        interactionHandler.initViewHandlers()
    }

}
