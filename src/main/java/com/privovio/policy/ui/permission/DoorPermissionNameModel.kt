package com.privovio.policy.ui.permission

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyViewIds

/**
 * Section title of a door's permission tab with an optional edit action.
 * DoorPermissionNameEpoxyModel is its generated model.
 */
abstract class DoorPermissionNameModel : EpoxyModelWithHolder<DoorPermissionNameModel.Holder>() {
    /** Title text; 0 keeps the layout's title. */
    @JvmField
    var nameRes: Int = 0

    @JvmField
    var editVisible: Boolean = false

    @JvmField
    var editClickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (nameRes != 0) {
            holder.tvTitle.setText(nameRes)
        }
        holder.tvEdit.visibility = if (editVisible) View.VISIBLE else View.GONE
        holder.tvEdit.setOnClickListener(if (editVisible) editClickListener else null)
    }

    class Holder : BaseEpoxyHolder() {
        val tvTitle by bind<TextView>(PolicyViewIds.tvTitle)
        val tvEdit by bind<TextView>(PolicyViewIds.tvEdit)
    }
}
