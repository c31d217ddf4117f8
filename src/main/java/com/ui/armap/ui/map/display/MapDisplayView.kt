/*
 * Draws the map through the shared helpers under a pan-and-zoom Matrix, and maps touches back into
 * map coordinates with its inverse. One-finger input goes to a GestureDetector, whose callbacks
 * let rooms handle taps and drags or else pan the canvas. Once a second finger lands, the rest of
 * the gesture goes to a ScaleGestureDetector. Gesture callbacks only record deltas and request a
 * redraw; onDraw folds the deltas into the matrix before drawing. Public setters forward data to
 * MapDisplayComponents, most through post.
 */
package com.ui.armap.ui.map.display

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.renderscript.Matrix3f
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.graphics.values
import androidx.fragment.app.FragmentManager
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.data.Door
import com.ui.armap.bean.data.DoorDevices
import com.ui.armap.bean.data.SupportDevice
import com.ui.armap.geometry.ParcelCloner
import com.ui.armap.ui.map.display.bottomsheet.layout.widget.MapBottomSheetLayout
import com.ui.armap.ui.map.display.editing.CanvasFocus
import com.ui.armap.ui.map.display.editing.EditHistory
import com.ui.armap.ui.map.display.operationview.OperationView
import com.ui.armap.ui.map.display.operationview.item.SelectRoomView
import app.core.log.AnalyticsTracker

class MapDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MapCanvasTarget {

    private val logger = AnalyticsTracker.getInstance().getLogger("ui", "MapDisplayView")

    private val components = MapDisplayComponents(context, this, false)
    private val interactionHandler = components.interactionHandler
    private val scaleRenderer = components.scaleRenderer
    private val gestureDetector = GestureDetector(context, GestureListener())
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())

    /**
     * matrix maps map coordinates to view pixels, and inverseMatrix maps touches back. The inverse
     * is recomputed only in updateMatrices, so after a direct change to matrix it lags until the
     * next draw.
     */
    private val matrix = Matrix()
    private val inverseMatrix = Matrix()

    /**
     * Set by the first multi-pointer event and cleared only on ACTION_UP, so one-finger events
     * left over after a pinch stay with scaleDetector.
     */
    private var handlerInScaleAction = false

    /**
     * Per-gesture deltas, not totals: updateMatrices folds them into matrix on the next draw and
     * zeroes them, so a later draw does not apply them again.
     */
    private var scrollOffsetX = 0f
    private var scrollOffsetY = 0f
    /**
     * Zoom ratio and pivot, in view pixels, pending for the next draw; 1 means no zoom.
     */
    private var scaleFactor = 1f
    private var focusX = 0f
    private var focusY = 0f

    init {
        // Quick scale is off, so double-tap-and-drag does not zoom. Long press is off, so holding
        // a finger still does not stop GestureDetector from reporting scrolls.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        scaleDetector.setQuickScaleEnabled(false)
        gestureDetector.setIsLongpressEnabled(false)
    }

    /**
     * Works on a copy, so the raw event keeps its view coordinates for the detectors and super. A
     * null copy makes callers skip their map step.
     */
    private fun transformEvent(rawEvent: MotionEvent): MotionEvent? {
        return ParcelCloner.copy(rawEvent)?.also { event ->
            event.transform(inverseMatrix)
        }
    }

    // 单指手势抬起时调用
    private fun onGestureEnd(rawEvent: MotionEvent) {
        // The transformed copy only gates this step. The operation view is not refreshed while
        // rooms remain dirty after the reset.
        transformEvent(rawEvent)?.let {
            interactionHandler.resetRooms()
            if (!interactionHandler.hasDirtyRooms()) {
                components.operationHandler.refreshOperationView()
            }
            invalidate()
        }
    }

    // 将移动和缩放转换到Matrix上
    private fun updateMatrices() {
        // Pending scroll and zoom become one delta: scale about the focus, then translate by the
        // negated scroll. For example, distanceX 10 (finger moved 10 px left) gives translate -10,
        // and scaleFactor 2 about focusX 100 keeps view x 100 fixed and moves x 150 to 200.
        val transform = Matrix()
        transform.setTranslate(-scrollOffsetX, -scrollOffsetY)
        transform.preScale(scaleFactor, scaleFactor, focusX, focusY) //在当前矩阵的基础上进行缩放
        // Deltas are zeroed before the limit check, so a step rejected below is dropped, not
        // retried.
        scrollOffsetX = 0f
        scrollOffsetY = 0f
        scaleFactor = 1f

        val currentMatrix = matrix
        // Matrix3f reads these arrays column-major, while Matrix.values() is row-major. So in
        // Android terms the product is the delta applied after matrix, acting in view pixels
        // whatever the zoom.
        val resultMatrix = Matrix3f(currentMatrix.values())
        resultMatrix.multiply(Matrix3f(transform.values()))

        val values = resultMatrix.getArray()
        val scale = scaleRenderer.calculateScale(values[0])
        // values[0] is the combined x scale. When the scale bar's value for it falls below 0.01,
        // matrix and inverseMatrix stay as they were.
        if (scale < 0.01f) {
            app.logging.Logger.log("scale limit! current value=$scale")
            return
        }

        matrix.reset()
        matrix.setValues(values)

        inverseMatrix.reset()

        // 矩阵求反
        matrix.invert(inverseMatrix)
    }

    /**
     * Multiplying the translation by ratio zooms about the view's top-left corner. For example,
     * scale 1 to 2 with translate 50 gives translate 100, so what was drawn at x 50 is now drawn
     * at x 100. The inverse catches up in the draw that this invalidate triggers.
     */
    override fun setScale(scale: Float) {
        post {
            val values = matrix.values()
            val ratio = scale / values[Matrix.MSCALE_X]
            values[Matrix.MTRANS_X] *= ratio
            values[Matrix.MTRANS_Y] *= ratio

            values[Matrix.MSCALE_X] = scale
            values[Matrix.MSCALE_Y] = scale

            matrix.setValues(values)
            invalidate()
        }
    }

    /**
     * Captures only the translation and the x scale; y scale and skew are left out. The result
     * feeds setCanvasOperation.
     */
    override fun getCanvasOperation(): FloatArray {
        val result = FloatArray(3)
        result[0] = matrix.values()[Matrix.MTRANS_X]
        result[1] = matrix.values()[Matrix.MTRANS_Y]
        result[2] = matrix.values()[Matrix.MSCALE_X]
        return result
    }

    /**
     * Needs at least three values, in getCanvasOperation's order, and uses the third for both
     * axes. It neither redraws nor updates inverseMatrix, so the change shows, and affects
     * touches, only from the next draw on.
     */
    override fun setCanvasOperation(floatArray: FloatArray) {
        val values = matrix.values()
        values[Matrix.MTRANS_X] = floatArray[0]
        values[Matrix.MTRANS_Y] = floatArray[1]
        values[Matrix.MSCALE_X] = floatArray[2]
        values[Matrix.MSCALE_Y] = floatArray[2]
        matrix.setValues(values)
    }

    // 在当前view绘制
    override fun onDraw(canvas: Canvas) {
        try {
            // Runs first so pending deltas and the inverse are current before anything is drawn.
            updateMatrices()
            canvas.save()
            // setMatrix replaces the canvas matrix. save and restore let the scale bar below draw
            // in plain view pixels while still receiving the zoom value.
            canvas.setMatrix(matrix)
            // 这里利用matrix拿到矩阵的缩放值，再利用interactionHandler类来画
            interactionHandler.onDraw(canvas, matrix.values()[Matrix.MSCALE_X])
            canvas.restore()
            scaleRenderer.draw(canvas, matrix.values()[Matrix.MSCALE_X])
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so a failing frame is left partly drawn rather than
            // crashing.
            logger.error(e)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        logger.debug("onTouchEvent:${MotionEvent.actionToString(event.action)}${"\t"}${"\t"}handlerInScaleAction=$handlerInScaleAction")
        var result = false
        // After a pinch this keeps routing to scaleDetector until ACTION_UP, so gestureDetector
        // never sees that UP and onGestureEnd does not run for it.
        if (event.pointerCount > 1 || handlerInScaleAction) {
            // 双指操作
            handlerInScaleAction = true
            result = scaleDetector.onTouchEvent(event)

        } else {
            // 单指操作
            result = gestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                onGestureEnd(event)
            }
        }

        if (event.action == MotionEvent.ACTION_UP) {
            handlerInScaleAction = false
            scrollOffsetX = 0f
            scrollOffsetY = 0f
        }

        return result || super.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Snapshots map data on every down, before rooms see the event. Returning true lets the
         * detector keep tracking the gesture.
         */
        override fun onDown(rawEvent: MotionEvent): Boolean {
            logger.debug("onDown==>>x:" + rawEvent.getX() + "==>>y:" + rawEvent.getY())
            val event = transformEvent(rawEvent)
            components.mapDataHandler.snapshot()
            event?.let {
                interactionHandler.onDown(it)
            }
            invalidate()
            return true
        }

        /**
         * This also fires for the first tap of a double tap, so handleRoomTap runs before
         * onDoubleTap.
         */
        override fun onSingleTapUp(rawEvent: MotionEvent): Boolean {
            logger.debug("onSingleTapUp")
            val event = transformEvent(rawEvent)
            event?.let {
                interactionHandler.handleRoomTap(it)
            }
            invalidate()
            return true
        }

        /**
         * A double tap outside the selected room leaves that room, and one inside it does nothing.
         * With no selection, the room under the tap, if any, is focused.
         */
        override fun onDoubleTap(rawEvent: MotionEvent): Boolean {
            logger.debug("onDoubleTap==>>x:" + rawEvent.getX() + "==>>y:" + rawEvent.getY())
            transformEvent(rawEvent)?.also { event ->
                if (components.mapDataHandler.selectedRoom != null) {
                    if (!interactionHandler.isRoomHit(components.mapDataHandler.selectedRoom!!, event)) {
                        // 如果点击离开所选房屋
                        components.roomEnterExitHandler.unfocusRoom()
                    }
                } else {
                    // 如果没有所选房屋，查找点击房屋
                    interactionHandler.findRoomAt(event)?.let {
                        components.roomEnterExitHandler.focusRoom(it)
                    }
                }
            }
            return true
        }

        // 滑动房间或平移画布
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            logger.debug("MapGestureListener-->onScroll==>>distanceX:$distanceX==>>distanceY:$distanceY==>>e2:${e2.action}")
            val event1 = transformEvent(e1)
            val event2 = transformEvent(e2)
            if (event1 != null && event2 != null) {
                // These offsets run from the down event to the current one, in map units, whereas
                // distanceX is measured since the last callback. At scale 2, a finger 20 px left
                // of its down point gives offsetX 10.
                val offsetX = event1.getX() - event2.getX()
                val offsetY = event1.getY() - event2.getY()
                val handled = interactionHandler.onScroll(
                    event1,
                    event2, offsetX, offsetY
                )
                if (handled) {
                    invalidate()
                    return true
                }
            }
            // 房间未处理滑动时，平移画布
            scrollOffsetX = distanceX
            scrollOffsetY = distanceY
            invalidate()
            return true
        }
    }

    private inner class ScaleListener :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            logger.debug("MapScaleGestureListener-->onScale")
            // 在双指缩放的时候，获取缩放焦点的坐标，并设置为当前的缩放系数，重绘页面
            focusX = detector.focusX
            focusY = detector.focusY
            scaleFactor = detector.scaleFactor
            invalidate()
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Rooms are reset before zooming; super returns true, so the pinch proceeds.
            interactionHandler.resetRooms()
            return super.onScaleBegin(detector)
        }

        /**
         * Any ratio still pending from the last onScale is dropped rather than applied.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            logger.debug("onScaleEnd:${detector.scaleFactor}")
            super.onScaleEnd(detector)
            //双指缩放结束时，还原缩放系数
            scaleFactor = 1.0f
        }
    }

    fun getMapDataHandler() = components.mapDataHandler
    fun getSetupDeviceHandler() = components.setupDeviceHandler
    fun getSupportDeviceHandler() = components.supportDeviceHandler

    fun dropSupportDevice(supportDevice: SupportDevice, motionEvent: MotionEvent) {
        // Treats the event's coordinates as screen coordinates and subtracts the view's screen
        // position before the inverse maps them onto the map. For example, screen (300, 500) in a
        // view at (0, 200) becomes view (300, 300). The caller's event is left untouched.
        val myEvent = ParcelCloner.copy(motionEvent) ?: return
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        myEvent.offsetLocation(-location[0].toFloat(), -location[1].toFloat())
        val event = transformEvent(myEvent)
        event?.also { components.mapDataHandler.addDevice(supportDevice, it) }
    }

    fun enterRoom(room: Room?) {
        // A null room is ignored. Loaders are rebuilt before the room is added, and matrix.reset
        // returns the view to identity; the inverse follows on the triggered draw.
        post {
            if (room != null) {
                components.resetLoaders()
                components.mapDataHandler.addRoom(room)
                components.mapDataHandler.recordMapModel()
                matrix.reset()
                invalidate()
            }
        }
    }

    fun handleBackPress(): Boolean {
        // Returns true only when the back press was used to leave a selected room.
        if (components.mapDataHandler.hasSelectedRoom()) {
            components.roomEnterExitHandler.unfocusRoom()
            return true
        }
        return false
    }

    fun isRoomModeActive() = components.actionHandler.canUndo()

    fun bindFloor(
        floorName: String,
        operationView: OperationView,
        mapBottomSheetLayout: MapBottomSheetLayout,
        fragmentManager: FragmentManager
    ) {
        // floorName is set only here; until then getFloorName returns null.
        this.floorName = floorName
        components.operationHandler.operationView = operationView
        components.bottomSheetHandler.sheet = mapBottomSheetLayout
        components.operationHandler.fragmentManager = fragmentManager
    }

    fun setActionListener(actionListener: EditHistory.StackSizeListener) {
        components.listenerRegistry.sizeListener = actionListener
    }

    fun setLastRoomName(result: String) {
        components.mapDataHandler.renameFirstRoom(result)
        invalidate()
    }

    fun setMapModel(mapModel: MapModel?) {
        // Unlike enterRoom, this keeps the current loaders and matrix.
        post {
            if (mapModel != null) {
                components.mapDataHandler.mapModel = mapModel
                components.mapDataHandler.recordMapModel()
                invalidate()
            }
        }
    }

    fun setRoomEmptyListener(roomEmptyListener: SelectRoomView.RoomSelectListener) {
        components.listenerRegistry.roomSelectListener = roomEmptyListener
    }

    fun setRoomEnterExitListener(roomEnterExitListener: CanvasFocus.FocusListener) {
        components.listenerRegistry.focusListener = roomEnterExitListener
    }

    fun setSetupDevices(devices: List<DoorDevices>?) {
        post {
            components.setupDeviceHandler.loadDevices(devices)
        }
    }

    fun setSetupDoors(doors: List<Door>?) {
        post {
            components.setupDoorHandler.setDoors(doors)
        }
    }

    fun resetState() {
        components.actionHandler.reset()
    }

    fun getMapModel(): MapModel {
        return components.mapDataHandler.cloneMapModel()
    }

    private var floorName: String? = null

    override fun getFloorName() = floorName

    fun refreshState() {
        components.actionHandler.undo()
    }

    override fun invalidateView() = invalidate()

}
