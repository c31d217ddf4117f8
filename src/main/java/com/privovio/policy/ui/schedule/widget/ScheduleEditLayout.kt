/*
 * Draws one day's unlock periods as blocks on a horizontal time line. It also takes drag events
 * from an ItemEditDecorView and writes the new start and end straight into the dragged
 * DaySchedule. setupTimeline must be called before anything shows correctly, since it sets the
 * line's length, the scale and the callback. Every change of scale, items or dragged times
 * rebuilds all block views from items. The drag fields are filled in onDragStart, read on each
 * move and cleared in onDragEnd, and each move reports the changed period to the callback before
 * redrawing.
 */
package com.privovio.policy.ui.schedule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.data.models.permission.DaySchedule
import com.privovio.policy.R
import com.privovio.policy.widget.ItemEditDecorView
import java.util.Locale

/**
 * One day's time line: each unlock period is a block placed at its start and as wide as its
 * duration (pixelsPerMinute wide a minute). A tap on a block goes to the callback; dragging the
 * edit frame (through the day's edit panel) moves the period's start, end or both, never over its
 * neighbours or past the day.
 */
class ScheduleEditLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemEditDecorView.DragListener<DaySchedule> {

    interface Callback {
        fun onScheduleClick(anchor: View?, schedule: DaySchedule)

        fun onScheduleModeChanged(schedule: DaySchedule, mode: Int)
    }

    /**
     * This is the line's length in minutes and the largest end a drag may reach; it is 1440 until
     * setupTimeline sets it.
     */
    private var totalMinutes = 1440
    /**
     * While this is 0, every block is 1 px wide at x 0 and onDragStart refuses drags, because
     * onDragMove divides by this value.
     */
    private var pixelsPerMinute = 0f
    private var callback: Callback? = null
    private var items: List<DaySchedule> = emptyList()

    /**
     * These hold the state at drag start. Each move is measured from dragStartX and the original
     * times rather than from the last move, so truncation to whole minutes does not add up across
     * moves.
     */
    private var dragging: DaySchedule? = null
    private var dragDirection = 0
    private var dragStartX = 0f
    private var dragStart = 0
    private var dragEnd = 0

    fun setupTimeline(totalMinutes: Int, pixelsPerMinute: Float, callback: Callback) {
        this.totalMinutes = totalMinutes
        this.pixelsPerMinute = pixelsPerMinute
        this.callback = callback
        rebuild()
    }

    fun setPixelsPerMin(pixelsPerMinute: Float) {
        this.pixelsPerMinute = pixelsPerMinute
        rebuild()
    }

    fun setItems(items: List<DaySchedule>) {
        this.items = items
        rebuild()
    }

    private fun rebuild() {
        // Every block view is dropped and inflated again, so the child views always match items
        // one for one.
        removeAllViews()
        // The line's width follows the scale, e.g. 1440 minutes at 2 px a minute give 2880 px.
        minimumWidth = (totalMinutes * pixelsPerMinute).toInt()
        val inflater = LayoutInflater.from(context)
        items.forEach { schedule ->
            val view = inflater.inflate(R.layout.policy_schedule_edit_item, this, false)
            view.findViewById<TextView>(R.id.tvStartTime).text = format(schedule.startTime)
            view.findViewById<TextView>(R.id.tvEndTime).text = format(schedule.endTime)
            // A block is as wide as its duration in minutes and at least 1 px. For example, at 0.5
            // px a minute, a 60-minute period starting at minute 480 is 30 px wide with a 240 px
            // left margin.
            val params = LayoutParams((schedule.duration * pixelsPerMinute).toInt().coerceAtLeast(1), LayoutParams.MATCH_PARENT)
            params.leftMargin = (schedule.startTime * pixelsPerMinute).toInt()
            view.setOnClickListener { callback?.onScheduleClick(it, schedule) }
            addView(view, params)
        }
    }

    override fun onDragStart(item: DaySchedule, direction: Int, x: Float): Boolean {
        if (pixelsPerMinute <= 0f) return false
        dragging = item
        dragDirection = direction
        dragStartX = x
        dragStart = item.startTime
        dragEnd = item.endTime
        callback?.onScheduleModeChanged(item, direction)
        return true
    }

    override fun onDragMove(x: Float, y: Float) {
        val item = dragging ?: return
        // This is the whole minutes moved since the drag began, truncated toward zero; e.g. 45 px
        // at 2 px a minute gives 22.
        val delta = ((x - dragStartX) / pixelsPerMinute).toInt()
        // The bounds come from the neighbours of the original times: the latest end at or before
        // the original start (else 0), and the earliest start at or after the original end (else
        // totalMinutes).
        val min = items.filter { it !== item && it.endTime <= dragStart }.maxOfOrNull { it.endTime } ?: 0
        val max = items.filter { it !== item && it.startTime >= dragEnd }.minOfOrNull { it.startTime } ?: totalMinutes
        when (dragDirection) {
            // The start may go down to min, but it stays at least one minute before the original
            // end.
            1 -> item.setStartTime((dragStart + delta).coerceIn(min, dragEnd - 1))
            // The end may go up to max, but it stays at least one minute after the original start.
            3 -> item.setEndTime((dragEnd + delta).coerceIn(dragStart + 1, max))
            2 -> {
                val length = dragEnd - dragStart
                // The length is kept, so the start is limited to min..max−length. For example, a
                // 60-minute period with min 0 and max 600 can start anywhere in 0..540.
                val start = (dragStart + delta).coerceIn(min, max - length)
                item.setStartTime(start)
                item.setEndTime(start + length)
            }
        }
        // The callback hears of every move, so it can follow the new times while the drag runs.
        callback?.onScheduleModeChanged(item, dragDirection)
        rebuild()
    }

    override fun onDragRelease(item: DaySchedule, direction: Int) {
        rebuild()
    }

    override fun onDragEnd(item: DaySchedule) {
        dragging = null
        dragDirection = 0
    }

    private fun format(minutes: Int): String {
        // A time at or past the line's end shows as its last minute, e.g. 1440 of 1440 shows as
        // 23:59.
        val end = if (minutes >= totalMinutes) totalMinutes - 1 else minutes
        return String.format(Locale.US, "%02d:%02d", end / 60, end % 60)
    }
}
