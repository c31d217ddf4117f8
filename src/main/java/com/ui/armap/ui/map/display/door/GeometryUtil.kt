/*
 * Stateless float geometry helpers: linear interpolation between two points, the angle from one
 * point to another in degrees, and a square RectF around a centre. Each public @JvmStatic entry
 * forwards to a private implementation, so Java callers can use them as static methods.
 */
package com.ui.armap.ui.map.display.door

import android.graphics.PointF
import android.graphics.RectF
import android.renderscript.Double2
import android.renderscript.Float2

import com.ui.armap.geometry.GeometryUtils

object GeometryUtil {
    private const val WILDCARD = "*"

    @JvmStatic
    fun interpolatePoint(start: Float2, end: Float2, fraction: Float): PointF {
        return lerpPoint(start, end, fraction)
    }

    @JvmStatic
    fun angleTo(from: Float2, to: PointF): Float {
        return angleDegrees(from, to)
    }

    @JvmStatic
    fun rectAround(center: Float2, radius: Float): RectF {
        return squareAround(center, radius)
    }

    private fun lerpPoint(start: Float2, end: Float2, fraction: Float): PointF {
        // With start (0,0), end (10,4) and fraction 0.5 this gives (5,2); fraction 0 returns
        // start, 1 returns end, and values outside 0..1 extrapolate.
        return PointF(start.x + (end.x - start.x) * fraction, start.y + (end.y - start.y) * fraction)
    }

    private fun angleDegrees(from: Float2, to: PointF): Float {
        val angle = GeometryUtils.angleBetween(Double2(from.x.toDouble(), from.y.toDouble()), Double2(to.x.toDouble(), to.y.toDouble()))
        // Converts the returned angle from radians to degrees, so π/2 becomes 90.
        return ((angle * 180) / Math.PI).toFloat()
    }

    @JvmStatic
    val wildcard: String get() = WILDCARD

    private fun squareAround(center: Float2, radius: Float): RectF {
        // Side length is 2*radius; centre (5,5) with radius 2 gives left 3, top 3, right 7, bottom
        // 7.
        return RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius)
    }
}
