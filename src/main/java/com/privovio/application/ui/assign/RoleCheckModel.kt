/*
 * Epoxy row for one role: a name plus a checkbox. bind writes the name and checked state into the
 * holder, then wires the checkbox and row-click callbacks.
 */
package com.privovio.application.ui.assign

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.application.R
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.application.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.application_choose_role_item)
abstract class RoleCheckModel() : EpoxyModelWithHolder<RoleCheckModel.RoleHolder>() {
    @EpoxyAttribute
    lateinit var role: String

    @EpoxyAttribute
    open var isChecked: Boolean = false

    @EpoxyAttribute
    lateinit var checkedChangeListener: CompoundButton.OnCheckedChangeListener

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: RoleHolder) {
        super.bind(holder)
        holder.tvRole.text = role
        // Clearing the listener first stops the isChecked assignment from firing the previous
        // binding's listener when a recycled holder is rebound.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = isChecked
        // The listener is read when the box changes, not when the model binds
        holder.cbCheck.setOnCheckedChangeListener { buttonView, checked ->
            checkedChangeListener.onCheckedChanged(buttonView, checked)
        }
        // A tap on the whole row calls clickListener, separate from toggling the checkbox.
        holder.itemView.setOnClickListener {
            clickListener.invoke()
        }
    }

    class RoleHolder:BaseEpoxyHolder() {
        val tvRole by bind<TextView>(ViewIds.tvRole)

        val cbCheck by bind<CheckBox>(ViewIds.cbCheck)
    }
}
