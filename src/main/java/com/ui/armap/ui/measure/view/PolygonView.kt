/*
 * Draws a top-down outline of measured points scaled to fit the view, with each door edge shown as
 * a dashed swing arc plus a leaf line. Assigning data records the bounding box, shifts the points
 * so the minimum corner sits at zero, and flags a rescale. The next onDraw computes scale and
 * centring offsets from the view size. It then builds linePath for walls and door leaves, and
 * doorPath for arcs. Every point goes through toViewX and toViewY, so scale and offsets must be
 * set before the paths are built.
 */
package com.ui.armap.ui.measure.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.renderscript.Double2
import android.util.AttributeSet
import android.view.View
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.geometry.GeometryUtils2
import com.ui.armap.ui.measure.bean.PointInfo
import java.util.ArrayList
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class PolygonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var data: List<PointInfo> = ArrayList()
        set(value) {
            computeBounds(value)
            field = normalizePoints(value)
            shouldSetScale = true
            invalidate()
        }

    /**
     * Pixel margins that centre the scaled outline inside the padded area, truncated to whole
     * pixels.
     */
    var offsetX = 0
    var offsetY = 0
    val linePaint: Paint = Paint()
    val doorPaint: Paint = Paint()
    val doorPath: Path = Path()
    val linePath: Path = Path()
    val strokeWidth = DimenUtils.dpToPx(context, 4f).toFloat()

    var scale = 1f
    var minOffset = PointF(0f, 0f)
    var maxOffset = PointF(0f, 0f)
    var shouldClose: Boolean = true

    init {
        linePaint.apply {
            color = 0xffffffff.toInt()
            strokeWidth = this@PolygonView.strokeWidth
            strokeJoin = Paint.Join.MITER
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        doorPaint.apply {
            color = 0xffffffff.toInt()
            strokeWidth = this@PolygonView.strokeWidth
            strokeJoin = Paint.Join.MITER
            style = Paint.Style.STROKE
            // Dash and gap are both one stroke width long.
            pathEffect =
                DashPathEffect(
                    floatArrayOf(this@PolygonView.strokeWidth, this@PolygonView.strokeWidth),
                    0f
                )
            isAntiAlias = true
        }
    }

    /**
     * Whichever endpoint has the smaller view x becomes begin. The centroid side test picks the
     * hinge: begin in the first branch, end in the second. r is the segment's on-screen length, so
     * the arc is a quarter turn of that radius around the hinge.
     */
    private fun drawDoorArc(
        point: PointInfo,
        next: PointInfo,
        center: FloatArray
    ) {
        val beginX: Float
        val beginY: Float
        val endX: Float
        val endY: Float

        if (next.x > point.x) {
            beginX = toViewX(point.x)
            beginY = toViewY(point.y)
            endX = toViewX(next.x)
            endY = toViewY(next.y)
        } else {
            beginX = toViewX(next.x)
            beginY = toViewY(next.y)
            endX = toViewX(point.x)
            endY = toViewY(point.y)
        }
        val r = sqrt(
            (beginX - endX).toDouble() * (beginX - endX) + (beginY - endY).toDouble() * (beginY - endY)
        ).toFloat()

        if (GeometryUtils2.isOnSide(
                Double2(beginX.toDouble(), beginY.toDouble()),
                Double2(endX.toDouble(), endY.toDouble()),
                Double2(center[0].toDouble(), center[1].toDouble()),
                true
            )
        ) {
            var angle = GeometryUtils2.angleDegrees(
                beginX.toDouble(), beginY.toDouble(),
                beginX.toDouble() + r, beginY.toDouble(),
                endX.toDouble(), endY.toDouble()
            ).toFloat()
            // Negated when the far end lies lower on screen, since view y grows downward.
            if (beginY < endY) {
                angle = -angle
            }
            // forceMoveTo starts a new contour so this arc is not joined to earlier arcs. The
            // sweep of -90 degrees runs counterclockwise on screen.
            doorPath.arcTo(
                RectF(beginX - r, beginY - r, beginX + r, beginY + r), -angle, -90f, true
            )
            linePath.moveTo(beginX, beginY)
            // Converts degrees to radians (2π/360). The leaf line ends at -angle - 90 degrees on
            // the circle, exactly where the arc sweep ends.
            val angle2 = (90 - angle) * 6.283185307179586 / 360
            linePath.lineTo(
                (beginX - r * cos(angle2)).toFloat(), (beginY - r * sin(angle2)).toFloat()
            )
        } else {
            var angle = GeometryUtils2.angleDegrees(
                endX.toDouble(), endY.toDouble(),
                endX.toDouble() + r, endY.toDouble(),
                beginX.toDouble(), beginY.toDouble()
            ).toFloat()
            if (beginY < endY) {
                angle = -angle
            }
            doorPath.arcTo(
                RectF(endX - r, endY - r, endX + r, endY + r), angle, -90f, true
            )
            linePath.moveTo(endX, endY)
            val angle2 = (angle - 90) * 6.283185307179586 / 360
            linePath.lineTo(
                (endX + r * cos(angle2)).toFloat(), (endY + r * sin(angle2)).toFloat()
            )
        }
        // Leaves the pen at the door's far corner, so the next edge continues from there and the
        // wall under the door stays undrawn.
        linePath.moveTo(toViewX(next.x), toViewY(next.y))
    }

    private fun drawEdge(p1: PointInfo, p2: PointInfo, center: FloatArray) {
        // A type-3 start point makes the edge a door; any other type draws a straight wall line.
        when (p1.type) {
            3 -> {
                drawDoorArc(p1, p2, center)
            }

            else -> {
                linePath.lineTo(toViewX(p2.x), toViewY(p2.y))
            }
        }
    }

    var shouldSetScale: Boolean = true
    /**
     * Normalized data times scale, plus the centring offset and padding.
     */
    private fun toViewX(x: Float): Float {
        return x * scale + offsetX + paddingLeft
    }

    private fun toViewY(y: Float): Float {
        return y * scale + offsetY + paddingTop
    }

    fun computeBounds(data: List<PointInfo>) {
        if (data.isEmpty()) return
        var minX = data[0].x
        var minY = data[0].y
        var maxX = data[0].x
        var maxY = data[0].y

        for (point in data) {
            minX = min(point.x, minX)
            minY = min(point.y, minY)
            maxX = max(point.x, maxX)
            maxY = max(point.y, maxY)
        }

        minOffset = PointF(minX, minY)
        maxOffset = PointF(maxX, maxY)
    }

    fun normalizePoints(data: List<PointInfo>): List<PointInfo> {
        val normalizedPoints = mutableListOf<PointInfo>()
        for (point in data) {
            normalizedPoints.add(
                point.copy(
                    x = point.x - minOffset.x,
                    y = point.y - minOffset.y
                )
            )
        }
        return normalizedPoints
    }

    fun getViewScale() {
        if (data.isEmpty()) return
        var minX = data[0].x
        var minY = data[0].y

        var maxX = data[0].x
        var maxY = data[0].y

        for (point in data) {
            if (point.x < minX) {
                minX = point.x
            }
            if (point.y < minY) {
                minY = point.y
            }
            if (point.x > maxX) {
                maxX = point.x
            }
            if (point.y > maxY) {
                maxY = point.y
            }
        }
        val dataWidth = maxX - minX
        val dataHeight = maxY - minY

        // Fits the box using the smaller axis scale. Example: a 400×300 area and 4×2 data give
        // scales 100 and 150, so scale is 100 and offsetY is (300 - 200) / 2 = 50. With zero data
        // width, float division makes scale1 infinite and the height decides.
        val scale1 =
            (width - paddingLeft - paddingRight) / (dataWidth)
        val scale2 =
            (height - paddingTop - paddingBottom) / (dataHeight)

        scale = min(scale1, scale2)

        val dw =
            width - paddingLeft - paddingRight - (dataWidth) * scale
        val dh =
            height - paddingTop - paddingBottom - (dataHeight) * scale

        offsetX = (dw / 2).toInt()
        offsetY = (dh / 2).toInt()

    }

    override fun onDraw(canvas: Canvas?) {
        // Rescales once per data change, now that the view has a size.
        if (shouldSetScale) {
            getViewScale()
            shouldSetScale = false
        }
        if (data.isEmpty()) return
        linePath.reset()
        doorPath.reset()
        // The centroid, mapped to view coordinates, is handed to each door arc for its side test.
        val center = GeometryUtils2.polygonCentroidFloat(data)
        val c2f =
            floatArrayOf(
                toViewX(center[0]),
                toViewY(center[1])
            )

        val count = data.size
        for ((index, point) in data.withIndex()) {

            if (index == 0) {
                linePath.moveTo(
                    toViewX(point.x),
                    toViewY(point.y)
                )
            } else {
                drawEdge(data[index - 1], point, c2f)
            }
        }

        val first = data[0]
        // Closing edge from the last point back to the first, which also draws a door when the
        // last point has type 3.
        if (shouldClose && data.size >= 2) {
            drawEdge(data.last(), first, c2f)
        }
        canvas?.drawPath(linePath, linePaint)
        canvas?.drawPath(doorPath, doorPaint)
    }
}
