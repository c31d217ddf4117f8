/*
 * Draws rooms on a 2D map canvas and turns touch gestures into selecting and moving whole rooms,
 * single corners or single walls. The draw methods rebuild one shared Path and Paint and also
 * store the regions on rooms, walls and corners that the touch handlers test later. Outside edit
 * state, touch-down, drag and touch-up act on the whole room. In edit state they pick and move the
 * first selected corner, or else the first selected wall. During a drag, offsets build up in the
 * distanceX/distanceZ fields of Room and Corner. onRoomRemoved then commits a snapshot once
 * something moved and resets those offsets to zero, while the RoomMerger overlay is recomputed
 * after each move and drawn after the room.
 */
package com.ui.armap.ui.map.display.door

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.renderscript.Double2
import android.text.TextUtils
import android.view.MotionEvent

import com.ui.armap.bean.ar.Corner
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.SingleWall
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.transform.MapGeometry
import com.ui.armap.ui.map.display.element.handler.door.annotation.DpValue
import com.ui.armap.ui.utils.data.VectorDouble2
import kotlin.math.abs

// 房间 2D 绘制核心：负责绘制、命中测试、边选择与顶点拖拽
class ModelLoader(
    val context: Context,
    val handlerManager: MapDisplayComponents
) :
    BaseRoomHandler(context, handlerManager) {
    // 轮廓路径与画笔
    private val path = Path()
    /**
     * Shared by every room draw and by addWallHitRegion. Each user sets style, color and width
     * itself because the previous user leaves them changed.
     */
    private val paint = Paint()

    // 线宽
    @DpValue
    private val baseStrokeWidth: Float = DimenUtils.dpToPx(context, 10.0f).toFloat()

    /**
     * Three times the base width. drawRoomOutline strokes with it, and addWallHitRegion uses it to
     * make each wall's touch area wider than its drawn line.
     */
    @DpValue
    private val wallStrokeWidth: Float = baseStrokeWidth * 3

    // 颜色
    // 初始房间轮廓颜色
    private val selectedWallOutlineColor = -0xc3c3c4

    // 选中态轮廓
    private val wallSelectedColor = -0xff9001
    private val wallColor = -0x1000000

    // 顶点画笔
    private val cornerPaint = Paint()

    // 顶点描边线宽
    @DpValue
    private val cornerStrokeWidth: Float = baseStrokeWidth * 1.5.toFloat()

    // 圆半径
    @DpValue
    private val cornerRadius: Float = baseStrokeWidth / 2

    // 命中半径（宽松）
    @DpValue
    private val cornerHitRadius: Float = baseStrokeWidth * 1.5.toFloat()

    // 画笔颜色
    private val cornerColor = wallColor
    private val selectedCornerColor = wallSelectedColor

    // 填充色
    private val cornerFillColor = -0x1

    // 房间合并叠加绘制
    private val overlay = RoomMerger(context, handlerManager)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so cornerStrokeWidth
     * is already set when updateTextSize reads it here.
     */
    init {
        paint.strokeJoin = Paint.Join.MITER
        paint.isAntiAlias = true
        cornerPaint.isAntiAlias = true
        updateTextSize()
    }

    /**
     * Rebuilds the shared path from the corners, stores it as the room's region through
     * setRegionFromPath, then strokes it at wallStrokeWidth. A room with fewer than two corners
     * draws nothing and keeps its previous region.
     */
    fun drawRoomOutline(canvas: Canvas, oRoom: Room) {
        if (!hasEnoughCorners(oRoom)) return
        val dimensions = oRoom.dimensions!!
        val corners = dimensions.corners!!
        buildOutlinePath(corners)
        setRegionFromPath(path, oRoom)
        paint.strokeWidth = wallStrokeWidth
        paint.color = selectedWallOutlineColor
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path, paint)
    }

    /**
     * Order matters: fill first, then walls on top, then corner markers above everything.
     * drawWalls also creates missing walls and their regions, and drawCorners refreshes corner
     * regions, so edit-state touches rely on this having run.
     */
    fun drawEditOverlay(canvas: Canvas, room: Room) {
        if (!hasEnoughCorners(room)) return
        drawRoomFill(canvas, room)
        drawWalls(canvas, room)
        drawCorners(canvas, room)
    }

    /**
     * Leaves the rebuilt outline in the shared path, which drawSelectedOutline then strokes
     * without rebuilding it.
     */
    fun drawRoomFill(canvas: Canvas, room: Room) {
        if (!hasEnoughCorners(room)) return
        val dimensions = room.dimensions!!
        val corners = dimensions.corners!!
        buildOutlinePath(corners)
        paint.color = -0xb0b0b
        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)
    }

    /**
     * Only for rooms that are not selected. The path is rebuilt here because nothing earlier in
     * this call filled it.
     */
    fun drawUnselectedOutline(canvas: Canvas, room: Room) {
        if (!hasEnoughCorners(room) || room.isSelected) return
        drawStrokedOutline(canvas, room, selectedWallOutlineColor, true)
    }

    /**
     * Fills first so drawStrokedOutline can pass shouldBuildPath = false and reuse the path
     * drawRoomFill just built. Swapping the two calls would stroke whatever path the previous draw
     * left behind.
     */
    fun drawSelectedOutline(canvas: Canvas, room: Room) {
        if (!hasEnoughCorners(room) || !room.isSelected) return
        drawRoomFill(canvas, room)
        drawStrokedOutline(canvas, room, wallSelectedColor, false)
    }

    /**
     * When shouldBuildPath is false, the caller must have just built the path for this same room.
     */
    private fun drawStrokedOutline(canvas: Canvas, room: Room, color: Int, shouldBuildPath: Boolean) {
        if (shouldBuildPath) {
            val dimensions = room.dimensions!!
            val corners = dimensions.corners!!
            buildOutlinePath(corners)
        }
        paint.strokeWidth = baseStrokeWidth
        paint.color = color
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path, paint)
    }

    // 非编辑态下整体平移房间
    private fun dragRoom(
        room: Room,
        firstEvent: MotionEvent,
        secondEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Moves only when the press landed on this room (recorded in onRoomDragStart) and the room
        // is selected.
        if (room.isDownInWallRegion && room.isSelected) {
            // The matrix first undoes the offset already applied in this gesture, then applies the
            // new one, so the room shifts only by the difference. Example: stored distanceX 5 and
            // incoming distanceX -12 give a new stored 12 and a net shift of -5 + 12 = 7.
            val matrix = Matrix()
            matrix.setTranslate(-room.distanceX, -room.distanceZ)
            room.distanceX = -distanceX
            room.distanceZ = -distanceY
            matrix.postTranslate(room.distanceX, room.distanceZ)
            MapGeometry.transforms.transform(room, matrix, true)
            return true
        }
        return false
    }

    private fun dragEditPoint(
        room: Room,
        firstEvent: MotionEvent,
        secondEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // 角点拖拽优先
        val dimensions = room.dimensions
        if (null != dimensions) {
            val corners: ArrayList<Corner>? = dimensions.corners
            if (corners != null) {
                val size = corners.size
                for (i in corners.indices) {
                    val corner = corners[i]
                    // Only the first selected corner in list order is moved, since this branch
                    // always returns.
                    if (corner.isSelected) {
                        // A pending tempX/tempZ replaces the current position before the move and
                        // is then cleared, so it takes effect once.
                        if (null != corner.tempX) {
                            corner.x = corner.tempX
                        }
                        if (null != corner.tempZ) {
                            corner.z = corner.tempZ
                        }
                        corner.tempZ = null
                        corner.tempX = null
                        // distanceX/distanceZ hold the offset already applied to this corner in
                        // the gesture, so only the change since the last call is subtracted.
                        // Example: stored 3 and incoming 8 move x by -(8 - 3) = -5, then 8 is
                        // stored.
                        corner.x = corner.x!! - (distanceX - corner.distanceX)
                        corner.z = corner.z!! - (distanceY - corner.distanceZ)
                        corner.distanceX = distanceX
                        corner.distanceZ = distanceY
                        // With fewer than three corners, prev and next would be the same corner,
                        // so the GeometryUtils2.alignToAxis calls are skipped.
                        if (size < 3) {
                            return true
                        }
                        // Indices wrap around. For i = 0 in a list of four corners, prev is index
                        // 3 and next is index 1.
                        val prev = corners[(i - 1 + size) % size]
                        val next = corners[(i + 1) % size]
                        GeometryUtils2.alignToAxis(prev, corner, corner)
                        GeometryUtils2.alignToAxis(corner, next, corner)
                        room.dimensions?.resetPolygon(false)
                        return true
                    }
                }
            }
        }
        // 边拖拽
        val dimensions1 = room.dimensions
        if (null != dimensions1) {
            val walls = dimensions1.singleWallList
            if (walls != null) {
                val size = walls.size
                // With one wall there is no separate neighbour line to intersect with, so nothing
                // is dragged.
                if (size <= 1) return false
                for (i in walls.indices) {
                    val wall = walls[i]
                    // Only the first selected wall is handled, because every path through the rest
                    // of the loop body returns.
                    if (!wall.isSelected) continue
                    //首位对接
                    val prev = walls[(i - 1 + size) % size]
                    val next = walls[(i + 1) % size]

                    //当前线段
                    val start = Double2(wall.startCorner.x!!, wall.startCorner.z!!)
                    val end = Double2(wall.endCorner.x!!, wall.endCorner.z!!)

                    // Gets the wall and the down and current touch positions. Its result is used
                    // as the gesture's total offset, and subtracting each corner's stored distance
                    // leaves only the part not yet applied.
                    val projected = GeometryUtils2.projectWithOffset(
                        start,
                        end,
                        Double2(firstEvent.x.toDouble(), firstEvent.y.toDouble()),
                        Double2(secondEvent.x.toDouble(), secondEvent.y.toDouble())
                    )
                    //线段的起点和终点的坐标信息
                    val newStart = Double2(
                        wall.startCorner.x!! + projected.x - wall.startCorner.distanceX,
                        wall.startCorner.z!! + projected.y - wall.startCorner.distanceZ
                    )
                    val newEnd = Double2(
                        wall.endCorner.x!! + projected.x - wall.endCorner.distanceX,
                        wall.endCorner.z!! + projected.y - wall.endCorner.distanceZ
                    )
                    //求两直线的交点
                    val prevEnd = GeometryUtils2.lineIntersection(
                        Double2(prev.startCorner.x!!, prev.startCorner.z!!),
                        Double2(prev.endCorner.x!!, prev.endCorner.z!!),
                        newStart,
                        newEnd
                    )
                    // The moved wall's line is intersected with each neighbour's full line. The
                    // two intersections become the new start and end corners.
                    val nextStart = GeometryUtils2.lineIntersection(
                        Double2(next.startCorner.x!!, next.startCorner.z!!),
                        Double2(next.endCorner.x!!, next.endCorner.z!!),
                        newStart,
                        newEnd
                    )

                    // 无交点则结束本次拖拽。
                    if (isDegenerate(prevEnd) || isDegenerate(nextStart)) {
                        // Returning true still reports a move, so onRoomScroll recomputes merges
                        // even though no corner changed.
                        return true
                    }

                    // 拖拽后不形成自交。
                    if (GeometryUtils2.isOpposite(
                            VectorDouble2(
                                Double2(prev.startCorner.x!!, prev.startCorner.z!!),
                                Double2(prev.endCorner.x!! - prev.endCorner.distanceX, prev.endCorner.z!! - prev.endCorner.distanceZ)
                            ),
                            VectorDouble2(
                                Double2(prev.startCorner.x!!, prev.startCorner.z!!),
                                Double2(prevEnd!!.x, prevEnd.y)
                            )
                        )
                    ) {
                        return true
                    }
                    // Subtracting the stored distance from a shared corner gives its position
                    // before this gesture. If the new intersection points the opposite way from
                    // the neighbour's fixed far end, the neighbour would flip, so the drag is
                    // refused. The check just above does the same for prev, anchored at prev's
                    // start.
                    if (GeometryUtils2.isOpposite(
                            VectorDouble2(
                                Double2(next.endCorner.x!!, next.endCorner.z!!),
                                Double2(next.startCorner.x!! - next.startCorner.distanceX, next.startCorner.z!! - next.startCorner.distanceZ)
                            ),
                            VectorDouble2(
                                Double2(next.endCorner.x!!, next.endCorner.z!!),
                                Double2(nextStart!!.x, nextStart.y)
                            )
                        )
                    ) {
                        return true
                    }
                    // 避免翻转自交。
                    if (GeometryUtils2.segmentsIntersect(
                            Double2(prev.startCorner.x!!, prev.startCorner.z!!),
                            Double2(prevEnd.x, prevEnd.y),
                            Double2(
                                next.endCorner.x!!,
                                next.endCorner.z!!
                            ), Double2(nextStart.x, nextStart.y)
                        )
                    ) {
                        // Refuses the drag if the two neighbour segments, each running from its
                        // fixed far end to its new corner, would cross each other.
                        return true
                    }

                    // 将边的顶点对齐到交点位置。
                    val startOffset = Double2(0.0, 0.0)
                    // The applied offset is added to the corner's stored distance so that the next
                    // call's subtraction in newStart/newEnd stays consistent. Example: a corner at
                    // x 10 with distance 2, moved to 13, stores distance 5.
                    startOffset.x = prevEnd.x - wall.startCorner.x!!
                    startOffset.y = prevEnd.y - wall.startCorner.z!!
                    wall.startCorner.x = prevEnd.x
                    wall.startCorner.z = prevEnd.y
                    wall.startCorner.distanceX = (wall.startCorner.distanceX + startOffset.x).toFloat()
                    wall.startCorner.distanceZ = (wall.startCorner.distanceZ + startOffset.y).toFloat()

                    val endOffset = Double2(0.0, 0.0)
                    endOffset.x = nextStart.x - wall.endCorner.x!!
                    endOffset.y = nextStart.y - wall.endCorner.z!!
                    wall.endCorner.x = nextStart.x
                    wall.endCorner.z = nextStart.y
                    wall.endCorner.distanceX = (wall.endCorner.distanceX + endOffset.x).toFloat()
                    wall.endCorner.distanceZ = (wall.endCorner.distanceZ + endOffset.y).toFloat()
                    room.dimensions?.resetPolygon(false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * getFillPath turns the single line into the outline of a stroke wallStrokeWidth wide, and
     * that outline becomes the wall's region. The shared paint is left in STROKE style at that
     * width.
     */
    private fun addWallHitRegion(wall: SingleWall, path: Path) {
        val outer = Path()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = wallStrokeWidth
        paint.getFillPath(path, outer)
        setRegionFromPath(outer, wall)
    }

    /**
     * 绘制房间的各条边
     */
    private fun drawWalls(canvas: Canvas, room: Room) {
        // Walls are built from the corners first, so any room with corners has a non-empty list
        // below.
        ensureSingleWalls(room)
        // 画笔
        paint.style = Paint.Style.STROKE
        val singleWall = Path()
        val dimensions = room.dimensions!!
        val walls = dimensions.singleWallList
        for (wall in walls) {
            paint.color = if (wall.isSelected) wallSelectedColor else wallColor
            singleWall.reset()
            val startX = wall.startCorner.x!!.toFloat()
            val startZ = wall.startCorner.z!!.toFloat()
            singleWall.moveTo(startX, startZ)
            singleWall.lineTo(wall.endCorner.x!!.toFloat(), wall.endCorner.z!!.toFloat())
            addWallHitRegion(wall, singleWall)
            // Must follow addWallHitRegion, which left the paint at wallStrokeWidth. The visible
            // line is thinner than its touch area.
            paint.strokeWidth = baseStrokeWidth
            canvas.drawPath(singleWall, paint)
        }
    }

    /**
     * 初始化房间轮廓
     */
    fun ensureSingleWalls(room: Room) {
        // Builds walls only when none exist. n corners give n walls, the last closing back to the
        // first, and neighbouring walls share Corner objects. Example: corners A, B, C give A→B,
        // B→C, C→A, and two corners give A→B and B→A. An existing list is not rebuilt when the
        // corner count changes.
        val dimensions = room.dimensions!!
        val oWalls = dimensions.singleWallList!!
        if (oWalls.isEmpty()) {
            val dimensions1 = room.dimensions
            val corners: ArrayList<Corner> = dimensions1!!.corners!!
            val cornerCount = corners.size
            for (i in corners.indices) {
                val start = corners[i]
                val end = corners[(i + 1) % cornerCount]
                val wall = SingleWall(start, end)
                room.dimensions!!.singleWallList.add(wall)
            }
        }
    }

    /**
     * Non-edit state only. While hasSelectedRoom is true nothing is recorded; otherwise whether
     * the press hit this room goes into isDownInWallRegion, which dragRoom checks on each scroll.
     */
    override fun onRoomDragStart(room: Room, downEvent: MotionEvent) {
        if (!room.isInEditState) {
            if (handlerManager.mapDataHandler.hasSelectedRoom()) return
            room.isDownInWallRegion = hitTest(room, downEvent)
            if (!room.isDownInWallRegion) {
            }
        }
    }

    /**
     * 清除房间或其边、顶点的选中状态
     */
    override fun onRoomSelected(room: Room) {
        // In edit state, wall and corner flags are cleared but room.isSelected is left as it is.
        if (room.isInEditState) {
            clearSelection(room)
        } else {
            room.isSelected = false
        }
    }

    /**
     * 绘制房间
     */
    override fun draw(canvas: Canvas, room: Room, lastScale: Float) {
        // The merge overlay is drawn after the room, so it appears on top.
        super.draw(canvas, room, lastScale)
        overlay.drawMerges(canvas, baseStrokeWidth)
    }

    /**
     * 绘制顶点
     */
    private fun drawCorners(canvas: Canvas, room: Room) {
        // Regions and circle paths are rebuilt from current positions before drawing, so markers
        // follow a corner dragged since the last frame.
        val dimensions = room.dimensions!!
        val corners: ArrayList<Corner> = dimensions.corners!!
        updateCornerHitAreas(corners)
        // Stroke pass first, fill pass second. The colored stroke, 1.5 times the base width and
        // centred on a circle of half the base width, is drawn first. A filled disc of the same
        // radius then covers its middle, leaving a ring. With a 10 dp base, the ring runs from 5
        // dp to 12.5 dp from the centre.
        drawCornerPoints(canvas, false, room)
        drawCornerPoints(canvas, true, room)
    }

    /**
     * 房间拖拽：非编辑态移动整个房间，编辑态移动顶点或边
     */
    override fun onRoomScroll(
        room: Room,
        downEvent: MotionEvent,
        currentEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        var moved = false
        if (!room.isInEditState) {
            // While hasSelectedRoom reports a selection, non-edit scrolling is ignored and reports
            // no move.
            if (handlerManager.mapDataHandler.hasSelectedRoom()) return false
            moved = dragRoom(room, downEvent, currentEvent, distanceX, distanceY)
        } else {
            moved = dragEditPoint(room, downEvent, currentEvent, distanceX, distanceY)
        }
        // Merges are recomputed only after a reported move, and refused wall drags also report
        // true.
        if (moved) {
            overlay.computeMerges(room, room.isInEditState)
        }
        return moved
    }

    override fun updateTextSize() {
        // Sets only the corner stroke width, which the STROKE pass in drawCornerPoints uses. The
        // FILL pass ignores it.
        cornerPaint.setStrokeWidth(cornerStrokeWidth)
    }

    // 判断触点是否落在房间区域内
    fun isTouchInRoom(room: Room, motionEvent: MotionEvent): Boolean {
        return hitTest(room, motionEvent)
    }

    /**
     * 判断按下点是否命中房间；编辑态下判断是否命中顶点或边
     */
    override fun onRoomTouchDown(targetRoom: Room, downEvent: MotionEvent): Boolean {
        if (targetRoom.isInEditState) {
            // In edit state corners are tested before walls, and a null corner or wall list is
            // passed straight to anyHit.
            val dimensions = targetRoom.dimensions
            return anyHit(dimensions?.corners, downEvent) || anyHit(
                targetRoom.dimensions?.singleWallList,
                downEvent
            )
        } else {
            return hitTest(targetRoom, downEvent)
        }
    }

    /**
     * 抬手时选中房间；编辑态下选择顶点或边
     */
    override fun onRoomTouchUp(room: Room, event: MotionEvent): Boolean {
        if (!room.isInEditState) {
            // Selection on touch-up is skipped while hasSelectedRoom is true. Otherwise the room's
            // selection follows the hit test, and a hit also calls showRoom.
            if (handlerManager.mapDataHandler.hasSelectedRoom()) return false
            val inside = hitTest(room, event)
            room.isSelected = (inside)
            if (inside) {
                handlerManager.operationHandler.showRoom(room)
            }
            return inside
        } else {
            // 选择边或点并回调给外层。
            return selectOnTouch(room, event)
        }
    }

    private fun selectOnTouch(room: Room, event: MotionEvent): Boolean {
        // Corners take priority: a selected corner id makes selectWall skip wall hit tests and
        // only clear wall flags.
        val cornerId = selectCornerAt(room, event)
        return selectWall(room, event, cornerId)
    }

    private fun selectCornerAt(room: Room, event: MotionEvent): String? {
        // 处理顶点选择与回调。
        val dimensions = room.dimensions!!
        val corners: ArrayList<Corner> = dimensions.corners!!
        var selectedId: String? = null
        for (corner in corners) {
            // Once a corner is selected, every later corner is cleared without testing, so
            // overlapping touch areas resolve to the first corner in list order. A hit corner
            // whose id is null or empty does not stop the search.
            if (!selectedId.isNullOrEmpty()) {
                corner.isSelected = false
                continue
            }
            if (hitTest(corner, event)) {
                corner.isSelected = true
                handlerManager.operationHandler.showCorner(corner)
                selectedId = corner.id
            } else {
                corner.isSelected = false
            }
        }
        return selectedId
    }

    private fun selectWall(room: Room, event: MotionEvent, selectedCornerId: String?): Boolean {
        // 处理边选择与联动选中顶点
        var selectedWallFound = !selectedCornerId.isNullOrEmpty()
        if (!selectedWallFound) {
            // Keeps the selected wall's endpoints flagged when later walls that share them are
            // cleared. Example with walls A→B, B→C, C→A and a hit on B→C: the first wall clears A
            // and B, the hit sets B and C, and the last wall keeps C but clears A.
            val selectedWallEndpointIds = LinkedHashSet<String>()
            val dimensions = room.dimensions!!
            val walls = dimensions.singleWallList
            for (wall in walls) {
                if (!selectedWallFound && hitTest(wall, event)) {
                    wall.isSelected = true
                    handlerManager.operationHandler.showSingleWall(wall)
                    selectedWallEndpointIds.add(wall.startCorner.id!!)
                    selectedWallEndpointIds.add(wall.endCorner.id!!)
                    wall.startCorner.isSingleWallSelected = true
                    wall.endCorner.isSingleWallSelected = true
                    selectedWallFound = true
                } else {
                    wall.isSelected = false
                    if (!selectedWallEndpointIds.contains(wall.startCorner.id)) {
                        wall.startCorner.isSingleWallSelected = false
                    }
                    if (!selectedWallEndpointIds.contains(wall.endCorner.id)) {
                        wall.endCorner.isSingleWallSelected = false
                    }
                }
            }
        } else {
            val dimensions = room.dimensions!!
            val walls = dimensions.singleWallList
            // 保持顶点选中状态
            for (wall in walls) {
                wall.isSelected = false
                // The selected corner keeps its isSingleWallSelected value; every other endpoint
                // is cleared.
                if (!TextUtils.equals(
                        selectedCornerId,
                        wall.startCorner.id
                    )
                ) {
                    wall.startCorner.isSingleWallSelected = false
                }
                if (!TextUtils.equals(
                        selectedCornerId,
                        wall.endCorner.id
                    )
                ) {
                    wall.endCorner.isSingleWallSelected = false
                }
            }
        }
        return selectedWallFound
    }

    /**
     * A null intersection, a point within 1e-5 of the origin, or one beyond 100000 on either axis
     * ends the wall drag with no change.
     */
    private fun isDegenerate(point: Double2?): Boolean {
        if (point == null) return true
        if (abs(point.x) < 1e-5 && abs(point.y) < 1e-5) return true
        // Either coordinate exceeding 100000 is enough. Example: (200000, 5) is degenerate. A point
        // within 1e-5 of the origin on both axes also counts as degenerate.
        return abs(point.x) > 100000.0 || abs(point.y) > 100000.0
    }

    /**
     * In edit state the room counts as selectable while any corner or wall is selected; otherwise
     * the room's own flag decides.
     */
    override fun isRoomSelectable(room: Room): Boolean {
        if (room.isInEditState) {
            val dimensions = room.dimensions
            return hasSelection(dimensions?.corners) || hasSelection(dimensions?.singleWallList)
        } else {
            return room.isSelected
        }
    }

    /**
     * 一些属性和角点的赋值
     */
    override fun onRoomRemoved(room: Room) {
        // Commits the offsets built up during a drag. If anything moved, room pairs are removed
        // and a map snapshot is pushed. The offsets are then zeroed so the next gesture's delta
        // arithmetic starts from zero.
        if (room.isInEditState) {
            var hasChanged = false
            val dimensions = room.dimensions
            if (dimensions != null) {
                val corners: ArrayList<Corner>? = dimensions.corners
                if (corners != null) {
                    for (corner in corners) {
                        if (corner.distanceX != 0f || corner.distanceZ != 0f) {
                            // hasChanged makes the removal and the snapshot happen once per call,
                            // even when several corners moved.
                            if (!hasChanged) {
                                hasChanged = true
                                handlerManager.stateHandler.removeRoomPairs(room)
                                handlerManager.actionHandler.pushMapSnapshot()
                            }
                        }
                        corner.distanceX = 0f
                        corner.distanceZ = 0f
                        corner.tempX = null
                        corner.tempZ = null
                    }
                }
            }
            // In edit state, merges are applied after the snapshot, and even when no corner moved.
            overlay.applyMerges()
        } else {
            // In non-edit state, merges are applied before the snapshot and only when the room was
            // moved.
            if (room.distanceX != 0f || room.distanceZ != 0f) {
                handlerManager.stateHandler.removeRoomPairs(room)
                overlay.applyMerges()
                handlerManager.actionHandler.pushMapSnapshot()
            }
            room.distanceX = 0f
            room.distanceZ = 0f
        }
    }

    /**
     * Clears walls first, then corners; room.isSelected is not touched.
     */
    private fun clearSelection(room: Room) {
        val dimensions = room.dimensions
        if (dimensions != null) {
            val walls = dimensions.singleWallList
            if (walls != null) {
                for (wall in walls) {
                    wall.isSelected = false
                    wall.startCorner.isSingleWallSelected = false
                    wall.endCorner.isSingleWallSelected = false
                }
            }
        }
        val dimensions2 = room.dimensions
        if (dimensions2 != null) {
            val corners: ArrayList<Corner>? = dimensions2.corners
            if (corners != null) {
                for (corner in corners) {
                    corner.isSelected = false
                }
            }
        }
    }

    /**
     * Guards the !! dereferences in the draw methods: a null dimensions or null corner list counts
     * as zero corners. Two corners are enough and give a closed path that is a single
     * back-and-forth line.
     */
    private fun hasEnoughCorners(room: Room): Boolean {
        val dimensions = room.dimensions
        val corners: ArrayList<Corner>? = dimensions?.corners
        val count = if (corners != null) corners.size else 0
        return count >= 2
    }

    // 更新顶点的命中区域与绘制路径
    private fun updateCornerHitAreas(corners: MutableList<Corner>) {
        for (corner in corners) {
            corner.path.reset()
            // The region is an axis-aligned square, not a circle, with half-side cornerHitRadius,
            // three times cornerRadius. toInt truncates toward zero. Example: x 100.7 with radius
            // 15 gives left 85 and right 115.
            corner.region.set(
                (corner.x!! - cornerHitRadius).toInt(),
                (corner.z!! - cornerHitRadius).toInt(),
                (corner.x!! + cornerHitRadius).toInt(),
                (corner.z!! + cornerHitRadius).toInt()
            )
            corner.path.addCircle(
                corner.x!!.toFloat(),
                corner.z!!.toFloat(),
                cornerRadius,
                Path.Direction.CW
            )
        }
    }

    // 按参数绘制顶点的填充或描边
    private fun drawCornerPoints(canvas: Canvas, drawFill: Boolean, room: Room) {
        val dimensions = room.dimensions!!
        val corners: ArrayList<Corner> = dimensions.corners!!
        for (corner in corners) {
            if (drawFill) {
                cornerPaint.setColor(cornerFillColor)
                cornerPaint.setStyle(Paint.Style.FILL)
                canvas.drawPath(corner.path, cornerPaint)
            } else {
                cornerPaint.setColor(if (corner.isSelected || corner.isSingleWallSelected) selectedCornerColor else cornerColor)
                cornerPaint.setStyle(Paint.Style.STROKE)
                canvas.drawPath(corner.path, cornerPaint)
            }
        }
    }

    /**
     * Writes the shared path field, and close() adds the edge from the last corner back to the
     * first. An empty list leaves only a reset path.
     */
    private fun buildOutlinePath(corners: MutableList<Corner>) {
        path.reset()
        for (i in corners.indices) {
            val corner = corners[i]
            if (i == 0) {
                path.moveTo(corner.x!!.toFloat(), corner.z!!.toFloat())
            } else {
                path.lineTo(corner.x!!.toFloat(), corner.z!!.toFloat())
            }
        }
        path.close()
    }
}
