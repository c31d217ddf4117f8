/*
 * Keeps an undo stack that holds two kinds of entries. pushRoom adds a room id, and undoing it
 * removes that room. pushMapSnapshot adds the wrapped backup model, and undoing it makes that
 * model the current one again. Each push, each pop and each clear of a non-empty stack reports the
 * new size to the size listener. A MapFitter also fits map models to the view and supplies the
 * scale that is handed to the interaction handler.
 */
package com.ui.armap.ui.map.display.editing

import android.content.Context
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.bean.ar.Room
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.model.MapFitter
import com.ui.armap.ui.map.display.model.MapModelWrapper
import com.ui.armap.ui.map.display.model.RoomSelection
import java.util.Stack

/**
 * @description 历史记录栈。Undo 时会重新应用上一次快照。
 */
class EditHistory(
    context: Context,
    private val handlerManager: MapDisplayComponents,
    isSmallSize: Boolean,
) {

    fun interface StackSizeListener {
        fun onSizeChanged(size: Int)
    }

    private val stack = Stack<com.ui.armap.ui.map.display.model.MapGeometry>()
    private val model = MapFitter(context, isSmallSize)
    private val marginPx = DimenUtils.dpToPx(context, 50f)
    /**
     * Set when clear() empties a non-empty stack, so canUndo stays true afterwards, and only
     * reset() sets it back to false. undo() itself reads only the stack.
     */
    private var dirty = false

    private fun notifyStackSize() {
        handlerManager.listenerRegistry.sizeListener?.onSizeChanged(stack.size)
    }

    fun clear() {
        if (stack.isNotEmpty()) {
            stack.clear()
            notifyStackSize()
            dirty = true
        }
    }

    fun applyMapModel(mapModel: MapModel) {
        model.fitToView(mapModel, handlerManager.view.getWidth(), handlerManager.view.getHeight())
        // Example: a fitted scale of 100 with 50dp at 150px passes about 0.67.
        handlerManager.interactionHandler.scaleHandlers((model.scale / marginPx).toFloat())
    }

    fun getMapScale(): Double = model.scale

    fun canUndo(): Boolean = stack.isNotEmpty() || dirty

    fun pushRoom(roomId: String) {
        stack.push(RoomSelection(roomId))
        notifyStackSize()
    }

    fun pushMapSnapshot() {
        stack.push(MapModelWrapper(handlerManager.mapDataHandler.backupModel))
        notifyStackSize()
    }

    fun reset() {
        clear()
        dirty = false
    }

    fun undo() {
        if (stack.isEmpty()) {
            return
        }
        val snapshot = stack.pop()
        if (snapshot is MapModelWrapper) {
            // Rooms in the restored model regain isSelected by matching the id that was selected
            // before the pop. A room saved while in edit state becomes selectedRoom again.
            val previouslySelectedId = handlerManager.mapDataHandler.selectedRoomId
            var matchedSelected: Room? = null
            for (room in snapshot.mapModel?.map_data?.rooms.orEmpty()) {
                if (room.room_id.equals(previouslySelectedId)) {
                    room.isSelected = true
                    matchedSelected = room
                }
                if (room.isInEditState) {
                    handlerManager.mapDataHandler.selectedRoom = room
                }
            }
            handlerManager.mapDataHandler.mapModel = snapshot.mapModel
            // The matched room is shown only when no room counts as selected after the loop.
            // Otherwise the operation view is just refreshed.
            if (matchedSelected != null && !handlerManager.mapDataHandler.hasSelectedRoom()) {
                handlerManager.operationHandler.showRoom(matchedSelected)
            } else {
                handlerManager.operationHandler.refreshOperationView()
            }
        }
        if (snapshot is RoomSelection) {
            handlerManager.mapDataHandler.removeRoom(snapshot.roomId)
            handlerManager.operationHandler.refreshOperationView()
        }
        handlerManager.view.invalidateView()
        notifyStackSize()
    }

    fun replaceMapModel(mapModel: MapModel) {
        model.applyInverseTransform(mapModel)
    }

}
