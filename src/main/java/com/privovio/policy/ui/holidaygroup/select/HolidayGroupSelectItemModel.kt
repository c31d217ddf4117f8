/*
 * An Epoxy row with a title and a check box that reports check changes through checkedListener.
 * Tapping anywhere on the row toggles the box.
 */
package com.privovio.policy.ui.holidaygroup.select

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds

@EpoxyModelClass(layout = PolicyLayoutIds.item_policy_holiday_group_picker)
abstract class HolidayGroupSelectItemModel : EpoxyModelWithHolder<HolidayGroupSelectItemModel.HolidayGroupSelectItemHolder>() {
    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var checkedListener: CheckedChangeListener? = null

    override fun bind(holder: HolidayGroupSelectItemHolder) {
        super.bind(holder)
        holder.tvName.text = title
        // The listener is cleared before isChecked is set. Otherwise, restoring the bound state on
        // a recycled view would fire the previous row's listener and send a change back to the
        // controller.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, checked -> checkedListener?.onCheckedChanged(checked) }
        // The row tap toggles the check box itself, so it fires the same listener as tapping the
        // box.
        holder.itemView.setOnClickListener { holder.cbCheck.toggle() }
    }

    interface CheckedChangeListener {
        fun onCheckedChanged(checked: Boolean);
    }

    class HolidayGroupSelectItemHolder : BaseEpoxyHolder() {
        val ivIcon: ImageView by bind(PolicyViewIds.ivIcon)
        val tvName: TextView by bind(PolicyViewIds.tvName)
        val cbCheck: CheckBox by bind(PolicyViewIds.cbCheck)
    }
}
