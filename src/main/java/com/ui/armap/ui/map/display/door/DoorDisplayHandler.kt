/*
 * Draws a room's doors on a canvas and, while the room is in edit state, lets the user select a
 * door and drag it along the walls. draw first hides any of this room's doors that sit too close
 * to a door on the paired wall of a neighbouring room and carry an older modify_time. layoutDoors
 * then places each remaining door on its wall, builds its shapes in a local door frame, moves them
 * into map space with a per-door matrix and appends them to four shared Path fields. drawDoors
 * strokes those paths in a fixed order, and resetPaths clears them at the start of each draw. The
 * touch callbacks select and move a door, and onRoomRemoved stamps the moved door's modify_time,
 * which the overlap check later compares.
 */
package com.ui.armap.ui.map.display.door

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.renderscript.Double2
import android.view.MotionEvent

import com.ui.armap.bean.ar.Dimensions
import com.ui.armap.bean.ar.Door
import com.ui.armap.bean.ar.Room
import com.ui.armap.door.DoorType
import com.ui.armap.geometry.Double2Utils
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.overlay.WallFinder
import com.ui.armap.ui.map.display.layer.overlay.door.annotation.PixelValue

/**
 * Builds all door geometry in a local frame: x runs along the door from 0 to door.width and y runs
 * across the wall. door.width is added directly to dp-derived pixel values, so it must use the
 * same units as the wall corner coordinates.
 */
class DoorDisplayHandler(
    val context: Context,
    val handlerManager: MapDisplayComponents
) : BaseRoomHandler(context, handlerManager) {

    // 门框
    private val framePath = Path()
    /**
     * Collects the swing arcs of all open doors; drawDoors strokes it dashed.
     */
    private val arcPath = Path()
    private val dashPaint = Paint()
    private val dashColor = Color.BLACK
    @field:PixelValue
    private val frameWidth = DimenUtils.dpToPx(context, 4f).toFloat()
    @field:PixelValue
    private val frameHalfWidth = frameWidth / 2
    /**
     * Half of the gap between the two crossbar halves of a closed double door. For example, with
     * frameWidth 8 the gap spans width/2 ± 2.
     */
    @field:PixelValue
    private val frameGapWidth = frameWidth / 4
    /**
     * The jamb lines span y from -doorHalfHeight to +doorHalfHeight, centred on the wall line.
     */
    @field:PixelValue
    private val doorHalfHeight = DimenUtils.dpToPx(context, 10f).toFloat() / 2
    /**
     * Assigned in updateTextSize, which init calls, so it is set before the first drawDoors call
     * uses it.
     */
    private lateinit var doorDashPathEffect: DashPathEffect

    // 门实心区域
    private val linePath = Path()
    /**
     * Wide stroke in lineColor that drawDoors paints first along each unselected door's wall span,
     * so everything else is drawn on top of it.
     */
    private val linePaint = Paint()
    private val lineColor = 0xFFF4F4F5.toInt()
    @field:PixelValue
    private val lineStrokeWidth = DimenUtils.dpToPx(context, 31f).toFloat()

    // 选中
    private val selectedPath = Path()
    /**
     * Shared by the selected fill and the selected outline; drawDoors resets its style and colour
     * before each use.
     */
    private val selectedPaint = Paint()
    private val selectedFillColor = Color.WHITE
    private val selectedStrokeColor = Color.parseColor("#006fff")
    @field:PixelValue
    private val selectedStrokeWidth = frameWidth

    // 门扇参数
    private val panelCornerRatio = 0.2   // 圆角占宽度的比例
    /**
     * Both ratios scale with door.width, not with screen density, so the bleed and rounding grow
     * with wider doors.
     */
    private val panelBleedRatio = 0.2     // 伸出边框的比例

    /**
     * Sets the colours and styles that never change; updateTextSize supplies the size-dependent
     * stroke widths and the dash effect.
     */
    init {
        linePaint.style = Paint.Style.STROKE
        linePaint.color = lineColor
        linePaint.isAntiAlias = true
        selectedPaint.isAntiAlias = true
        dashPaint.isAntiAlias = true
        dashPaint.color = dashColor
        dashPaint.style = Paint.Style.STROKE
        updateTextSize()
    }

    /**
     * Matches doors in either wall direction, so a door stored with its start and end ids swapped
     * is still found. Returns null only when room.doors is null.
     */
    private fun findDoorsBetweenWalls(room: Room, wallStartId: String?, wallEndId: String?): List<Door>? {
        return room.doors?.filter {
            (it.lay_wall_start_id == wallStartId && it.lay_wall_end_id == wallEndId) ||
                    (it.lay_wall_start_id == wallEndId && it.lay_wall_end_id == wallStartId)
        }
    }

    /**
     * Returns without drawing when the room has no doors, dimensions or corners. Otherwise it runs
     * three phases: filter out overlapping doors, lay out the rest, then draw.
     */
    override fun draw(canvas: Canvas, room: Room, scale: Float) {
        val doors = room.doors ?: return
        val dimensions = room.dimensions ?: return
        dimensions.corners ?: return
        // The path fields collect geometry across calls. Without this reset, shapes from earlier
        // frames would keep accumulating.
        resetPaths()

        // The filter only affects drawing. Hidden doors stay in room.doors and can still be hit,
        // selected or dragged.
        val overlappingIds = findOverlappingDoorIds(room)
        val doorsToDraw = doors.filter { it.id !in overlappingIds }
        layoutDoors(dimensions, doorsToDraw)

        drawDoors(canvas)
    }

    private fun resetPaths() {
        linePath.reset()
        selectedPath.reset()
        framePath.reset()
        arcPath.reset()
    }

    /**
     * A door whose wall corner ids no longer resolve is skipped silently rather than drawn at a
     * stale position.
     */
    private fun layoutDoors(dimensions: Dimensions, doors: List<Door>) {
        for (door in doors) {
            val startCorner = dimensions.cornerIDIndex!![door.lay_wall_start_id]?.let { dimensions.corners!![it] }
            val endCorner = dimensions.cornerIDIndex!![door.lay_wall_end_id]?.let { dimensions.corners!![it] }
            if (startCorner == null || endCorner == null) continue

            val startPoint = Double2(startCorner.x!!, startCorner.z!!)
            val endPoint = Double2(endCorner.x!!, endCorner.z!!)
            // Gets the two points on the wall segment that bound the door from the wall ends,
            // point_ratio and width. These are the door's two edge points a and b.
            val (intersectionA, intersectionB) = GeometryUtils2.computeCirclePoints(
                startPoint,
                endPoint,
                door.point_ratio!!,
                door.width!!
            )

            // Writes the door's centre back onto the door object as a side effect of drawing, so
            // its x and z follow any drag made since the last frame.
            door.x = (intersectionA.x + intersectionB.x) / 2
            door.z = (intersectionA.y + intersectionB.y) / 2
            // Orders the two points before the matrix is built, so computeDoorMatrix sees a
            // consistent a and b for the same wall regardless of how the wall was stored.
            Double2Utils.swapIfOutOfOrder(intersectionA, intersectionB)

            val matrix = computeDoorMatrix(intersectionA, intersectionB, dimensions)

            // The door is drawn open unless a bound door exists and reports itself as closed. A
            // door with no bind_id match is always drawn open.
            val boundDoor = handlerManager.setupDoorHandler.getDoor(door.bind_id)
            if (boundDoor == null || !boundDoor.isClose()) {
                drawOpenDoor(matrix, door, intersectionA, intersectionB)
            } else {
                drawClosedDoor(matrix, door, intersectionA, intersectionB)
            }
        }
    }

    /**
     * Builds the transform from the local door frame to map space. The origin lands on a or b, and
     * local +x is rotated to point along the door toward the other end.
     */
    private fun computeDoorMatrix(a: Double2, b: Double2, dimensions: Dimensions): Matrix {
        val matrix = Matrix()

        // Measures the angle at a between b and a point one unit to the right of a, i.e. against
        // the +x axis. The branches below flip its sign when a.y > b.y.
        var angle = GeometryUtils2.angleDegrees(a.x, a.y, b.x, b.y, a.x + 1, a.y)
        // Picks which end becomes the local origin from the side of the wall the room's centre of
        // gravity lies on, so the local frame's orientation depends on that side.
        val moveToB = GeometryUtils2.isOnSide(a, b, dimensions.centerOfGravity!!, true)
        if (moveToB) {
            // Example: a=(0,0), b=(1,1) and an angle of 45. Without moveToB the angle stays 45, so
            // local +x points from a to b. With moveToB it becomes -135, so local +x points from b
            // back toward a.
            angle = if (a.y > b.y) {
                180 - angle
            } else {
                -(180 - angle)
            }
        } else {
            if (a.y > b.y) {
                angle = -angle
            }
        }

        // The translation is set first and the rotation is pre-concatenated, so local points are
        // rotated about the origin and then moved to the chosen end.
        if (moveToB) {
            matrix.setTranslate(b.x.toFloat(), b.y.toFloat())
        } else {
            matrix.setTranslate(a.x.toFloat(), a.y.toFloat())
        }
        matrix.preRotate(angle.toFloat())
        return matrix
    }

    /**
     * Open door: the jambs plus the leaves standing across the wall, the dashed swing arc and a
     * rounded area covering the leaves. All three are built locally and transformed by the same
     * matrix.
     */
    private fun drawOpenDoor(matrix: Matrix, door: Door, a: Double2, b: Double2) {
        val gapLinePath = buildGapLines(door)
        val swingArcPath = buildSwingPath(door)
        val panelRectPath = buildLeafPath(door)

        // 变换
        gapLinePath.transform(matrix)
        swingArcPath.transform(matrix)
        panelRectPath.transform(matrix)

        // 绘制缝隙
        setRegionFromPath(panelRectPath, door)
        framePath.addPath(gapLinePath)

        // 绘制开门方向
        arcPath.addPath(swingArcPath)

        // 绘制选中时门的面积
        if (door.isSelected) {
            // Selected doors get the leaf area filled and outlined instead of the wall-coloured
            // strip.
            selectedPath.addPath(panelRectPath)
        } else {
            linePath.moveTo(a.x.toFloat(), a.y.toFloat())
            linePath.lineTo(b.x.toFloat(), b.y.toFloat())
        }
    }

    /**
     * Closed door: two jambs with a crossbar along the wall, plus a rounded panel area. The local
     * framePath shadows the field, so the field is reached through this.
     */
    private fun drawClosedDoor(matrix: Matrix, door: Door, a: Double2, b: Double2) {
        val framePath = buildFramePath(door)
        val doorRectPath = buildPanelPath(door)

        // 变换
        framePath.transform(matrix)
        doorRectPath.transform(matrix)

        // 绘制门
        setRegionFromPath(doorRectPath, door)
        this.framePath.addPath(framePath)

        // 绘制门时选中
        if (door.isSelected) {
            selectedPath.addPath(doorRectPath)
        } else {
            linePath.moveTo(a.x.toFloat(), a.y.toFloat())
            linePath.lineTo(b.x.toFloat(), b.y.toFloat())
        }
    }

    /**
     * Example with width 100, frameHalfWidth 4 and doorHalfHeight 10: margin and corner radius are
     * 20, so the rect spans x -16..116 and y -30..30. That is the door plus a bleed on every side,
     * centred on the wall line.
     */
    private fun buildPanelPath(door: Door): Path {
        val path = Path()
        val doorWidth = door.width!!
        val margin = (doorWidth * panelBleedRatio).toFloat()
        val cornerRadius = (doorWidth * panelCornerRatio).toFloat()
        val x = 0 - margin + frameHalfWidth
        val y = -doorHalfHeight - margin
        val w = (doorWidth + margin - frameHalfWidth).toFloat()
        val h = margin + doorHalfHeight
        val rect = RectF(x, y, w, h)
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        return path
    }

    /**
     * Example with width 100 and frameWidth 8: the jambs sit at x=8 and x=92. The crossbar runs
     * from 16 to 84, or for a double door as 16..48 and 52..84.
     */
    private fun buildFramePath(door: Door): Path {
        val path = Path()

        // 绘制框 |
        path.moveTo(frameWidth, -doorHalfHeight)
        path.lineTo(frameWidth, doorHalfHeight)

        // 绘制横梁 -
        if (door.type == DoorType.double_door.ordinal) {
            path.moveTo(2 * frameWidth, 0f)
            path.lineTo((door.width!! / 2 - frameGapWidth).toFloat(), 0f)
            path.moveTo((door.width!! / 2 + frameGapWidth).toFloat(), 0f)
            path.lineTo((door.width!! - 2 * frameWidth).toFloat(), 0f)
        } else {
            path.moveTo(2 * frameWidth, 0f)
            path.lineTo((door.width!! - 2 * frameWidth).toFloat(), 0f)
        }

        // 绘制框 |
        path.moveTo((door.width!! - frameWidth).toFloat(), -doorHalfHeight)
        path.lineTo((door.width!! - frameWidth).toFloat(), doorHalfHeight)
        return path
    }

    /**
     * Draws the jambs plus the leaves drawn as lines across the wall, from y = frameWidth +
     * doorHalfHeight out to y. The right-hand leaf at x = width - frameWidth is always drawn; a
     * double door adds a second leaf at x = frameWidth.
     */
    private fun buildGapLines(door: Door): Path {
        val dis = (door.width!! - frameWidth).toFloat()
        val path = Path()

        val y: Float
        // 绘制框 |
        path.moveTo(frameWidth, -doorHalfHeight)
        path.lineTo(frameWidth, doorHalfHeight)

        // 设置变量 y
        if (door.type == DoorType.double_door.ordinal) {
            // Double door, width 100, frameWidth 8, doorHalfHeight 10: each leaf ends at y =
            // 92*0.5 - 10 = 36, so both leaves span 18..36.
            y = ((door.width!! - frameWidth) * 0.5 - doorHalfHeight).toFloat()
            path.moveTo(frameWidth, frameWidth + doorHalfHeight)
            path.lineTo(frameWidth, y)
        } else {
            // Single door, same sizes: one leaf spans y 18..82, at x 92.
            y = (door.width!! - doorHalfHeight - frameWidth).toFloat()
        }

        // 绘制框 |
        path.moveTo(dis, frameWidth + doorHalfHeight)
        path.lineTo(dis, y)

        // 绘制框 |
        path.moveTo(dis, -doorHalfHeight)
        path.lineTo(dis, doorHalfHeight)
        return path
    }

    /**
     * Each arc uses forceMoveTo, so it starts its own contour. An arc starts at 90° (the bottom
     * middle of its oval) and ends at 0° or 180° (a side middle), with positive sweep clockwise on
     * screen.
     */
    private fun buildSwingPath(door: Door): Path {
        val path = Path()
        if (door.type == DoorType.double_door.ordinal) { // 双开门
            // Width 100, frameWidth 8, frameHalfWidth 4, doorHalfHeight 10 gives doorHalfWidth 46,
            // centerX 50, leafSpan 46, startY 32 and endY1 0.
            val doorHalfWidth = (door.width!! - frameWidth) * 0.5
            val centerX = (door.width!! * 0.5).toFloat()
            val leafSpan = centerX - frameHalfWidth
            val startY = doorHalfWidth - frameHalfWidth - doorHalfHeight
            val endY1 = doorHalfHeight + frameWidth - (doorHalfWidth - doorHalfHeight * 2 - frameWidth)
            val rect1 = RectF(
                -leafSpan + frameWidth,
                endY1.toFloat(),
                centerX,
                startY.toFloat()
            )
            // With the sizes above, rect1 is x -38..50, y 0..32. The arc runs from (6,32)
            // counter-clockwise to (50,16).
            path.arcTo(rect1, 90f, -90f, true) // 逆时针

            val endX2 = door.width!! - frameWidth + leafSpan
            val rect2 = RectF(
                centerX,
                endY1.toFloat(),
                endX2.toFloat(),
                startY.toFloat()
            )
            // rect2 is x 50..138, so this arc runs from (94,32) to (50,16), and the two arcs meet
            // at the door centre.
            path.arcTo(rect2, 90f, 90f, true) // 顺时针
        } else {
            // With the same sizes, endY is -46, endX 192 and startY 78. The arc runs from (92,78),
            // near the right leaf's tip, clockwise to (8,16).
            val endY = (doorHalfHeight + frameWidth - (door.width!! - doorHalfHeight * 2 - frameWidth * 2)).toFloat()
            val endX = (2 * door.width!! - 3 * frameWidth).toFloat()
            val startY = (door.width!! - frameWidth - frameHalfWidth - doorHalfHeight).toFloat()
            val rect = RectF(frameWidth, endY, endX, startY)
            path.arcTo(rect, 90f, 90f, true) // 顺时针
        }
        return path
    }

    /**
     * Rounded area enclosing the jambs and the open leaves, with the same bleed and radius as
     * buildPanelPath. Only its far y edge depends on the door type.
     */
    private fun buildLeafPath(door: Door): Path {
        val path = Path()
        val doorWidth = door.width!!
        val margin = (doorWidth * panelBleedRatio).toFloat()
        val cornerRadius = (doorWidth * panelCornerRatio).toFloat()
        // Width 100, margin 20: a double door ends at y 56, a single door at y 102, just past the
        // leaf tips from buildGapLines.
        val endY = if (door.type == DoorType.double_door.ordinal) {
            ((doorWidth - frameWidth) * 0.5 + margin - doorHalfHeight).toFloat()
        } else {
            (doorWidth + margin - doorHalfHeight - frameWidth).toFloat()
        }

        val startX = 0 - margin + frameHalfWidth
        val startY = -doorHalfHeight - margin
        val endX = (doorWidth + margin - frameHalfWidth).toFloat()

        // 绘制门扇 叶子
        val rect = RectF(startX, startY, endX, endY)
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        return path
    }

    /**
     * Draw order matters: the wall-coloured strip first, then the selected fill, then the selected
     * outline, then the dashed arcs, then the solid frame lines on top.
     */
    private fun drawDoors(canvas: Canvas) {
        // 填充墙区域
        canvas.drawPath(linePath, linePaint)

        // 填充选中区域
        selectedPaint.style = Paint.Style.FILL
        selectedPaint.color = selectedFillColor
        canvas.drawPath(selectedPath, selectedPaint)

        // 绘制选中边框
        selectedPaint.style = Paint.Style.STROKE
        selectedPaint.color = selectedStrokeColor
        selectedPaint.strokeWidth = selectedStrokeWidth
        canvas.drawPath(selectedPath, selectedPaint)

        // 绘制开门方向虚线
        dashPaint.pathEffect = doorDashPathEffect
        canvas.drawPath(arcPath, dashPaint)

        // 绘制门框 | - |
        dashPaint.pathEffect = null
        canvas.drawPath(framePath, dashPaint)
    }

    /** 查找重叠的门 */
    private fun findOverlappingDoorIds(room: Room): Set<String> {
        val removeDoors = mutableSetOf<String>()
        val roomId = room.room_id ?: return emptySet()

        // Uses the point at point_ratio along the wall (lerp), not the midpoint that layoutDoors
        // computes. Returns null when the room has no dimensions or the corner ids don't resolve.
        fun computeDoorLine(room: Room, door: Door): Double2? {
            val dimensions = room.dimensions ?: return null
            val startCorner = dimensions.cornerIDIndex?.get(door.lay_wall_start_id)?.let { dimensions.corners?.get(it) }
            val endCorner = dimensions.cornerIDIndex?.get(door.lay_wall_end_id)?.let { dimensions.corners?.get(it) }
            if (startCorner == null || endCorner == null) return null
            val startPoint = Double2(startCorner.x!!, startCorner.z!!)
            val endPoint = Double2(endCorner.x!!, endCorner.z!!)
            return GeometryUtils2.lerp(startPoint, endPoint, door.point_ratio!!)
        }

        // For each neighbouring room and each pair of shared walls, compares the doors on this
        // room's side with the doors on the other room's side.
        val pairs = handlerManager.stateHandler.getRoomPairsExcluding(roomId)
        for (pair in pairs) {
            val oppositeRoomId = pair.oppositeRoomIdBy(roomId) ?: continue
            val oppositeRoom = handlerManager.mapDataHandler.findRoomById(oppositeRoomId) ?: continue
            val pairedWalls = pair.wallPairs ?: continue
            for (pairedWall in pairedWalls) {
                val firstWallInfo = pairedWall.wallInfos?.firstOrNull { it.roomId == roomId } ?: continue
                val secondWallInfo = pairedWall.wallInfos?.firstOrNull { it.roomId == oppositeRoomId } ?: continue
                val firstDoors = findDoorsBetweenWalls(room, firstWallInfo.wallStartId, firstWallInfo.wallEndId) ?: continue
                val secondDoors = findDoorsBetweenWalls(oppositeRoom, secondWallInfo.wallStartId, secondWallInfo.wallEndId) ?: continue

                for (secondDoor in secondDoors) {
                    if (secondDoor.width == null) continue
                    val secondDoorLine = computeDoorLine(oppositeRoom, secondDoor) ?: continue
                    // Only the first close door in this room is matched to each opposite door, so
                    // a second close door on the same wall is not hidden by that opposite door.
                    val overlappingFirstDoor = firstDoors.firstOrNull {
                        if (it.width == null) return@firstOrNull false
                        val firstDoorLine = computeDoorLine(room, it)
                        firstDoorLine != null && isTooClose(firstDoorLine, it.width!!, secondDoorLine, secondDoor.width!!)
                    } ?: continue
                    // A missing modify_time counts as 0, so an unstamped door loses to any stamped
                    // one.
                    val firstDoorModifyTime = overlappingFirstDoor.modify_time ?: 0
                    val secondDoorModifyTime = secondDoor.modify_time ?: 0
                    if (firstDoorModifyTime < secondDoorModifyTime) {
                        removeDoors.add(overlappingFirstDoor.id!!)
                    }
                }
            }
        }
        return removeDoors
    }

    /** 判断两扇门是否重叠 */
    private fun isTooClose(doorLine1: Double2, doorWidth1: Double, doorLine2: Double2, doorWidth2: Double): Boolean {
        // Two doors overlap when their points are closer than 0.4 times the sum of their widths.
        // For example, widths 100 and 80 give a threshold of 72, so points 60 apart overlap.
        val overlapThreshold = 0.4
        val distance = GeometryUtils2.distance(doorLine1, doorLine2)
        val doorRadiusSum = doorWidth1 + doorWidth2
        return distance < doorRadiusSum * overlapThreshold
    }

    /**
     * Entering a room in edit state clears any door selection left over from before.
     */
    override fun onRoomSelected(room: Room) {
        if (room.isInEditState) {
            clearSelection(room.doors)
        }
    }

    /**
     * The room counts as selectable here only while one of its doors is selected.
     */
    override fun isRoomSelectable(room: Room): Boolean = hasSelection(room.doors)

    /**
     * Recomputes every stroke width that depends on frameWidth and lineStrokeWidth, and rebuilds
     * the dash effect with on and off lengths equal to frameWidth.
     */
    override fun updateTextSize() {
        linePaint.strokeWidth = lineStrokeWidth
        dashPaint.strokeWidth = frameWidth
        doorDashPathEffect = DashPathEffect(floatArrayOf(frameWidth, frameWidth), 0f)
    }

    /**
     * Claims the touch only in edit state and only when it lands on a door.
     */
    override fun onRoomTouchDown(room: Room, motionEvent: MotionEvent): Boolean {
        return if (room.isInEditState) {
            anyHit(room.doors, motionEvent)
        } else {
            false
        }
    }

    /**
     * In edit state, selects the door under the touch and opens the door operation UI for it.
     * Returns true only when a door was selected.
     */
    override fun onRoomTouchUp(room: Room, motionEvent: MotionEvent): Boolean {
        if (room.isInEditState) {
            val selectDoor = selectItemAt(room.doors, motionEvent)
            selectDoor?.let { handlerManager.operationHandler.showDoor(it as Door) }
            return selectDoor != null
        }
        return false
    }

    /**
     * Drags the selected door, outside edit state or with no selected door returns false, and
     * otherwise consumes the gesture even when the door cannot move.
     */
    override fun onRoomScroll(
        room: Room,
        startedMotionEvent: MotionEvent,
        currentMotionEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (!room.isInEditState) return false
        val selectedDoor = room.doors?.find { it.isSelected } ?: return false

        // Marked before any move is checked, so onRoomRemoved later stamps this door even if no
        // position was accepted.
        selectedDoor.isChange = true
        val point = Double2(currentMotionEvent.x.toDouble(), currentMotionEvent.y.toDouble())
        // The touch x and y are compared directly with the wall corners' x and z, so both must be
        // in the same coordinate space.
        val wall = WallFinder.findNearestWall(room.dimensions?.singleWallList, point) ?: return true
        val startCorner = Double2(wall.startCorner.x!!, wall.startCorner.z!!)
        val endCorner = Double2(wall.endCorner.x!!, wall.endCorner.z!!)
        val projection = GeometryUtils2.projectPoint(startCorner, endCorner, point)
        if (GeometryUtils2.isOnSegment(startCorner, endCorner, projection)) {
            // Converts the projected touch into a point_ratio on the nearest wall, taking the door
            // width into account.
            val doorRatio = GeometryUtils2.computeRatioOnCircle(startCorner, endCorner, projection, selectedDoor.width!!)
            // A negative ratio is treated as no valid position, and the door keeps its previous
            // wall and ratio.
            if (doorRatio < 0) return true
            selectedDoor.lay_wall_start_id = wall.startCorner.id
            selectedDoor.lay_wall_end_id = wall.endCorner.id
            selectedDoor.point_ratio = doorRatio
        }
        return true
    }

    /**
     * Finishes a drag: only the first door marked as changed is handled, its flag is cleared and a
     * map snapshot is pushed.
     */
    override fun onRoomRemoved(room: Room) {
        val door = room.doors?.firstOrNull { it.isChange } ?: return
        door.isChange = false
        handlerManager.actionHandler.pushMapSnapshot()
        // Stored in whole seconds. The overlap check then lets this door hide older overlapping
        // doors in neighbouring rooms.
        door.modify_time = System.currentTimeMillis() / 1000
    }
}
