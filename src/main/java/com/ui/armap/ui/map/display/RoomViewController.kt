/*
 * Routes map touch, scroll, scale and draw events for every room in the current map model to five
 * room overlays taken from handlerManager. Gesture entry points (onDown, onScroll, handleRoomTap)
 * loop over the rooms and call this class's BaseRoomHandler overrides, which then loop over
 * viewHandlers. Touch-down and scroll stop at the first overlay that returns true, and touch-up
 * picks one overlay to claim the event. Scale, drag and removal go to every overlay. onDown clears
 * the per-gesture flags, so it must run before onScroll for the start-of-scroll touch handling to
 * fire once per gesture.
 */
package com.ui.armap.ui.map.display

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import com.ui.armap.bean.ar.Room
import com.ui.armap.ui.map.display.door.BaseRoomHandler
import com.ui.armap.ui.map.display.door.DoorDisplayHandler
import com.ui.armap.ui.map.display.door.DeviceLayoutController
import com.ui.armap.ui.map.display.door.ModelLoader
import com.ui.armap.ui.map.display.door.RoomLabel
import com.ui.armap.ui.map.display.door.RoomOverlay
import com.ui.armap.ui.map.display.door.RoomRotateHandler
import com.ui.armap.ui.map.display.element.handler.view.scale.DpValue
import app.core.log.AnalyticsTracker
import java.util.ArrayList

class RoomViewController(context: Context, open val handlerManager: MapDisplayComponents) :
    BaseRoomHandler(context, handlerManager) {
    /**
     * Only gates the debug log in onDown.
     */
    private var logTouchEvents = false

    private lateinit var wallViewHandler: ModelLoader
    private lateinit var roomInfoViewHandler: RoomLabel
    private lateinit var doorViewHandler: DoorDisplayHandler
    private lateinit var deviceViewHandler: DeviceLayoutController
    private lateinit var roomRotateViewHandler: RoomRotateHandler
    /**
     * Set while handleRoomTap walks the rooms, so at most one room per tap is claimed; onDown
     * clears it.
     */
    private var roomHandled = false
    /**
     * Makes handleRoomTouch run once per gesture; stays true until the next onDown.
     */
    private var scrollStarted = false

    private val logger = AnalyticsTracker.getInstance().getLogger("ui", "RoomViewHandlerControl")

    /**
     * List order is priority: touch-down, touch-up and scroll walk it from the end, so the rotate
     * handler is asked first and the wall handler last.
     */
    private val viewHandlers: MutableList<RoomOverlay> = ArrayList()

    init {
        // Fills the lateinit fields before any event can reach them, so handlerManager must
        // already hold its loaders when this controller is built.
        initViewHandlers()
    }

    /**
     * For each room in edit state that an overlay claims on touch-down, runs a full tap pass over
     * all rooms, so several such rooms mean several passes. Drag start then goes to every room,
     * edit state or not.
     */
    private fun handleRoomTouch(event: MotionEvent) {
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            if (room.isInEditState && onRoomTouchDown(room, event)) {
                handleRoomTap(event)
            }
        }
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            onRoomDragStart(
                room,
                event
            )
        }
    }

    fun onScroll(
        startedMotionEvent: MotionEvent,
        currentMotionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // On the first scroll callback of a gesture, the start event is replayed as a touch first.
        if (!scrollStarted) {
            scrollStarted = true
            handleRoomTouch(startedMotionEvent)
        }

        // The return inside forEach leaves onScroll itself, so the first room an overlay claims
        // ends the loop with true.
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            if (onRoomScroll(
                    room,
                    startedMotionEvent,
                    currentMotionEvent,
                    distanceX,
                    distanceY
                )) return true
        }

        return false
    }

    fun handleRoomTap(motionEvent: MotionEvent) {
        roomHandled = false
        // The first room claimed on touch-up is marked handled, and every other room goes to
        // wallViewHandler.onRoomSelected. With rooms A, B, C and B claimed, A and C are passed on.
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            if (!roomHandled && onRoomTouchUp(room, motionEvent)) {
                roomHandled = true
            } else {
                wallViewHandler.onRoomSelected(room)
            }
        }
    }

    fun initViewHandlers() {
        // Clearing first keeps repeat calls from adding each overlay twice.
        viewHandlers.clear()
        wallViewHandler = handlerManager.modelLoader
        roomInfoViewHandler = handlerManager.doorLoader
        doorViewHandler = handlerManager.roomModelLoader
        deviceViewHandler = handlerManager.floorLoader
        roomRotateViewHandler = handlerManager.setupDataLoader

        // The order added here sets the priority described above.
        viewHandlers.add(wallViewHandler)
        viewHandlers.add(roomInfoViewHandler)
        viewHandlers.add(doorViewHandler)
        viewHandlers.add(deviceViewHandler)
        viewHandlers.add(roomRotateViewHandler)
    }

    override fun onScaleChanged(scale: Double) {
        for (handler in viewHandlers) {
            handler.onScaleChanged(scale)
        }
    }

    override fun onRoomDragStart(room: Room, motionEvent: MotionEvent) {
        for (handler in viewHandlers) {
            handler.onRoomDragStart(room, motionEvent)
        }
    }

    override fun onRoomDragged(room: Room, motionEvent: MotionEvent) {
        for (handler in viewHandlers) {
            handler.onRoomDragged(room, motionEvent)
        }
    }

    // Handlers added last are asked first.
    override fun onRoomTouchDown(room: Room, motionEvent: MotionEvent): Boolean {
        for (i in viewHandlers.indices.reversed()) {
            val handler = viewHandlers[i]
            if (handler.onRoomTouchDown(room, motionEvent)) {
                return true
            }
        }
        return false
    }

    override fun onRoomTouchUp(room: Room, motionEvent: MotionEvent): Boolean {
        var handled = false
        // Only the first overlay that returns true claims the event, and every other overlay gets
        // onRoomSelected. With five overlays and index 3 claiming, indices 4, 2, 1 and 0 get
        // onRoomSelected.
        for (i in viewHandlers.indices.reversed()) {
            val handler = viewHandlers[i]
            if (!handled && handler.onRoomTouchUp(room, motionEvent)) {
                handled = true
            } else {
                handler.onRoomSelected(room)
            }
        }
        return handled
    }

    /**
     * Walks in list order and is true if any overlay reports the room as selectable.
     */
    override fun isRoomSelectable(room: Room): Boolean {
        for (handler in viewHandlers) {
            if (handler.isRoomSelectable(room)) {
                return true
            }
        }
        return false
    }

    override fun onRoomScroll(
        room: Room,
        startedMotionEvent: MotionEvent,
        currentMotionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Last-added first, and the claiming overlay's class name is logged.
        for (i in viewHandlers.indices.reversed()) {
            val handler = viewHandlers[i]
            if (handler.onRoomScroll(
                    room,
                    startedMotionEvent,
                    currentMotionEvent,
                    distanceX,
                    distanceY
                )
            ) {
                timber.log.Timber.d(handler.javaClass.simpleName + " handle scroll event")
                return true
            }
        }
        return false
    }

    override fun onRoomRemoved(room: Room) {
        for (handler in viewHandlers) {
            handler.onRoomRemoved(room)
        }
    }

    /**
     * Passes inverse as false, so isIgnoreInverseScale never skips a field here.
     */
    fun scaleHandlers(scale: Float) {
        for (handler in viewHandlers) {
            scaleAnnotatedFields(handler, scale, false)
        }
    }

    /**
     * Does nothing for the controller itself; handleRoomTap sends selection to wallViewHandler
     * directly.
     */
    override fun onRoomSelected(room: Room) {}

    // Multiplies every numeric field marked with DpValue by the scale, then lets the handler refresh.
    fun scaleAnnotatedFields(
        viewHandler: RoomOverlay,
        scale: Float,
        inverse: Boolean
    ) {
        try {
            // declaredFields holds only fields declared on the overlay's own class, not on its
            // superclasses.
            val fieldList = viewHandler.javaClass.declaredFields
            for (field in fieldList) {
                val annotation = field.getAnnotation(DpValue::class.java)
                if (annotation != null) {
                    if (inverse && annotation.isIgnoreInverseScale) {
                        continue
                    }
                    field.isAccessible = true
                    // Int results are truncated by toInt, so 5 at scale 1.5 becomes 7. Each call
                    // multiplies again, so scaling twice by 2 gives four times the value.
                    if (field.type == Int::class.javaPrimitiveType) {
                        field.setInt(viewHandler, (field.getInt(viewHandler) * scale).toInt())
                    }
                    if (field.type == Float::class.javaPrimitiveType) {
                        field.setFloat(viewHandler, field.getFloat(viewHandler) * scale)
                    }
                    if (field.type == Double::class.javaPrimitiveType) {
                        field.setDouble(viewHandler, field.getDouble(viewHandler) * scale)
                    }
                }
            }
            // Skipped if an exception is thrown earlier; the exception is only logged, and fields
            // already scaled stay changed.
            viewHandler.updateTextSize()
        } catch (e: Exception) {
            logger.error(e.message)
        }
    }

    /**
     * True as soon as any room is selectable by any overlay.
     */
    fun hasDirtyRooms(): Boolean {
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            if (isRoomSelectable(room)) {
                return true
            }
        }
        return false
    }

    /**
     * Sends onRoomRemoved for each room to every overlay.
     */
    fun resetRooms() {
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            onRoomRemoved(room)
        }
    }

    /**
     * Returns the first room in list order that the hit test accepts, or null when none does or
     * there are no rooms.
     */
    fun findRoomAt(motionEvent: MotionEvent): Room? {
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            if (isRoomHit(room, motionEvent)) {
                return room
            }
        }
        return null
    }

    /**
     * The hit test is left to wallViewHandler.
     */
    open fun isRoomHit(room: Room, motionEvent: MotionEvent): Boolean {
        return wallViewHandler.isTouchInRoom(room, motionEvent)
    }

    fun onDown(motionEvent: MotionEvent) {
        if (logTouchEvents) {
            timber.log.Timber.d("onDown :$motionEvent")
        }
        // Starts a new gesture: the tap and scroll flags are cleared, and every room is passed to
        // onRoomDragged.
        roomHandled = false
        scrollStarted = false
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            onRoomDragged(
                room,
                motionEvent
            )
        }
    }

    fun onDraw(canvas: Canvas, scale: Float) {
        if (handlerManager.mapDataHandler.mapModel?.map_data?.rooms != null) {
            // Recalculated on every draw, but only when rooms exist, and pushed to all overlays.
            onScaleChanged(handlerManager.scaleRenderer.calculateScale(scale).toDouble())
        }
        // All fills are drawn before any outline, so a later room's fill cannot cover an earlier
        // room's outline.
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            wallViewHandler.drawRoomFill(canvas, room)
        }
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            wallViewHandler.drawRoomOutline(canvas, room)
            wallViewHandler.drawUnselectedOutline(canvas, room)
        }
        // Rooms in edit state get the edit overlay instead of the selected outline.
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
            if (room.isInEditState) {
                wallViewHandler.drawEditOverlay(canvas, room)
            } else {
                wallViewHandler.drawSelectedOutline(canvas, room)
            }
        }
        // Each overlay draws across all rooms before the next one starts, so overlays added later
        // paint over earlier ones.
        for (handler in viewHandlers) {
            handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { room ->
                handler.draw(canvas, room, scale)
            }
        }
    }

}
