/*
 * Epoxy model that shows one floor's name and checkbox and passes user check changes to an
 * optional listener. The code that builds the model sets its fields, and bind copies them onto the
 * holder's views.
 */
package com.ui.location.ui.choose.floor

import android.widget.CheckBox
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class CheckFloorModel : EpoxyModelWithHolder<CheckFloorModel.ViewHolder>() {
    @JvmField
    var name: String = ""
    @JvmField
    var checked = false
    @JvmField
    var checkListener: CheckChangeListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.tvName.text = name
        // The listener is removed before isChecked is set, so restoring the bound state on a
        // recycled holder does not fire the previous listener as if the user had tapped.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = checked
        holder.cbCheck.setOnCheckedChangeListener { _, p1 -> checkListener?.onCheckChanged(p1) }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val tvName: TextView by bind(ViewIds.tvName)
        val cbCheck: CheckBox by bind(ViewIds.cbCheck)
    }

    interface CheckChangeListener {
        fun onCheckChanged(checked: Boolean)
    }
}
