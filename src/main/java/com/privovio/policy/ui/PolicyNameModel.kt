package com.privovio.policy.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyViewIds

/**
 * Name row of an access group: a label, the name and an arrow; a tap goes to clickListener only
 * while the row is enabled. PolicyNameEpoxyModel is its generated model.
 */
abstract class PolicyNameModel : EpoxyModelWithHolder<PolicyNameModel.Holder>() {
    /** Label of the row; 0 keeps the layout's label. */
    @JvmField
    var nameRes: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var enable: Boolean = true

    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (nameRes != 0) {
            holder.tvKey.setText(nameRes)
        }
        holder.tvName.text = name
        holder.ivArrow.visibility = if (enable) View.VISIBLE else View.GONE
        holder.itemView.isEnabled = enable
        holder.itemView.setOnClickListener(if (enable) clickListener else null)
        holder.itemView.isClickable = enable
    }

    class Holder : BaseEpoxyHolder() {
        val tvKey by bind<TextView>(PolicyViewIds.tvKey)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
        val ivArrow by bind<ImageView>(PolicyViewIds.ivArrow)
    }
}
