/*
 * Epoxy row with two options, super and limited, and exactly one of them is marked selected.
 * Clicks are only reported to the listener. The highlight changes only when the model is rebuilt
 * with a new selected value.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_super_admin_option_layout)
abstract class SuperAdminOptionModel : EpoxyModelWithHolder<SuperAdminOptionModel.SuperAdminOptionHolder>() {

    @EpoxyAttribute
    @JvmField
    var selected = false
    @EpoxyAttribute
    var listener: SelectionListener? = null

    override fun bind(holder: SuperAdminOptionHolder) {
        super.bind(holder)
        holder.tvSuper.isSelected = selected
        holder.tvLimited.isSelected = !selected
        holder.tvSuper.setOnClickListener {
            listener?.onSuperClick()
        }
        holder.tvLimited.setOnClickListener {
            listener?.onLimitedClick()
        }
    }

    class SuperAdminOptionHolder : BaseEpoxyHolder() {
        val tvSuper by bind<TextView>(R.id.tvSuper)
        val tvLimited by bind<TextView>(R.id.tvLimited)
    }

    interface SelectionListener {
        fun onSuperClick()
        fun onLimitedClick()
    }

}
