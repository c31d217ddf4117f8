package com.ui.armap.ui.map.display.model

import android.graphics.Matrix
import com.ui.armap.bean.ar.MapModel
import com.ui.armap.bean.ar.Room
import android.renderscript.Double2

/**
 * An entry of the map's edit history (MapModelWrapper: a whole earlier map; RoomSelection: a room
 * that was added), and the geometry helpers the map editor uses on rooms.
 */
sealed class MapGeometry {

    /** The bounds of a room's corners in map coordinates (x, z). */
    class Bounds(var minX: Double, var maxX: Double, var minZ: Double, var maxZ: Double)

    object GeometryUtils {
        fun computeBounds(room: Room): Bounds = computeBounds(listOf(room))

        fun computeBounds(rooms: List<Room>): Bounds {
            val bounds = Bounds(Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE)
            rooms.forEach { room ->
                room.dimensions?.corners?.forEach { corner ->
                    val x = corner.x ?: return@forEach
                    val z = corner.z ?: return@forEach
                    bounds.minX = minOf(bounds.minX, x)
                    bounds.maxX = maxOf(bounds.maxX, x)
                    bounds.minZ = minOf(bounds.minZ, z)
                    bounds.maxZ = maxOf(bounds.maxZ, z)
                }
            }
            if (bounds.minX > bounds.maxX) return Bounds(0.0, 0.0, 0.0, 0.0)
            return bounds
        }

        /** Moves the room so that its centre sits on the centre of the given rooms. */
        fun centerInRooms(room: Room, rooms: List<Room>) {
            val target = computeBounds(rooms)
            val own = computeBounds(room)
            val matrix = Matrix()
            matrix.setTranslate(
                ((target.minX + target.maxX) / 2 - (own.minX + own.maxX) / 2).toFloat(),
                ((target.minZ + target.maxZ) / 2 - (own.minZ + own.maxZ) / 2).toFloat()
            )
            transforms.applyMatrix(room, matrix, true)
        }
    }

    object Transforms {
        /**
         * Maps every corner (x, z) of the room through the matrix. resetCache clears the room's
         * cached centroid and area (a move changes them; a turn about the centroid keeps them).
         */
        fun applyMatrix(room: Room, matrix: Matrix, resetCache: Boolean) {
            val corners = room.dimensions?.corners ?: return
            val points = FloatArray(corners.size * 2)
            corners.forEachIndexed { i, corner ->
                points[i * 2] = (corner.x ?: 0.0).toFloat()
                points[i * 2 + 1] = (corner.z ?: 0.0).toFloat()
            }
            matrix.mapPoints(points)
            corners.forEachIndexed { i, corner ->
                corner.setCoordinate(Double2(points[i * 2].toDouble(), points[i * 2 + 1].toDouble()))
            }
            if (resetCache) room.dimensions?.resetPolygon(false)
        }

        fun transformRoom(room: Room, matrix: Matrix, resetCache: Boolean) = applyMatrix(room, matrix, resetCache)

        fun transform(room: Room, matrix: Matrix, resetCache: Boolean) = applyMatrix(room, matrix, resetCache)

        fun applyMatrix(mapModel: MapModel?, matrix: Matrix) {
            mapModel?.map_data?.rooms?.forEach { applyMatrix(it, matrix, true) }
        }
    }

    companion object {
        val transforms = Transforms
    }
}

/** Undo entry: the whole map as it was before an edit. */
class MapModelWrapper(val mapModel: MapModel?) : MapGeometry()

/** Undo entry: a room that was added (undo removes it). */
class RoomSelection(val roomId: String) : MapGeometry()
