/*
 * Draws an hour scale from 0 to 24 in steps of two along the bottom edge, placing 13 labels over
 * 12 equal steps of the view width.
 */
package com.privovio.basebusiness.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.privovio.basebusiness.helpers.AppUtils

class ScheduleLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stepSize = width / 12f
        for (hour in 0..24 step 2) {
            // The end labels use LEFT and RIGHT alignment so "0" and "24" stay inside the view;
            // with a width of 240, "12" is centred at x = 120.
            paint.textAlign =
                when (hour) {
                    0 -> Paint.Align.LEFT
                    24 -> Paint.Align.RIGHT
                    else -> Paint.Align.CENTER
                }
            canvas.drawText(
                hour.toString(),
                stepSize * (hour / 2),
                this.height.toFloat(),
                paint
            )
        }

    }

    init {
        paint.color = Color.parseColor("#a4a7b5")
        paint.textSize = AppUtils.dpToPixelsFloat(context, 9f)
    }
}
