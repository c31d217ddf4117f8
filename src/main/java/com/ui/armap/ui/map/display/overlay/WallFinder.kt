/*
 * Finds, by a linear scan over a wall list, the wall whose x/z segment lies closest to a given
 * point.
 */
package com.ui.armap.ui.map.display.overlay

import android.renderscript.Double2

import com.ui.armap.bean.ar.SingleWall
import com.ui.armap.geometry.GeometryUtils2

/**
 * 墙体线 查找最近的目标
 *
 */
object WallFinder {
    /**
     * 查找墙体线最近的一个
     *
     * @param list: List<SingleWall>?
     * @param currentMotionEvent: Double2
     * @return SingleWall?
     */
    @JvmStatic
    fun findNearestWall(list: List<SingleWall>?, currentMotionEvent: Double2): SingleWall? {
        var wall: SingleWall? = null
        var distance: Double? = null
        // A null or empty list returns null.
        list?.forEach {
            // Corner z is used as the y coordinate; a null x or z throws.
            val start = Double2(it.startCorner.x!!, it.startCorner.z!!)
            val end = Double2(it.endCorner.x!!, it.endCorner.z!!)
            val distance1 = GeometryUtils2.distanceToSegment(start, end, currentMotionEvent)
            if (distance != null) {
                // Strict comparison keeps the earlier wall on ties; a wall whose distance comes
                // back null never replaces a wall that already has a distance.
                if (distance1 != null && distance!! > distance1) {
                    distance = distance1
                    wall = it
                }
            } else {
                // The first wall is taken as is, even with a null distance, and the next wall then
                // replaces it.
                distance = distance1
                wall = it
            }

        }
        return wall
    }
}
