/*
 * An Epoxy list row that shows one schedule with an icon, a name and a checkbox. bind copies the
 * attributes into the holder's views and sends checkbox changes to the listener. A tap anywhere on
 * the row toggles the checkbox, which fires that same listener.
 */
package com.privovio.policy.ui.create.schedule.select

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds

@EpoxyModelClass(layout = PolicyLayoutIds.policy_select_schedule_item)
abstract class ScheduleItemModel :
    EpoxyModelWithHolder<ScheduleItemModel.ViewHolder>() {

    @EpoxyAttribute
    @DrawableRes
    @JvmField var iconRes: Int = 0

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var name: String

    @EpoxyAttribute
    @JvmField var checked: Boolean = false

    /**
     * This is left out of the model hash, so a new listener instance by itself does not count as a
     * model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField var listener: OnCheckedListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Zero means no icon was given, so setImageResource is skipped.
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
        }
        holder.tvName.text = name
        // Clearing the old listener first stops the isChecked assignment on a recycled row from
        // reporting a change to the previous item's listener.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, ischecked ->
            listener?.onCheckedChanged(ischecked)
        }
        // Row clicks go through toggle, so they reach the listener by way of the checkbox callback
        // above.
        holder.itemView.setOnClickListener {
            holder.cbCheck.toggle()
        }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val ivIcon: ImageView by bind(PolicyViewIds.ivIcon)
        val tvName: TextView by bind(PolicyViewIds.tvName)
        val cbCheck: CheckBox by bind(PolicyViewIds.cbCheck)
    }

    interface OnCheckedListener {
        fun onCheckedChanged(value: Boolean)
    }
}
