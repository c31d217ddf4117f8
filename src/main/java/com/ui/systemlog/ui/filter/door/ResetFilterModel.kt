/*
 * Epoxy row for the reset-filter action. Its label and row are enabled or dimmed according to
 * enabled, and a tap on the row calls clickListener.
 */
package com.ui.systemlog.ui.filter.door

import com.ui.systemlog.LayoutIds
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = LayoutIds.systemlog_door_filter_reset_item)
abstract class ResetFilterModel : EpoxyModelWithHolder<ResetFilterModel.ResetFilterHolder>() {

    @EpoxyAttribute
    @JvmField
    var enabled: Boolean = false

    /**
     * hash = false keeps the lambda out of model equality, so a new listener alone does not count
     * as a change; it must be set before bind or lateinit throws.
     */
    @EpoxyAttribute(hash = false)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: ResetFilterHolder) {
        super.bind(holder)
        holder.tvReset.isEnabled = enabled
        // Half alpha marks the disabled state.
        holder.tvReset.alpha = if (enabled) 1f else 0.5f
        holder.itemView.isEnabled = enabled
        holder.itemView.isClickable = enabled
        holder.itemView.setOnClickListener { clickListener() }
    }

    class ResetFilterHolder : BaseEpoxyHolder() {
        val tvReset by bind<TextView>(ViewIds.tvReset)
    }
}
