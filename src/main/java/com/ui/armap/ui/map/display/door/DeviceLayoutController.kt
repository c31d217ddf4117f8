/*
 * Draws the devices of a room and edits where they sit. For each device with x and z, draw paints
 * an iconSize square centred there with its type's bitmap or a plain oval, adds a ring when it is
 * selected and a status dot, and records the oval as its touch region. In edit state a tap selects
 * a device and shows its operations, and a drag moves the selected one through placeDevice. Moved
 * devices carry isChange until the room is removed.
 */
package com.ui.armap.ui.map.display.door

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.renderscript.Double2
import android.view.MotionEvent
import com.ui.armap.bean.ar.Device
import com.ui.armap.bean.ar.Room
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.element.handler.view.scale.DpValue
import com.ui.armap.ui.map.display.overlay.WallFinder

/**
 * The device layer of a room: draws each device of the room at its (x, z) with its type's icon
 * and a status dot, selects a device on tap (showing its operations) and moves the selected one
 * while the room is edited. Devices placed on a wall (placeDevice) keep their wall ids and ratio.
 */
class DeviceLayoutController(
    val context: Context,
    val handlerManager: MapDisplayComponents
) : BaseRoomHandler(context, handlerManager) {

    /** The state a device's dot shows (DeviceSetupHandler fills it from the backend's device list). */
    enum class DeviceStatus(val color: Int) {
        /**
         * Each colour fills the status dot of a device in that state. UPDATE_WAITING and
         * UPDATE_UPDATING use the same colour literal, so their dots look alike.
         */
        ONLINE(Color.parseColor("#39cc7f")),
        OFFLINE(Color.parseColor("#d6d9e2")),
        UPDATE_UPGRADEABLE(Color.parseColor("#006fff")),
        UPDATE_WAITING(Color.parseColor("#ffb800")),
        UPDATE_UPDATING(Color.parseColor("#ffb800")),
        UPDATE_ABNORMAL(Color.parseColor("#ff3b30"))
    }

    @DpValue
    private var iconSize: Float = DimenUtils.dpToPx(context, 24f).toFloat()

    @DpValue
    private var statusRadius: Float = DimenUtils.dpToPx(context, 4f).toFloat()

    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#006fff") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#006fff")
    }
    private val statusPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Sets the ring width from the starting statusRadius.
     */
    init {
        updateTextSize()
    }

    override fun updateTextSize() {
        // The selection ring is half as wide as the status dot's radius, and it follows
        // statusRadius each time this runs.
        selectedPaint.strokeWidth = statusRadius / 2
    }

    override fun draw(canvas: Canvas, room: Room, scale: Float) {
        room.devices?.forEach { device ->
            val x = (device.x ?: return@forEach).toFloat()
            val z = (device.z ?: return@forEach).toFloat()
            val half = iconSize / 2
            val bounds = RectF(x - half, z - half, x + half, z + half)
            // With no bitmap for the device type, a filled oval in markerPaint stands in for the
            // icon.
            val bitmap = handlerManager.supportDeviceHandler.loadBitmap(device.device_type)
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, iconPaint)
            } else {
                canvas.drawOval(bounds, markerPaint)
            }
            if (device.isSelected) canvas.drawOval(bounds, selectedPaint)
            // Looked up by bind_id. A device with no bind_id, or one absent from deviceStatuses,
            // gets no dot.
            val status = device.bind_id?.let { handlerManager.setupDeviceHandler.deviceStatuses[it] }
            if (status != null) {
                statusPaint.color = status.color
                // The dot is centred on the icon's top-right corner. For example, a device at
                // (100, 200) with iconSize 24 has bounds 88..112 by 188..212, so the dot sits at
                // (112, 188).
                canvas.drawCircle(bounds.right, bounds.top, statusRadius, statusPaint)
            }
            val path = Path().apply { addOval(bounds, Path.Direction.CW) }
            // Recorded again on every draw, so the region follows the device after it moves.
            setRegionFromPath(path, device)
        }
    }

    /**
     * Places the device at the point; onWall puts it on the nearest wall of the room (its wall ids
     * and ratio along the wall), as the APs are mounted.
     */
    fun placeDevice(room: Room, device: Device, point: Double2, onWall: Boolean) {
        device.x = point.x
        device.z = point.y
        // The raw point is stored first. Off-wall placement, a room with no nearest wall, or a
        // projection outside the wall all end with the device at that point.
        if (!onWall) return
        val wall = WallFinder.findNearestWall(room.dimensions?.singleWallList, point) ?: return
        // Precondition: both corners of the wall carry x and z. A null one throws
        // NullPointerException.
        val start = Double2(wall.startCorner.x!!, wall.startCorner.z!!)
        val end = Double2(wall.endCorner.x!!, wall.endCorner.z!!)
        val projection = GeometryUtils2.projectPoint(start, end, point)
        // If the projection lies outside the wall segment, the device keeps the raw point and its
        // earlier wall ids and ratio.
        if (!GeometryUtils2.isOnSegment(start, end, projection)) return
        device.lay_wall_start_id = wall.startCorner.id
        device.lay_wall_end_id = wall.endCorner.id
        device.point_ratio = GeometryUtils2.ratioAlongLine(start, end, projection)
        device.x = projection.x
        device.z = projection.y
    }

    override fun onRoomSelected(room: Room) {
        // Entering edit state starts with no device selected.
        if (room.isInEditState) clearSelection(room.devices)
    }

    override fun isRoomSelectable(room: Room): Boolean = hasSelection(room.devices)

    /**
     * Touches are taken only while editing, and only when they land on a device.
     */
    override fun onRoomTouchDown(room: Room, motionEvent: MotionEvent): Boolean =
        room.isInEditState && anyHit(room.devices, motionEvent)

    override fun onRoomTouchUp(room: Room, motionEvent: MotionEvent): Boolean {
        if (!room.isInEditState) return false
        // If nothing selectable is under the finger, or the hit item is not a Device, the touch is
        // not consumed.
        val device = selectItemAt(room.devices, motionEvent) as? Device ?: return false
        handlerManager.operationHandler.showDevice(device)
        return true
    }

    override fun onRoomScroll(
        room: Room,
        startedMotionEvent: MotionEvent,
        currentMotionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (!room.isInEditState) return false
        val device = room.devices?.find { it.isSelected } ?: return false
        // Flags the device so onRoomRemoved can stamp its modify time.
        device.isChange = true
        placeDevice(
            room, device,
            Double2(currentMotionEvent.x.toDouble(), currentMotionEvent.y.toDouble()),
            device.lay_wall_start_id != null
        )
        return true
    }

    override fun onRoomRemoved(room: Room) {
        val device = room.devices?.firstOrNull { it.isChange } ?: return
        device.isChange = false
        // Stamps only the first changed device, in Unix seconds, and clears its flag.
        device.modify_time = System.currentTimeMillis() / 1000
    }
}
