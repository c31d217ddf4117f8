/*
 * Keeps the points placed in the AR scene in order and turns them into a room. addPoint renders
 * one node per point and parents each to the previous point's node, so only the first point
 * creates an anchor. toPointInfos feeds the plan preview. buildRoom makes one corner per point and
 * one door per type-3 point, then calls updateDoors. updateDoors relies on the corners being in
 * list order, because each door ends at the corner after its start.
 */
package com.ui.armap.ui.measure.node

import com.google.ar.core.Pose
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import com.ui.armap.bean.ar.Corner
import com.ui.armap.bean.ar.Dimensions
import com.ui.armap.bean.ar.Door
import com.ui.armap.bean.ar.Room
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.ui.measure.MeasureRenderer
import com.ui.armap.ui.measure.bean.PointInfo
import java.util.UUID
import kotlin.math.pow
import kotlin.math.sqrt

class MeasureSession {
    private val measurePoints = mutableListOf<MeasurePoint>()

    fun addPoint(
        point: Vector3,
        isWall: Boolean,
        sceneView: ArSceneView,
        renderManager: MeasureRenderer
    ) {

        val anchorNode =
            getLastNode() ?: createAnchorNode(
                point,
                sceneView
            )
        // Wall points get code 0. Other points alternate after a door code, so a run of non-wall
        // taps yields 3, 2, 3, 2, and only code 3 starts a door in buildRoom.
        val (type, renderable) = if (isWall) 0 to renderManager.getWallRenderable()
        else (if (isLastPointDoor()) 2 else 3) to renderManager.getDoorRenderable()

        val node = Node().apply {
            parent = anchorNode
            this.renderable = renderable
            // Set after the parent so the node sits at the given world position whatever transform
            // the parent has.
            worldPosition = point
        }

        measurePoints.add(MeasurePoint(node, type))
    }

    // Each door spans the wall from its start corner to the following corner.
    fun updateDoors(
        corners: List<Corner>,
        coordinateIDIndex: Map<String, Int>,
        doors: List<Door>
    ) {
        doors.forEach { door ->
            door.point_ratio = 0.5
            door.id = UUID.randomUUID().toString()
            val index = coordinateIDIndex[door.lay_wall_start_id]!!
            // Wraps around, so a door starting at the last corner ends at corner 0.
            val leftId = (index + 1) % corners.size
            val c1 = corners[index]
            val c2 = corners[leftId]
            door.lay_wall_end_id = c2.id
            // Width is the distance in the x-z plane. Corners (0, 0) and (3, 4) give width 5, with
            // the door centred at (1.5, 2). A start id missing from the index, or a null
            // coordinate, throws.
            door.width = sqrt((c2.x!! - c1.x!!).pow(2) + (c2.z!! - c1.z!!).pow(2))
            door.x = (c1.x!! + c2.x!!) / 2
            door.z = (c1.z!! + c2.z!!) / 2
        }
    }

    fun createAnchorNode(
        point: Vector3,
        sceneView: ArSceneView
    ): AnchorNode {
        val pose = Pose.makeTranslation(point.x, point.y, point.z)
        val anchor = sceneView.session?.createAnchor(pose)
        return AnchorNode(anchor).apply { parent = sceneView.scene }
    }

    fun getFirstPointOrNull(): MeasurePoint? = measurePoints.firstOrNull()

    fun getLastPointOrNull(): MeasurePoint? {
        if (measurePoints.isEmpty()) return null
        return measurePoints.last()
    }

    /**
     * Offset 0 is the last point and 1 the one before it. An offset at or past the count gives
     * null, and a negative one indexes past the end and throws.
     */
    fun getPointFromEnd(offset: Int): MeasurePoint? {
        if (offset == 0) {
            return measurePoints.lastOrNull()
        }
        val index = measurePoints.size - 1 - offset
        if (index >= 0) {
            return measurePoints[index]
        }
        return null
    }

    fun getLastNode(): Node? = getLastPointOrNull()?.node

    fun getPointAt(index: Int): MeasurePoint? = measurePoints.getOrNull(index)

    fun getPointCount(): Int = measurePoints.size

    fun isLastPointDoor(): Boolean = getLastPointOrNull()?.type == 3

    fun hasEnoughPoints(): Boolean = measurePoints.size >= 4

    /**
     * Removes the last point from the session and returns it, or returns null when empty; its node
     * is not detached here.
     */
    fun getLastPoint(): MeasurePoint? = measurePoints.removeLastOrNull()

    fun isNearFirstPoint(anchorNode: AnchorNode?): Boolean {
        if (anchorNode == null) return false
        // Closing is only considered with at least four points, and then only when the anchor lies
        // within 0.5 world units of the first point.
        if (hasEnoughPoints()) {
            val first = measurePoints.first()
            DimenUtils.distance(first.node.worldPosition, anchorNode.worldPosition).let {
                return it < 0.5
            }
        }
        return false
    }
    fun toPointInfos(): List<PointInfo> {
        // World z becomes the second 2D coordinate, giving a top-down plan; height is dropped.
        return measurePoints.mapIndexed { index, measurePoint ->
            val worldPosition = measurePoint.node.worldPosition
            PointInfo(
                worldPosition.x,
                worldPosition.z,
                measurePoint.type,
                index
            )
        }
    }

    fun buildRoom(
        name: String,
    ): Room {
        val dimens = Dimensions()
        dimens.corners = arrayListOf()
        val roomId = UUID.randomUUID().toString()
        val room = Room(
            dimens,
            arrayListOf(),
            name = name,
            room_id = roomId
        )
        measurePoints.forEachIndexed { index, measureNode ->
            val worldPosition = measureNode.node.worldPosition
            val corner = Corner()
            dimens.corners?.add(corner)
            corner.x = worldPosition.x.toDouble()
            corner.z = worldPosition.z.toDouble()
            corner.id = UUID.randomUUID().toString()
            // Maps each corner id back to its list index so updateDoors can find the following
            // corner.
            room.coordinateIDIndex[corner.id!!] = index
            if (measureNode.isDoorPoint()) {
                val door = Door()
                room.doors?.add(door)
                door.lay_wall_start_id = corner.id
                door.create_time = System.currentTimeMillis() / 1000
                door.modify_time = door.create_time
            }
        }
        updateDoors(
            dimens.corners!!,
            room.coordinateIDIndex,
            room.doors!!
        )
        return room
    }
}
