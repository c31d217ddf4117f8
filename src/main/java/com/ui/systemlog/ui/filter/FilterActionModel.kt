/*
 * Epoxy model that draws one filter option row from a title and a summary. Tapping the row runs
 * the callback it was given.
 */
package com.ui.systemlog.ui.filter

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = LayoutIds.systemlog_filter_options_item)
abstract class FilterActionModel : EpoxyModelWithHolder<FilterActionModel.ActionHolder>() {
    @EpoxyAttribute
    @JvmField
    var title: String = ""
    @EpoxyAttribute
    @JvmField
    var summary: String = ""

    /**
     * DoNotHash leaves the lambda out of Epoxy's diffing, so passing a new lambda instance alone
     * does not count as a model change.
     */
    @EpoxyAttribute(DoNotHash)
    @JvmField
    var clickListener: () -> Unit = {}

    /**
     * The whole item view is the click target.
     */
    override fun bind(holder: ActionHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
        holder.tvSummary.text = summary
        // The listener is set again on every bind, so a recycled row always calls the
        // clickListener of the model now bound to it.
        holder.itemView.setOnClickListener {
            clickListener()
        }
    }

    class ActionHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bind(R.id.tvTitle)
        val tvSummary: TextView by bind(R.id.tvSummary)
    }
}
