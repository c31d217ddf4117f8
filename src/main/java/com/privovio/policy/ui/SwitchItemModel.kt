package com.privovio.policy.ui

import android.widget.CompoundButton
import android.widget.Switch
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyViewIds

abstract class SwitchItemModel : EpoxyModelWithHolder<SwitchItemModel.SwitchItemHolder>() {
    var checkedListener: CompoundButton.OnCheckedChangeListener? = null
    var isChecked: Boolean = true
    var isEnabled: Boolean = true

    class SwitchItemHolder : BaseEpoxyHolder() {
        val sw by bind<Switch>(PolicyViewIds.sw)
    }

    /**
     * The checked state is set before the listener is attached, so restoring it never fires the
     * new listener. Any listener left from a previous bind is cleared first.
     */
    override fun bind(holder: SwitchItemHolder) {
        super.bind(holder)
        holder.sw.setOnCheckedChangeListener(null)
        holder.sw.isChecked = isChecked

        holder.sw.setOnCheckedChangeListener(checkedListener)
        holder.sw.isEnabled = isEnabled
    }
}
