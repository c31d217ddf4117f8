/*
 * Binds each DaySchedule to an item whose width is its duration times the adapter's scale, and
 * shows its start and end times only when both fit. The scale is held in the adapter and shared by
 * every holder. updateScale changes it and rebinds all items, while setScale changes it without
 * rebinding. Times arrive as minute counts and are turned into HH:mm strings.
 */
package com.privovio.policy.ui.schedule.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.permission.DaySchedule
import com.privovio.policy.R
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

class ScheduleEditAdapter(private val baseWidth: Int, private val schedules: List<DaySchedule>) :
    RecyclerView.Adapter<ScheduleEditAdapter.ScheduleEditViewHolder>() {

    /**
     * Zero until set, so every item binds 0 px wide before setScale or updateScale is called.
     */
    private var scale: Float = 0F

    inner class ScheduleEditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val startTimeView = itemView.findViewById<TextView>(R.id.tvStartTime)
        private val endTimeView = itemView.findViewById<TextView>(R.id.tvEndTime)

        fun bind(schedule: DaySchedule){
            val widthForDuration: Int = getWidthForDuration(schedule.duration)
            itemView.layoutParams.width = widthForDuration
            val startTimeText: String = formatTime(schedule.startTime)
            val endTimeText: String = formatTime(schedule.endTime)
            val textWidth: Float =
                startTimeView.paint.measureText(startTimeText) + endTimeView.paint.measureText(
                    endTimeText
                )
            // Both labels are shown only if their combined text width fits with 20dp to spare;
            // otherwise both are cleared, never just one.
            if (textWidth <= widthForDuration - AppUtils.dpToPixels(itemView.context, 20F)) {
                startTimeView.text = startTimeText
                endTimeView.text = endTimeText
            } else {
                startTimeView.text = ""
                endTimeView.text = ""
            }
            // The width was changed directly on the existing layout params, so a new layout pass
            // must be requested for it to apply.
            itemView.requestLayout()
        }
    }

    private fun formatTime(minutes: Int): String {
        var hour = minutes / 60
        var minute = minutes - hour * 60
        // End of day, 1440 minutes, would print as 00:00, so it is shown as 23:59; 605 minutes
        // gives hour 10, minute 5 and prints 10:05.
        if (hour == 24 && minute == 0) {
            hour = 23
            minute = 59
        }
        val time = Calendar.getInstance()
        time[Calendar.HOUR_OF_DAY] = hour
        time[Calendar.MINUTE] = minute
        return TIME_FORMAT.format(time.time)
    }

    fun getWidthForDuration(duration: Int): Int {
        // Rounded to the nearest pixel: duration 90 at scale 2.5 gives 225.
        return (duration * scale).roundToInt()
    }

    fun getScale(): Float {
        return scale
    }

    fun getBaseWidth(): Int {
        return baseWidth
    }

    override fun onBindViewHolder(holder: ScheduleEditViewHolder, position: Int) {
        holder.bind(schedules[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleEditViewHolder {
        return ScheduleEditViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.policy_schedule_edit_item, parent, false)
        )
    }

    fun updateScale(scale: Float) {
        this.scale = scale
        // Rebinds every item so that each bind recomputes its width from the new scale.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int {
        return schedules.size
    }

    fun setScale(scale: Float) {
        // Unlike updateScale, no items are notified, so views already bound keep their old widths
        // until they are rebound.
        this.scale = scale
    }

    companion object {
        private val TIME_FORMAT = SimpleDateFormat("HH:mm")
    }
}
