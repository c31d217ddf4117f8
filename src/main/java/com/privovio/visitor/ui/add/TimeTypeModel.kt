/*
 * Epoxy model that marks one of two text views as selected from customTime and sends their clicks
 * to a TimeTypeListener. A click never changes customTime here, so the selection moves only when
 * the caller builds the model again with a new value.
 */
package com.privovio.visitor.ui.add

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.R

/**
 * The choice between a visit that follows a schedule and one with its own start and end time.
 */
class TimeTypeModel : EpoxyModelWithHolder<TimeTypeModel.Holder>() {

    /**
     * Each method is called on every tap, even when that option is already selected.
     */
    interface TimeTypeListener {
        fun onScheduleType()
        fun onCustomType()
    }

    private var customTime: Boolean = false
    private var listener: TimeTypeListener? = null

    /** True when the custom start/end time is chosen, false for the schedule. */
    fun customTime(customTime: Boolean) = apply {
        onMutation()
        this.customTime = customTime
    }

    fun listener(listener: TimeTypeListener?) = apply {
        onMutation()
        this.listener = listener
    }

    override fun getDefaultLayout(): Int = R.layout.visitor_time_type_item

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Exactly one view is selected: false selects tvSchedule and true selects tvCustomTime.
        holder.tvSchedule.isSelected = !customTime
        holder.tvCustomTime.isSelected = customTime
        holder.tvSchedule.setOnClickListener { listener?.onScheduleType() }
        holder.tvCustomTime.setOnClickListener { listener?.onCustomType() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeTypeModel || !super.equals(other)) return false
        // The listener is compared only by whether one is set, so replacing one listener with
        // another does not by itself cause a rebind, and the views keep the click handlers from
        // the last bind.
        return customTime == other.customTime && (listener == null) == (other.listener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (if (customTime) 1 else 0)
        result = 31 * result + (if (listener != null) 1 else 0)
        return result
    }

    class Holder : BaseEpoxyHolder() {
        val tvSchedule: TextView by bind(R.id.tvSchedule)
        val tvCustomTime: TextView by bind(R.id.tvCustomTime)
    }
}
