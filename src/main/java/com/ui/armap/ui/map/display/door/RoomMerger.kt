/*
 * Computes, previews and applies snapping between one room and the other rooms on the map.
 * computeMerges scans each other room for near-parallel wall pairs that lie close and overlap
 * enough, and for corner pairs within the merge distance, and stores the results in roomPairs.
 * drawMerges and applyMerges both read roomPairs, so computeMerges must run first. drawMerges
 * fills a round-ended shape for each corner pair, and an overlap quadrilateral for wall pairs
 * whose ends those shapes don't already cover. applyMerges translates the selected room, moves its
 * corners onto the neighbour's walls and corners, passes the pairs to the state handler and clears
 * roomPairs.
 */
package com.ui.armap.ui.map.display.door

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.renderscript.Double2
import android.renderscript.Float2

import com.ui.armap.bean.ar.CornerMergeItem
import com.ui.armap.bean.ar.CornerMergePair
import com.ui.armap.bean.ar.Room
import com.ui.armap.bean.ar.RoomPair
import com.ui.armap.bean.ar.WallMergeItem
import com.ui.armap.bean.ar.WallMergePair
import com.ui.armap.bean.ar.WallProjectionPairItem
import com.ui.armap.geometry.GeometryUtils
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.geometry.MapGeometry
import app.logging.Logger
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

/**
 * 房间合并渲染器
 *
 * 功能：
 * - 计算房间间的墙面合并和角点合并（findWallMerges / findCornerMerges）
 * - 在画布上绘制合并预览（drawMerges）
 * - 将合并结果应用到地图数据（applyMerges）
 */
class RoomMerger(
    context: Context,
    private var handlerManager: MapDisplayComponents,
) {
    /**
     * When true, findWallMerges logs each filter stage for every candidate room, so it is easy to
     * see which check rejected a wall pair.
     */
    private var debugLog = false
    /**
     * Every preview path in drawMerges uses this one paint. Only the colour is set, so Android's
     * default fill style applies.
     */
    private val paint = Paint().apply {
        color = Color.parseColor("#B200FCFF")
    }
    /**
     * Holds the result of the last computeMerges. While it is null, drawMerges draws nothing and
     * applyMerges only hands nothing on.
     */
    private var roomPairs: List<RoomPair>? = null
    /**
     * Set by drawMerges before any corner path is built. buildCornerFillPath derives its end
     * radius from it, so the preview shapes follow the current draw scale.
     */
    private var scale = 0f
    /**
     * Per-room cache of walls built from consecutive corners. computeMerges clears it, so walls
     * are rebuilt from the corner positions current at that time.
     */
    private val wallsByRoomId = mutableMapOf<String, MutableList<MergeWall>>()
    /**
     * Chosen by computeMerges. It selects the smaller merge distance in getMergeDistance, and it
     * stops applyMerges from translating the whole room.
     */
    private var compactMode = false

    /**
     * 生成角落吸附路径
     */
    private fun buildCornerFillPath(cornerInfos: List<CornerMergeItem>, canvas: Canvas): Triple<String, String, Path>? {
        // A pair needs two items. Only the first and last items are read, so any items between
        // them are ignored.
        if (cornerInfos.size < 2) return null

        val roomIdA = cornerInfos.firstOrNull()?.roomId ?: GeometryUtil.wildcard
        val roomIdB = cornerInfos.lastOrNull()?.roomId ?: GeometryUtil.wildcard
        val cornerIdA = cornerInfos.firstOrNull()?.cornerId ?: GeometryUtil.wildcard
        val cornerIdB = cornerInfos.lastOrNull()?.cornerId ?: GeometryUtil.wildcard

        // Corners are looked up by id in the live map model, so the shape follows the current
        // coordinates rather than anything stored in the pair.
        val mapModel = handlerManager.mapDataHandler.mapModel
        val roomA = mapModel?.map_data?.rooms?.first {
            it.room_id == roomIdA
        }
        val roomB = mapModel?.map_data?.rooms?.first {
            it.room_id == roomIdB
        }
        val cornerA = roomA?.dimensions?.corners?.first {
            it.id == cornerIdA
        }
        val cornerB = roomB?.dimensions?.corners?.first {
            it.id == cornerIdB
        }


        // Corner x and z become the plane's x and y, the same mapping the wall code uses.
        val p1 = Float2((cornerA?.x )?.toFloat() ?: 0f, (cornerA?.z)?.toFloat() ?: 0f)
        val p2 = Float2((cornerB?.x)?.toFloat() ?: 0f, (cornerB?.z)?.toFloat() ?: 0f)
        if (cornerA == null || cornerB == null || cornerA.x == null || cornerA.z == null || cornerB.x == null || cornerB.z == null) return null

        // 半径与强度
        val rA = scale * 0.8f
        val rB = scale * 0.8f
        val dx = p2.x - p1.x
        val dy = p2.y - p1.y
        // len is the distance between the two corners. It is zero when they coincide, and the
        // fallback below covers that case.
        val len = sqrt((dx * dx + dy * dy).toDouble())
        // (−priorityA, priorityB) is the unit direction p1→p2 turned a quarter turn. Example: p1
        // (0,0), p2 (10,0) gives priorityA 0 and priorityB 1, so with r 8 aUp is (0,8), aDown
        // (0,−8), bUp (10,8) and bDown (10,−8). Coincident corners fall back to offsets along x.
        val priorityA = if (len == 0.0) 1f else (dy / len).toFloat()   // 单位法向
        val priorityB = if (len == 0.0) 0f else (dx / len).toFloat()

        // 端点（上下两个端点）
        val aUp = PointF(p1.x - priorityA * rA, p1.y + priorityB * rA)
        val aDown = PointF(p1.x + priorityA * rA, p1.y - priorityB * rA)
        val bUp = PointF(p2.x - priorityA * rB, p2.y + priorityB * rB)
        val bDown = PointF(p2.x + priorityA * rB, p2.y - priorityB * rB)

        // 控制点：p1 与 p2 的中点
        val controlUp1 = GeometryUtil.interpolatePoint(p1, p2, 0.5f)
        val controlUp2 = GeometryUtil.interpolatePoint(p1, p2, 0.5f)

        // 构造 path：上侧二次贝塞尔，p2 端 arc，下侧二次贝塞尔，p1 端 arc
        val path = Path()
        path.moveTo(aUp.x, aUp.y)
        path.quadTo(controlUp1.x, controlUp1.y, bUp.x, bUp.y)
        // Sweeps half a circle around p2, starting at bUp's angle, so the arc turns the outline
        // around the p2 end. Android's arcTo adds a line to the arc start when the path isn't
        // already there.
        path.arcTo(
            GeometryUtil.rectAround(p2, rB),
            GeometryUtil.angleTo(p2, bUp),
            -180f
        )
        // Joins the end of the arc to bDown in case the arc stops slightly off that point.
        path.lineTo(bDown.x, bDown.y)
        path.quadTo(controlUp2.x, controlUp2.y, aDown.x, aDown.y)
        path.arcTo(
            GeometryUtil.rectAround(p1, rA),
            GeometryUtil.angleTo(p1, aDown),
            -180f
        )
        path.close()
        // The corner ids are returned alongside the path so that drawMerges can suppress wall
        // overlays whose ends are already shown as corner shapes.
        return Triple(cornerA.id!!, cornerB.id!!, path)
    }

    /**
     * 选取两个端点投影
     */
    private fun pickEndpointProjections(projectionPairs: List<WallProjectionPairItem>): List<WallProjectionPairItem>? {
        // Flagged items come from findWallMerges, where true means an end of the other wall was
        // projected onto the source wall. With exactly two items, both are used as they are,
        // whatever their flags.
        if (projectionPairs.size < 2) return null

        val p1: WallProjectionPairItem
        val p2: WallProjectionPairItem
        if (projectionPairs.size == 2) {
            p1 = projectionPairs[0]
            p2 = projectionPairs[1]
        } else {
            // 超过 2 个：根据投影所在的墙做分组
            // 规则：投影到当前墙上的不少于 2 个时取该分组的首尾项，否则取另一分组的首尾项
            val startProjectionPairs = ArrayList<WallProjectionPairItem>()
            val endProjectionPairs = ArrayList<WallProjectionPairItem>()

            // 分组
            for (projection in projectionPairs) {
                if (projection.projectionOnCurrentLine) {
                    startProjectionPairs.add(projection)
                } else {
                    endProjectionPairs.add(projection)
                }
            }

            // This branch only runs with three or more items. A start group under two therefore
            // leaves at least two items in the other group, so first() and last() always find an
            // item. Example: one true and two false items select the two false ones.
            if (startProjectionPairs.size < 2) {
                p1 = endProjectionPairs.first()
                p2 = endProjectionPairs.last()
            } else {
                p1 = startProjectionPairs.first()
                p2 = startProjectionPairs.last()
            }
        }
        return listOf(p1, p2)
    }

    /**
     * 生成重叠区域路径
     */
    private fun buildProjectionPath(projectionPairs: List<WallProjectionPairItem>?): Path? {
        // The quadrilateral runs from p1's point to its projection and then over p2's two points.
        // Its corners are ordered so that points on the same wall stay next to each other, which
        // keeps the outline from crossing itself.
        if (projectionPairs == null) return null
        val proPair = pickEndpointProjections(projectionPairs) ?: return null
        if (proPair.size < 2) return null
        val p1 = proPair.first()
        val p2 = proPair.last()
        val tmpPath = Path()
        tmpPath.moveTo(p1.point.x.toFloat(), p1.point.y.toFloat())
        tmpPath.lineTo(p1.projectionPoint.x.toFloat(), p1.projectionPoint.y.toFloat())
        // When both flags match, both projections lie on one wall and both points lie on the
        // other. So the path returns along the projections and comes back along the points.
        if ((p1.projectionOnCurrentLine && p2.projectionOnCurrentLine) ||
            (!p1.projectionOnCurrentLine && !p2.projectionOnCurrentLine)
        ) {
            // 两个投影都落在同一条墙上
            tmpPath.lineTo(p2.projectionPoint.x.toFloat(), p2.projectionPoint.y.toFloat())
            tmpPath.lineTo(p2.point.x.toFloat(), p2.point.y.toFloat())
        } else {
            // With mixed flags, p2.point lies on the same wall as p1.projectionPoint, so it comes
            // next in order to keep the sides from crossing.
            tmpPath.lineTo(p2.point.x.toFloat(), p2.point.y.toFloat())
            tmpPath.lineTo(p2.projectionPoint.x.toFloat(), p2.projectionPoint.y.toFloat())
        }
        tmpPath.close()
        return tmpPath
    }

    /**
     * 应用合并到地图数据
     */
    fun applyMerges() {
        // With no selected room, or one without an id, the method returns before roomPairs is
        // cleared. The preview then stays as it was.
        val currentRoom = handlerManager.mapDataHandler.selectedRoom
            ?.takeIf { it.room_id != null } ?: return
        // 用于跟踪已经修改过的点，避免重复修改
        val modifiedPoints = mutableSetOf<String>()
        // Collects every translation vector computed in this call. Later wall pairs that would
        // move the room by a similar vector don't move it again.
        val fixList = mutableListOf<Double2>()
        roomPairs?.forEachIndexed { roomIndex, roompair ->

            val crossRoomId = roompair.oppositeRoomIdBy(currentRoom.room_id)
            val crossRoom = crossRoomId?.let {
                handlerManager.mapDataHandler.findRoomById(crossRoomId)
            } ?: return@forEachIndexed

            roompair.wallPairs?.forEach { wallpair ->

                val crossRoomWallitem = wallpair.wallInfos?.firstOrNull {
                    it.roomId == crossRoomId
                } ?: return@forEach

                val crossWallStart = crossRoom.dimensions?.corners?.firstOrNull {
                    it.id == crossRoomWallitem.wallStartId
                }
                val crossWallEnd = crossRoom.dimensions?.corners?.firstOrNull {
                    it.id == crossRoomWallitem.wallEndId
                }
                if (crossWallStart == null || crossWallEnd == null) {
                    return@forEach
                }
                // The wall is skipped when either end reports leakCoordinateValue(). The non-null
                // assertions below come after this check.
                if(crossWallStart.leakCoordinateValue() || crossWallEnd.leakCoordinateValue()) {
                    return@forEach
                }
                // A nearly horizontal or nearly vertical target wall is snapped exactly onto the
                // axis by copying one coordinate from the end corner. This changes the other
                // room's stored corner. Example: start (0,0) and end (100,3) become (0,3) and
                // (100,3) when the angle is under the threshold.
                val angleRad = GeometryUtils.slopeAngle(
                    crossWallStart.x!!, crossWallStart.z!!,
                    crossWallEnd.x!!, crossWallEnd.z!!
                )
                val deviationFromAxis = abs(angleRad)
                val deviationFromVertical = abs(abs(angleRad) - PI / 2)
                if (deviationFromAxis < 0.08726646259971647) {
                    crossWallStart.z = crossWallEnd.z
                }
                if (deviationFromVertical < 0.08726646259971647) {
                    crossWallStart.x = crossWallEnd.x
                }

                // Only the first projection item of the pair sets the room translation.
                val projpair = wallpair.projectionPairs?.first() ?: return@forEach

                // In pairs built by computeMerges, flagged points lie on the other room's wall and
                // their projections lie on the source wall. Both branches therefore give the
                // vector from the source wall toward the other wall. Example: point (10,5) with
                // projection (10,0), flagged, gives (0,5).
                val fix = if (projpair.projectionOnCurrentLine) {
                    Double2(
                        projpair.point.x - projpair.projectionPoint.x,
                        projpair.point.y - projpair.projectionPoint.y
                    )
                } else {
                    Double2(
                        projpair.projectionPoint.x - projpair.point.x,
                        projpair.projectionPoint.y - projpair.point.y
                    )
                }
                val maxFixAngleDiff = 0.17453292519943295        // 10° 以内视为相同修正
                // Two fixes count as the same when their lengths differ by less than 40 units and
                // their angles are within the tolerance above.
                val maxFixLengthDiff = 40
                var findSameFixItem = false
                val fixItemAngle = GeometryUtils.normalizeAngle(
                    GeometryUtils.slopeAngle(
                        0.0,
                        0.0,
                        fix.x,
                        fix.y
                    )
                )
                val fixItemLength = GeometryUtils2.distance(Double2(0.0, 0.0), fix)
                // Example: an earlier fix (0,30) followed by a new fix (0,50) has the same angle
                // and a length gap of 20, which is under 40. The new fix is a duplicate, so the
                // room is not moved again.
                for (item in fixList) {
                    val itemAngle = GeometryUtils.normalizeAngle(
                        GeometryUtils.slopeAngle(
                            0.0,
                            0.0,
                            item.x,
                            item.y
                        )
                    )
                    val itemLength = GeometryUtils2.distance(Double2(0.0, 0.0), item)
                    if (abs(fixItemAngle - itemAngle) < maxFixAngleDiff) {
                        if (abs(fixItemLength - itemLength) < maxFixLengthDiff) {
                            findSameFixItem = true
                            break
                        }
                    }
                }
                // Every fix is recorded, duplicate or not, so later fixes are compared against it
                // as well.
                fixList.add(fix)
                //自动移动房间
                if (!findSameFixItem&&!compactMode) {
                    val matrix = Matrix()
                    matrix.postTranslate(fix.x.toFloat(), fix.y.toFloat())
                    MapGeometry.transforms.transformRoom(currentRoom, matrix, true)
                }

                // 根据 RoomPair 中的墙面数据来移动和拉伸墙
                val currentRoomWallItem = wallpair.wallInfos?.firstOrNull {
                    it.roomId == currentRoom.room_id
                } ?: return@forEach

                val currentRoomCorners = currentRoom.dimensions?.corners ?: return@forEach

                // 直接根据 ID 查找角点索引
                val currentWallStartIndex = currentRoomCorners.indexOfFirst { it.id == currentRoomWallItem.wallStartId }
                val currentWallEndIndex = currentRoomCorners.indexOfFirst { it.id == currentRoomWallItem.wallEndId }

                if (currentWallStartIndex < 0 || currentWallEndIndex < 0) {
                    return@forEach // 角点查找失败
                }

                // 获取前后相邻索引
                val size = currentRoomCorners.size
                // The neighbour indices wrap around the corner ring. With four corners, a wall
                // starting at index 0 has previous index 3, and a wall ending at index 3 has next
                // index 0.
                val wallPreviousStartIndex = (currentWallStartIndex - 1 + size) % size
                val wallNextEndIndex = (currentWallEndIndex + 1) % size

                val currentWallStart = currentRoomCorners[currentWallStartIndex]
                val currentWallEnd = currentRoomCorners[currentWallEndIndex]
                val wallPreviousStart = currentRoomCorners[wallPreviousStartIndex]
                val wallNextEnd = currentRoomCorners[wallNextEndIndex]

                // 用 crossRoom 中对应的墙的两个角点生成直线，对当前房间中对应墙的前后墙做拉伸操作
                val start = GeometryUtils.intersectLines(
                    wallPreviousStart,
                    currentWallStart,
                    crossWallStart,
                    crossWallEnd
                ) ?: return@forEach

                val endPoint = GeometryUtils.intersectLines(
                    currentWallEnd,
                    wallNextEnd,
                    crossWallStart,
                    crossWallEnd
                ) ?: return@forEach

                // 直线平行时没有交点，忽略这次修正
                if(start.second == "ERROR_LINE_INTERSECTION_PARALLEL" || endPoint.second == "ERROR_LINE_INTERSECTION_PARALLEL") {
                    return@forEach
                }

                // Measures how far each end of the wall would move to reach its intersection
                // point.
                val startCornerFix = GeometryUtils2.distance(currentWallStart.getPosition(), start.first)
                val endCornerFix = GeometryUtils2.distance(currentWallEnd.getPosition(), endPoint.first)
                Logger.log("startFix=$startCornerFix,endFix=$endCornerFix")
                // The limit of 10 units is fixed and doesn't depend on compact mode. If either end
                // would move further, both ends stay. Example: moves of 4 and 12 leave the wall
                // unchanged.
                if (startCornerFix > 10 || endCornerFix > 10) {
                    Logger.log("fix point too far,stop merge wall,pairIndex=${roomIndex}")
                } else {
                    // 修改 currentRoom 的角点坐标
                    modifiedPoints.add(currentWallStart.id!!)
                    modifiedPoints.add(currentWallEnd.id!!)

                    currentWallStart.setCoordinate(start.first)
                    currentWallEnd.setCoordinate(endPoint.first)
                }

            }
        }
        // The corner pass runs after every wall pass, so modifiedPoints is complete before any
        // corner is snapped.
        roomPairs?.forEach { roompair ->
            val crossRoomId = roompair.oppositeRoomIdBy(currentRoom.room_id)
            val crossRoom = crossRoomId?.let { handlerManager.mapDataHandler.findRoomById(it) } ?: return@forEach

            roompair.cornerPairs?.forEach { cornerPair ->
                // 确定哪个是当前房间的角点
                val currentCornerItem = cornerPair.cornerInfos.firstOrNull { it.roomId == currentRoom.room_id }
                    ?: return@forEach
                val crossCornerItem = cornerPair.cornerInfos.firstOrNull { it.roomId == crossRoomId }
                    ?: return@forEach

                // 找到当前房间中的角点及其相邻角点
                val currentRoomCorners = currentRoom.dimensions?.corners ?: return@forEach
                // A missing corner gives index −1. The wrapped neighbour indices are still
                // computed, but the check below returns before any of them is used.
                val currentCornerIndex = currentRoomCorners.indexOfFirst { it.id == currentCornerItem.cornerId }
                val size = currentRoomCorners.size
                val currentPreviousCornerIndex = (currentCornerIndex - 1 + size) % size
                val currentNextCornerIndex = (currentCornerIndex + 1) % size

                // 找到跨房间中的对应角点
                val crossCorners = crossRoom.dimensions?.corners
                val crossCornerIndex = crossCorners?.indexOfFirst { it.id == crossCornerItem.cornerId } ?: -1

                if (currentCornerIndex < 0 || crossCornerIndex < 0) return@forEach

                // 获取三个连续角点：前角、中心角、后角
                val currentPreviousCorner = currentRoomCorners[currentPreviousCornerIndex]
                val currentCorner = currentRoomCorners[currentCornerIndex]
                val currentNextCorner = currentRoomCorners[currentNextCornerIndex]
                val crossCorner = crossCorners!![crossCornerIndex]

                // 将中心角点吸附到跨房间的对应角点，并平移未修正过的相邻角点
                val previousCornerModified = modifiedPoints.contains(currentPreviousCorner.id)
                val nextCornerModified = modifiedPoints.contains(currentNextCorner.id)

                // If both neighbours were fitted to walls, moving the corner would pull one of
                // them off its wall, so the corner is left alone.
                if (previousCornerModified && nextCornerModified) return@forEach
                if(previousCornerModified) {
                    // With the previous corner fixed, the corner snaps onto the other room's
                    // corner and the next corner shifts by the same delta. Example: corner (0,0)
                    // and target (3,4) give delta (3,4), so next corner (10,0) becomes (13,4).
                    val deltaX = crossCorner.x!! - currentCorner.x!!
                    val deltaZ = crossCorner.z!! - currentCorner.z!!
                    val delta = Double2(deltaX, deltaZ)
                    val newNextCornerPos = Double2(currentNextCorner.x!! + delta.x, currentNextCorner.z!! + delta.y)
                    currentCorner.setCoordinate(crossCorner)
                    currentNextCorner.setCoordinate(newNextCornerPos)
                    return@forEach
                }
                if(nextCornerModified) {
                    val deltaX = crossCorner.x!! - currentCorner.x!!
                    val deltaZ = crossCorner.z!! - currentCorner.z!!
                    val delta = Double2(deltaX, deltaZ)
                    val newPreviousCornerPos = Double2(currentPreviousCorner.x!! + delta.x, currentPreviousCorner.z!! + delta.y)
                    currentCorner.setCoordinate(crossCorner)
                    currentPreviousCorner.setCoordinate(newPreviousCornerPos)
                    return@forEach
                }

                // 计算移动向量（从当前角点到跨房间角点）
                val deltaX = crossCorner.x!! - currentCorner.x!!
                val deltaZ = crossCorner.z!! - currentCorner.z!!
                val delta = Double2(deltaX, deltaZ)

                // 移动此组合的所有角点
                val newNextCornerPos = Double2(currentNextCorner.x!! + delta.x, currentNextCorner.z!! + delta.y)
                val newPreviousCornerPos = Double2(currentPreviousCorner.x!! + delta.x, currentPreviousCorner.z!! + delta.y)

                // 应用平移
                currentCorner.setCoordinate(crossCorner)
                currentNextCorner.setCoordinate(newNextCornerPos)
                currentPreviousCorner.setCoordinate(newPreviousCornerPos)
            }
        }
        // The pairs are handed to the state handler before roomPairs is cleared, and clearing it
        // removes the preview on the next draw.
        roomPairs?.let {
            handlerManager.stateHandler.addRoomPairs(it)
        }
        roomPairs = null
    }


    /**
     * 计算合并
     */
    fun computeMerges(currentRoom: Room, compactMode: Boolean) {
        // This is stored first because getMergeDistance reads it in both finders below.
        this.compactMode = compactMode
        // Clearing the cache makes the walls reflect corner moves made since the last compute.
        wallsByRoomId.clear()
        val results = mutableListOf<RoomPair>()

        // The current room itself is skipped. A room with corner merges but no wall merges
        // produces no RoomPair, so its corner merges are dropped.
        handlerManager.mapDataHandler.mapModel?.map_data?.rooms?.forEach { cross ->
            if (currentRoom.room_id == cross.room_id) return@forEach
            val wallMerges = findWallMerges(currentRoom, cross)
            val cornerMerges = findCornerMerges(currentRoom, cross)

            if (wallMerges.isNotEmpty()) {
                // 基础 roomIds 仍为墙合并时的两房间，两者都不能为空
                if (currentRoom.room_id.isNullOrEmpty() || cross.room_id.isNullOrEmpty()) return@forEach
                val baseRoomIds = listOf(currentRoom.room_id!!, cross.room_id!!)
                val roomPair = RoomPair(baseRoomIds, wallMerges, cornerMerges)

                // 与已有结果比较源房间同一角点的角点合并距离
                val tempList = mutableListOf<CornerMergePair>()
                val dropList = mutableListOf<CornerMergePair>()
                // This compares the new room's corner merges with earlier rooms' merges on the
                // same source corner. The farther pair of each clash is removed: tempList entries
                // from the earlier room's cornerPairs, dropList entries from the new room's.
                for (completed in results) {
                    tempList.clear()
                    completed.cornerPairs?.forEach { cornerPair ->
                        val sourceCornerItem = cornerPair.cornerInfos.firstOrNull { it.roomId == currentRoom.room_id }
                            ?: return@forEach
                        // dropList is cleared for each earlier corner pair and subtracted right
                        // after. Each of the new room's clashing items is removed from roomPair
                        // alone.
                        dropList.clear()
                        cornerMerges.forEach { item ->
                            val byCornerIdItem = item.cornerInfos.firstOrNull { it.roomId == currentRoom.room_id }
                            if(byCornerIdItem == null) return@forEach
                            val byCornerId = byCornerIdItem.cornerId
                            if(sourceCornerItem.cornerId == byCornerId) {
                                val sourceDistance = cornerPair.distance
                                val distance = item.distance
                                // The smaller distance wins, and a tie keeps the earlier room's
                                // pair. Example: an earlier pair at 30 and a new pair at 20 on the
                                // same source corner remove the earlier one.
                                if(distance < sourceDistance) {
                                    tempList.add(cornerPair)
                                } else {
                                    dropList.add(item)
                                }
                            }
                        }
                        roomPair.cornerPairs = (roomPair.cornerPairs ?: emptyList<CornerMergePair>()) - dropList
                    }
                    // tempList collects, across all of this earlier room's corner pairs, the ones
                    // beaten by closer new pairs. They are removed once the scan of that room is
                    // done.
                    completed.cornerPairs = (completed.cornerPairs ?: emptyList<CornerMergePair>()) - tempList
                }
                // The pair is added only after pruning, so rooms scanned later are compared
                // against the pruned corner list.
                results.add(roomPair)

            }
        }
        roomPairs = results
    }

    /**
     * The walls form a closed ring in corner order. Four corners give walls 0–1, 1–2, 2–3 and 3–0.
     * The list is cached before it is filled, and a room without corners caches an empty list.
     */
    private fun getRoomWalls(room: Room): List<MergeWall> {
        val cached = wallsByRoomId[room.room_id]
        if (cached != null) return cached
        val list = mutableListOf<MergeWall>()
        wallsByRoomId[room.room_id!!] = list
        room.dimensions?.corners?.let { corners ->
            val size = corners.size
            corners.forEachIndexed { index, start ->
                val end = corners[(index + 1) % size]
                // 由相邻角点创建墙
                list.add(MergeWall(start, end))
            }
        }
        return list
    }

    /**
     * This value is both the largest gap allowed between walls or corners and the smallest overlap
     * required between long walls.
     */
    private fun getMergeDistance(): Double {
        return if(compactMode) 10.0 else 50.0
    }
    /**
     * 查找两个房间间的墙面合并
     */
    private fun findWallMerges(src: Room, dst: Room): ArrayList<WallMergePair> {
        val merges = ArrayList<WallMergePair>()
        val walls1 = getRoomWalls(src)
        val walls2 = getRoomWalls(dst)
        if(debugLog) Logger.log("------------${dst.name}-------------")
        for (wall1 in walls1) {
            for (wall2 in walls2) {
                // Wall pairs whose normalized angle difference reaches the fixed threshold are not
                // treated as parallel enough to merge.
                val angleDiff = GeometryUtils.normalizeAngle(wall1.angle - wall2.angle)
                if (abs(angleDiff) >= 0.3490658503988659) continue


                // Holds up to four items. Ends of wall2 projected onto wall1 are flagged true, and
                // ends of wall1 projected onto wall2 are flagged false. Null projections add
                // nothing.
                val projectionPairs = arrayListOf<WallProjectionPairItem>()

                // 处理 wall2 的端点投影到 wall1
                val projectedStart1 = GeometryUtils2.projectOntoSegment(wall1.start, wall1.end, wall2.start)
                if (projectedStart1 != null) {
                    projectionPairs.add(
                        WallProjectionPairItem(
                            wall2.start, projectedStart1, true
                        )
                    )
                }

                val projectedEnd1 = GeometryUtils2.projectOntoSegment(wall1.start, wall1.end, wall2.end)
                if (projectedEnd1 != null) {
                    projectionPairs.add(
                        WallProjectionPairItem(
                            wall2.end, projectedEnd1, true
                        )
                    )
                }

                // 处理 wall1 的端点投影到 wall2
                val projectedStart2 = GeometryUtils2.projectOntoSegment(wall2.start, wall2.end, wall1.start)
                if (projectedStart2 != null) {
                    projectionPairs.add(
                        WallProjectionPairItem(
                            wall1.start, projectedStart2, false
                        )
                    )
                }

                val projectedEnd2 = GeometryUtils2.projectOntoSegment(wall2.start, wall2.end, wall1.end)
                if (projectedEnd2 != null) {
                    projectionPairs.add(
                        WallProjectionPairItem(
                            wall1.end, projectedEnd2, false
                        )
                    )
                }
                if(projectionPairs.size > 0 && debugLog) {
                    Logger.log("handleMerge_2:${dst.name} count=${projectionPairs.size}")
                }
                // Fewer than two items can't define an overlap region.
                if (projectionPairs.size < 2) continue

                // 第一步：检查距离条件 - 找到最小距离
                var minDistance = Double.MAX_VALUE
                for (pair in projectionPairs) {
                    minDistance = min(minDistance, pair.distance)
                }
                if(debugLog) Logger.log("handleMerge_3:${dst.name} dis=$minDistance")
                if(minDistance > getMergeDistance()) continue

                // 第二步：重叠长度检查 - 找到最短长度

                val projResult = pickEndpointProjections(projectionPairs)
                if(projResult == null) continue
                val p1 = projResult.first()
                val p2 = projResult.last()
                // The overlap is the shorter of the two side lengths of the quadrilateral.
                // Example: wall1 (0,0)–(100,0) and wall2 (20,5)–(80,5) give projections (20,0) and
                // (80,0), so the overlap is min(60,60) = 60.
                val overlapLength1 =
                    // 两个投影都落在同一条墙上
                    if ((p1.projectionOnCurrentLine && p2.projectionOnCurrentLine) ||
                        (!p1.projectionOnCurrentLine && !p2.projectionOnCurrentLine)
                    ) {
                        val distance1 = GeometryUtils2.distance(
                            p1.projectionPoint.double,
                            p2.projectionPoint.double
                        )
                        val distance2 = GeometryUtils2.distance(
                            p1.point.double,
                            p2.point.double
                        )
                        min(distance1, distance2)
                    } else {
                        val distance1 = GeometryUtils2.distance(
                            p1.projectionPoint.double,
                            p2.point.double
                        )
                        val distance2 = GeometryUtils2.distance(
                            p1.point.double,
                            p2.projectionPoint.double
                        )
                        min(distance1, distance2)
                    }


                // 重叠长度检查：如果两条墙都长于合并距离但重叠长度小于合并距离，则跳过
                val wall1Length = GeometryUtils2.distance(wall1.start, wall1.end)
                val wall2Length = GeometryUtils2.distance(wall2.start, wall2.end)
                if(debugLog) Logger.log("handleMerge_4:${dst.name} minOverlapLength=$overlapLength1")
                // Only pairs of long walls need real overlap. A wall no longer than the merge
                // distance can merge with a small overlap. With the example above and distance 50,
                // an overlap of 60 passes.
                if ((wall1Length > getMergeDistance() && wall2Length > getMergeDistance()) &&
                    overlapLength1 < getMergeDistance()) {
                    continue
                }
                // 重叠区域中点只落在其中一个房间内且两墙不重合时，不合并
                val midpointX = (p1.point.x + p1.projectionPoint.x + p2.point.x + p2.projectionPoint.x) / 4.0 // 平均x
                val midpointY = (p1.point.y + p1.projectionPoint.y + p2.point.y + p2.projectionPoint.y) / 4.0 // 平均y
                val midpoint = Point(
                    midpointX.toInt(), midpointY.toInt()
                )

                val isSrc = src.region.contains(
                    midpoint.x,
                    midpoint.y
                )
                val isDst = dst.region.contains(
                    midpoint.x,
                    midpoint.y
                )
                // Walls with almost equal angles and zero projection distance count as lying on
                // each other.
                val isCoincide = abs(angleDiff) < 0.0001 && minDistance == 0.0

                if(debugLog) Logger.log("handleMerge_5:${dst.name} inSrcRoom=$isSrc,inDstRoom=$isDst,isCoincide=$isCoincide")
                // A pair is kept when the centre is inside both rooms or inside neither. When it
                // falls inside exactly one room, the pair is rejected unless the walls lie on each
                // other.
                if (!isCoincide && (isSrc && !isDst || !isSrc && isDst)) {
                    continue
                }


                // The source room's item comes first and the other room's second. applyMerges
                // finds each item by roomId, and a missing id becomes an empty string.
                var fuseCornerItem =
                    WallMergeItem(
                        src.room_id ?: "", wall1.startId, wall1.endId
                    )
                val cornerInfos1 = listOf(
                    fuseCornerItem,
                    WallMergeItem(
                        dst.room_id ?: "", wall2.startId, wall2.endId
                    )
                )

                // All projection items are stored, not only the chosen two. applyMerges reads the
                // first item, and drawMerges picks the two ends again.
                val item = WallMergePair(
                    cornerInfos1, projectionPairs
                )
                if(debugLog) Logger.log("handleMerge_6:${dst.name} pair get ${src.name}--${dst.name}")
                merges.add(item)
            }
        }

        return merges
    }

    /**
     * Collects corner pairs between the two rooms that lie within the merge distance. Each corner
     * keeps at most the closest pair found so far, because the filtering below replaces farther
     * pairs that share a corner id.
     */
    private fun findCornerMerges(src: Room, dst: Room): ArrayList<CornerMergePair> {
        val merges = ArrayList<CornerMergePair>()
        src.dimensions?.corners?.forEach { cornerA ->
            dst.dimensions?.corners?.forEach { cornerB ->
                val distance = GeometryUtils2.distance(
                    Double2(
                        cornerA.x!!,
                        cornerA.z!!
                    ),
                    Double2(
                        cornerB.x!!,
                        cornerB.z!!
                    )
                )
                if(distance > getMergeDistance()) return@forEach
                val cornerInfos = listOf(
                    cornerA.let { corner ->
                        CornerMergeItem(
                            src.room_id!!, corner.id!!
                        )
                    },
                    cornerB.let { corner ->
                        CornerMergeItem(
                            dst.room_id!!, corner.id!!
                        )
                    }
                )
                val item = CornerMergePair(
                    cornerInfos.toMutableList(), distance
                )
                // Finds the already stored pairs that share a corner id with either of the two
                // corners.
                val temp = merges.filter {
                    it.cornerInfos.any{ cornerInfo ->
                        cornerInfo.cornerId == cornerA.id ||
                        cornerInfo.cornerId == cornerB.id
                    }
                }
                // With no conflict, the new pair is simply added.
                if(temp.isEmpty()) {
                    merges.add(item)
                    return@forEach

                }
                // Each conflicting pair that is farther away is replaced by the new pair. If none
                // is farther, the new pair is dropped. Example: A1–B1 at 30 is replaced by A1–B2
                // at 20, but A1–B2 at 40 is discarded.
                temp.filter {
                    it.distance > distance
                }.forEach {
                    merges.remove(it)
                    merges.add(item)
                }
            }
        }
        return merges
    }

    /**
     * 绘制合并预览
     */
    fun drawMerges(canvas: Canvas, scale: Float) {
        // The scale is stored before any path is built, because buildCornerFillPath reads it.
        this.scale = scale
        val filesPath = ArrayList<Path>()
        // Collects the ids of every corner that received a corner shape. The wall pass uses them
        // to avoid drawing over those corners twice.
        val cornerMergeIds = mutableSetOf<String>()
        roomPairs?.run {
            forEach { roomPair ->
                roomPair.cornerPairs?.forEach { cornerPair ->
                    val path = buildCornerFillPath(cornerPair.cornerInfos, canvas)
                    if(path == null) return@forEach
                    cornerMergeIds.add(path.first)
                    cornerMergeIds.add(path.second)
                    filesPath.add(path.third)
                }
            }
        }
        run {
            roomPairs?.forEach { roomPair ->
                roomPair.wallPairs?.forEach { pair ->
                    val cornerInfoList = pair.wallInfos
                    val cornerInfo1 = cornerInfoList?.firstOrNull()
                    val cornerInfo2 = cornerInfoList?.lastOrNull()


                    // An overlap is drawn only when each of the two walls has at least one end
                    // without a corner shape. For example, if both ends of the first wall are in
                    // cornerMergeIds, the overlay is skipped.
                    var useWallPairs = false
                    if(cornerInfo1 != null && cornerInfo2 != null && cornerInfo1 != cornerInfo2) {
                        if(!cornerMergeIds.contains(cornerInfo1.wallStartId) ||
                            !cornerMergeIds.contains(cornerInfo1.wallEndId)
                        ) {
                            if(!cornerMergeIds.contains(cornerInfo2.wallStartId) ||
                                !cornerMergeIds.contains(cornerInfo2.wallEndId)) {
                                useWallPairs = true
                            }
                        }

                    }
                    if(useWallPairs) {
                        val projectionPath = buildProjectionPath(pair.projectionPairs)
                        if (projectionPath != null) {
                            filesPath.add(projectionPath)
                        }
                    }
                }
            }
        }

        // Corner shapes were added first, so the wall overlaps are painted on top of them, all
        // with the same paint.
        filesPath.forEach {
            canvas.drawPath(it, paint)
        }
    }
}
