/*
 * Draws a room's name and area as a centred text block at the room's centre of gravity, rendering
 * the text into an offscreen bitmap first and then drawing it onto the map canvas through a
 * translate-and-scale matrix. onScaleChanged tracks a counter-scale and asks the interaction
 * handler to rescale the annotated fields by the change, and draw derives its bitmap scale from
 * baseStroke against its starting value, so the label can shrink as the map zooms in.
 */
package com.ui.armap.ui.map.display.door

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import com.ui.armap.bean.ar.Room
import com.ui.armap.geometry.DimenUtils
import com.ui.armap.ui.map.display.MapDisplayComponents
import com.ui.armap.ui.map.display.door.annotation.DpValue

/**
 * 绘制房间名称与房间面积
 *
 * @see BaseRoomHandler
 */
class RoomLabel(var context: Context, var handlerManager: MapDisplayComponents) : BaseRoomHandler(context, handlerManager) {

    private val textPaint = TextPaint()
    private val bitmapPaint = Paint()
    private val textColor = 0xFF151B25.toInt()
    private val textSize = DimenUtils.dpToPx(context, 24f).toFloat()
    @DpValue
    private val baseStroke: Float = DimenUtils.dpToPx(context, 2f).toFloat()
    /**
     * Keeps the starting stroke, so baseStroke/strokeRef is 1 until baseStroke is rescaled.
     */
    private val strokeRef = baseStroke
    /**
     * Counter-scale last applied; the ratio passed to scaleAnnotatedFields is measured against it.
     */
    private var currentScale = 1f

    init {
        textPaint.isAntiAlias = true
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.LEFT
        bitmapPaint.isAntiAlias = true
        updateTextSize()
    }

    override fun onScaleChanged(scale: Double) {
        var target = currentScale
        var changed = false
        // Only zoom above 1 changes anything: at scale 4 from 1 the target is 0.25 and the ratio
        // 0.25, a later scale 2 gives target 0.5 and ratio 2, and scale ≤ 1 leaves the last value
        // in place.
        if (scale >1) {
            target = (1 / scale).toFloat()
            changed = true
        }
        if (changed) {
            handlerManager.interactionHandler.scaleAnnotatedFields(this,target/currentScale,true)
            currentScale = target
        }
    }


    override fun draw(canvas: Canvas, room: Room, scale: Float) {
        val text = StringBuilder()
        var textWidth = 0f
        if (!TextUtils.isEmpty(room.name)) {
            textWidth = textPaint.measureText(room.name)
            text.append(room.name)
        }
        room.dimensions?.let {
            // The area is divided by the square of the map scale and truncated, so area 50000 at
            // map scale 100 shows 5.
            it.polygonArea?.let { area ->
                val dimAreaVal = ((area.toDouble() / (handlerManager.actionHandler.getMapScale() * handlerManager.actionHandler.getMapScale()))).toInt()

                val areaStr = "$dimAreaVal㎡"
                val areaW = textPaint.measureText(areaStr)
                if (areaW > textWidth) {
                    textWidth = areaW
                }
                text.append("\n$areaStr")

            }
        }
        // The layout width is the wider of the two lines; toInt drops the fraction, and the extra
        // pixel covers it so the text does not wrap.
        val staticLayout = StaticLayout(text.toString(), textPaint, textWidth.toInt() + 1, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true)
        val temp = Bitmap.createBitmap(staticLayout.width, staticLayout.height, Bitmap.Config.ARGB_8888)
        val tempCanvas = Canvas(temp)
        staticLayout.draw(tempCanvas)
        // Ratio of the current stroke to its starting value, used to scale the bitmap and to
        // centre it on the scaled size.
        val scaleI = (baseStroke / strokeRef)
        val height = (staticLayout.height * scaleI)
        val width = (staticLayout.width * scaleI)

        // A room without a centerOfGravity draws no label.
        val cy = room.dimensions?.centerOfGravity?.y ?: return
        val cx = room.dimensions?.centerOfGravity?.x ?: return
        val y = (cy - height / 2).toFloat()
        val x = (cx - width / 2).toFloat()
        // The label is drawn only when both its top-left and bottom-right corners fall inside the
        // room's region; otherwise it is skipped.
        if (room.region.contains(x.toInt(), y.toInt()) && room.region.contains((x + width).toInt(), (y + height).toInt())) {
            val matrix = Matrix()
            matrix.setTranslate(x, y)
            matrix.preScale(scaleI, scaleI)
            canvas.drawBitmap(temp, matrix, bitmapPaint)
        }
    }

    override fun updateTextSize() {
        textPaint.textSize = textSize
    }
}
