/*
 * Draws one day as a timeline: a grey bar 10dp tall across the bottom represents 1440 minutes, and
 * each DaySchedule adds a blue segment. Setting schedules triggers a redraw. Times arrive as
 * "HH:mm:ss" strings and are parsed into minutes for positioning and into "HH:mm" text for labels.
 * The start time of each segment is always labelled, while the end time is labelled only when
 * hasLargeGap reports a span of more than three hours.
 */
package com.privovio.basebusiness.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.permission.DaySchedule

import java.text.SimpleDateFormat
import java.util.Calendar

class ScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The setter uses postInvalidate, so it may be called from a thread other than the UI thread.
     */
    var schedules: List<DaySchedule>?  = null
        set(value) {
            field = value
            postInvalidate()
        }

    private val backgroundColor = Color.parseColor("#edf0f2")
    private val highlightColor = Color.parseColor("#90c0ff")

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = highlightColor
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#a4a7b5")
        textSize = AppUtils.dpToPixelsFloat(context, 9f)
    }

    private val fullTimeFormat = SimpleDateFormat("HH:mm:ss")
    private val shortTimeFormat = SimpleDateFormat("HH:mm")
    /**
     * This is 24 × 60, the number of minutes that map onto the full view width.
     */
    private val minutesPerDay = 1440f

    /**
     * For example, "08:30:00" becomes "08:30"; text that does not match the pattern makes parse
     * throw ParseException.
     */
    private fun formatTime(time: String): String {
        val timeFull = fullTimeFormat.parse(time)
        return shortTimeFormat.format(timeFull)
    }

    /**
     * Only the hour digits are compared: 08:59 to 12:00 gives 12 − 8 = 4, which returns true,
     * while 09:00 to 12:59 gives 3, which returns false.
     */
    private fun hasLargeGap(start: String, end: String): Boolean {
        val startHour = formatTime(start).subSequence(0, 2).toString().toInt()
        val endHour = formatTime(end).subSequence(0, 2).toString().toInt()
        return endHour - startHour > 3
    }

    /**
     * Seconds are dropped: "13:45:00" gives 13 × 60 + 45 = 825.
     */
    private fun toMinutes(time: String): Int {
        val calendar = Calendar.getInstance()
        val timeFull = fullTimeFormat.parse(time)
        calendar.time = timeFull
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(
            0f,
            this.height.toFloat() - AppUtils.dpToPixels(context, 10f),
            this.width.toFloat(),
            this.height.toFloat(),
            backgroundPaint
        )
        // The x position is width × minutes / 1440, so on a 720px view, 825 minutes lands at
        // 412.5px.
        schedules?.forEach { item ->
            canvas.drawRect(
                width * (toMinutes(item.start_time) / minutesPerDay),
                this.height.toFloat() - AppUtils.dpToPixels(context, 10f),
                width * (toMinutes(item.end_time) / minutesPerDay),
                this.height.toFloat(),
                highlightPaint
            )
            // The start label is left-aligned at the segment start, 12dp above the bottom, which
            // puts its baseline 2dp above the bar.
            textPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(
                formatTime(item.start_time),
                width * (toMinutes(item.start_time) / minutesPerDay),
                this.height.toFloat() - AppUtils.dpToPixels(context, 12f),
                textPaint
            )
            textPaint.textAlign = Paint.Align.RIGHT
            // The end label is right-aligned at the segment end, so short segments show only the
            // start label.
            if (hasLargeGap(item.start_time, item.end_time)) {
                canvas.drawText(
                    formatTime(item.end_time),
                    width * (toMinutes(item.end_time) / minutesPerDay),
                    this.height.toFloat() - AppUtils.dpToPixels(context, 12f),
                    textPaint
                )
            }
        }
    }
}
