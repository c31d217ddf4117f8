/*
 * Shows a visit's start and end as separate time and date texts, plus the length between them.
 * start and end are epoch seconds. Each setter stores its value, formats it as milliseconds with
 * the shared HH:mm and MMM dd, yyyy patterns through TimeFormats, and then refreshes the range
 * text. The range is shown only when both ends are non-zero and the end comes after the start. The
 * system-time-zone flag is read at formatting time, so it must be set before the start and finish
 * times for them to use it.
 */
package com.privovio.visitor.ui.base

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.visitor.ViewIds
import java.text.SimpleDateFormat
import java.util.Locale

class VisitPeriodView @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var start: Long = 0
    var end: Long = 0
    private var systemTimeZone: Boolean = false

    private companion object {
        /**
         * Shared by every instance of the view, with US month names whatever the device locale.
         */
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
        private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    }

    fun setEditable(editable: Boolean) {
        // No-op: the view looks the same whether editable or not.
    }

    fun setStartTimeClick(onClick: (() -> Unit)?) {
        findViewById<LinearLayout>(ViewIds.llStart).apply {
            setOnClickListener {
                onClick?.invoke()
            }
        }
    }

    fun setFinishTimeClick(onClick: (() -> Unit)?) {
        findViewById<LinearLayout>(ViewIds.llFinish).apply {
            setOnClickListener {
                onClick?.invoke()
            }
        }
    }

    /**
     * Same effect as setIsSystemTimeZone; later setter calls only affect later formatting.
     */
    fun setSystemTimeZone(system: Boolean) {
        systemTimeZone = system
    }

    fun setIsSystemTimeZone(isSystemTimeZone: Boolean) {
        systemTimeZone = isSystemTimeZone
    }

    fun setStartTime(start: Long) {
        this.start = start
        findViewById<TextView>(ViewIds.tvStartTime).also {
            // Seconds are multiplied by 1000 because formatting takes milliseconds, so
            // 1,700,000,000 becomes 1,700,000,000,000.
            it.text = TimeFormats.formatTimeOrDate(context, systemTimeZone, start * 1000L, timeFormat)
        }
        findViewById<TextView>(ViewIds.tvStartDate).also {
            it.text = TimeFormats.formatTimeOrDate(context, systemTimeZone, start * 1000L, dateFormat)
        }
        updateRangeView()
    }

    fun setFinishTime(finish: Long) {
        end = finish
        findViewById<TextView>(ViewIds.tvEndTime).also {
            it.text = TimeFormats.formatTimeOrDate(context, systemTimeZone, finish * 1000L, timeFormat)
        }
        findViewById<TextView>(ViewIds.tvEndDate).also {
            it.text = TimeFormats.formatTimeOrDate(context, systemTimeZone, finish * 1000L, dateFormat)
        }
        updateRangeView()
    }

    private fun updateRangeView() {
        // Zero counts as unset, so the range stays hidden until both ends exist. An end equal to
        // or before the start also hides it.
        if (start == 0L || end == 0L || end <= start) {
            findViewById<TextView>(ViewIds.tvRange).visibility = View.GONE
            return
        }
        val range = formatDuration((end - start) * 1000L)
        if (range.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.tvRange).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.tvRange).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvRange).text = range
        }
    }

    /**
     * Writes the whole days and hours of a duration. For example, 90,000,000 ms gives 1 day with
     * 3,600,000 left over, then 1 hour, so the result is "1 d 1 h ". Negative input returns null
     * and zero returns "0 h ". Anything under one hour gives an empty string, which
     * updateRangeView treats as hidden.
     */
    private fun formatDuration(milliseconds: Long) : String? {
        if (milliseconds < 0) {
            return null
        }
        val zero = "0" + " h "
        val units = arrayOf(" d ", " h ", " m ", " s ", " ms ")
        if (milliseconds == 0L) {
            return zero
        }
        val builder = StringBuilder()
        // Only days and hours are written out.
        val size = 2
        // Unit lengths in ms, matched to units by index. DAY_IN_MILLIS (86,400,000) still fits in
        // an Int.
        val values = intArrayOf(DateUtils.DAY_IN_MILLIS.toInt(), DateUtils.HOUR_IN_MILLIS.toInt(), DateUtils.MINUTE_IN_MILLIS.toInt(), DateUtils.SECOND_IN_MILLIS.toInt(), 1)
        var remains = milliseconds
        // Only the first two units, days and hours, are visited. A unit whose count is zero is
        // left out, so exactly 86,400,000 ms gives "1 d ".
        for (i in 0 until size) {
            if (remains >= values[i]) {
                val next = remains / values[i]
                // Keeps only the remainder for the next, smaller unit. The product of an Int and a
                // Long is computed as a Long.
                remains -= values[i] * next
                builder.append(next)
                builder.append(units[i])
            }
        }
        return builder.toString()
    }
}
