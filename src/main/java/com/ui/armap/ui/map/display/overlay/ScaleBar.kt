/*
 * Draws a map scale bar in the lower-left corner of the view, recomputing its length and label
 * from the current zoom on every draw call. calculateScale turns the view scale into map distance
 * per maxWidth pixels. updateScale picks the step for that value and stretches the bar by the
 * ratio, or pulls the view scale back once the value reaches 200. draw then strokes an open
 * bracket of that length and centres the label over it.
 */
package com.ui.armap.ui.map.display.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import com.ui.armap.geometry.DimenUtils
import com.ui.armap.ui.map.display.MapDisplayComponents

/**
 * 绘制地图比例尺
 */
class ScaleBar(private var context: Context, private var handlerManager: MapDisplayComponents) {
    private val maxWidth = DimenUtils.dpToPx(context,50f)
    private val barHeight = DimenUtils.dpToPx(context,7f)
    private val linePaint = Paint()
    private val lineColor = Color.BLACK
    private val strokeWidth = DimenUtils.dpToPx(context,2f).toFloat()
    private val marginLeft = DimenUtils.dpToPx(context,25f).toFloat()
    private val marginBottom = DimenUtils.dpToPx(context,111f).toFloat()
    private val path = Path()
    private val textPaint = Paint()
    private val textSize = DimenUtils.dpToPx(context,11f).toFloat()
    private val textColor = Color.parseColor("#151b25")
    /**
     * Start values; they stay in use until a branch in updateScale matches, so a first value below
     * 0.01 draws an empty label at maxWidth.
     */
    private var barLength = maxWidth
    private var label = ""

    init {
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.color = lineColor
        linePaint.strokeWidth = strokeWidth
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.CENTER
    }

    private fun updateScale(scale: Float) {
        val distance = calculateScale(scale)
        // Setting scale to maxWidth*100/mapScale makes calculateScale return exactly 100, so the
        // zoom is clamped back to the largest step; label and barLength keep their previous values
        // for this frame.
        if (distance >= 200) {
            // 超出比例尺范围时，限制地图缩放
            handlerManager.view.setScale((maxWidth*100 / handlerManager.actionHandler.getMapScale()).toFloat())
        } else {
            // The first threshold at or below the value wins, and the bar is maxWidth times the
            // value over that threshold, so it always spans from 1x up to under 2.5x maxWidth. For
            // a value of 30 the 20 branch gives label "5cm" and, with maxWidth 150, a bar of 225.
            // Below 0.01 no branch matches and the old label and length stay.
            when {
                distance >= 100 -> {
                    label = "1cm"
                    barLength = (maxWidth * (distance / 100)).toInt()
                }
                distance >= 50 -> {
                    label = "2cm"
                    barLength = (maxWidth * (distance / 50)).toInt()
                }
                distance >= 20 -> {
                    label = "5cm"
                    barLength = (maxWidth * (distance / 20)).toInt()
                }
                distance >= 10 -> {
                    label = "10cm"
                    barLength = (maxWidth * (distance / 10)).toInt()
                }
                distance >= 5 -> {
                    label = "20cm"
                    barLength = (maxWidth * (distance / 5)).toInt()
                }

                distance >= 2 -> {
                    label = "50cm"
                    barLength = (maxWidth * (distance / 2)).toInt()
                }
                distance >= 1 -> {
                    label = "1m"
                    barLength = (maxWidth * (distance / 1)).toInt()
                }
                distance >= 0.5 -> {
                    label = "2m"
                    barLength = (maxWidth * (distance / 0.5)).toInt()
                }
                distance >= 0.2 -> {
                    label = "5m"
                    barLength = (maxWidth * (distance / 0.2)).toInt()
                }
                distance >= 0.1 -> {
                    label = "10m"
                    barLength = (maxWidth * (distance / 0.1)).toInt()
                }
                distance >= 0.05 -> {
                    label = "20m"
                    barLength = (maxWidth * (distance / 0.05)).toInt()
                }
                distance >= 0.02 -> {
                    label = "50m"
                    barLength = (maxWidth * (distance / 0.02)).toInt()
                }
                distance >= 0.01 -> {
                    label = "100m"
                    barLength = (maxWidth * (distance / 0.01)).toInt()
                }
            }
        }
    }

    /**
     * Worked example: scale 2, map scale 50 and maxWidth 100 give 1, which selects the "1m" branch
     * at full maxWidth.
     */
    fun calculateScale(scale:Float) = scale*handlerManager.actionHandler.getMapScale()/maxWidth

    fun draw(canvas: Canvas, scale: Float) {
        updateScale(scale)
        // The shared path is reset on each draw so earlier brackets do not accumulate.
        path.reset()
        // The bracket runs down the left tick, along the bottom line and up the right tick, all
        // measured up from the view's bottom edge by marginBottom.
        path.moveTo(marginLeft, handlerManager.view.getHeight() - marginBottom - barHeight)
        path.lineTo(marginLeft, handlerManager.view.getHeight() - marginBottom)
        path.lineTo(marginLeft + barLength, handlerManager.view.getHeight() - marginBottom)
        path.lineTo(marginLeft + barLength, handlerManager.view.getHeight() - marginBottom - barHeight)
        canvas.drawPath(path, linePaint)
        // With centre alignment, x is the bar's midpoint, and the baseline sits half a bar height
        // and half a stroke above the bottom line.
        canvas.drawText(
            label,
            marginLeft + barLength / 2,
            handlerManager.view.getHeight() - marginBottom - barHeight / 2 - strokeWidth / 2,
            textPaint
        )

    }
}
