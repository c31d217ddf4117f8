/*
 * Epoxy model for one picker row. bind shows the name, shows the check icon only when isChecked is
 * true, and makes a tap anywhere on the row run clickListener.
 */
package com.privovio.policy.ui.holidaygroup.detail.template

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.R

abstract class TemplateItemModel :
    EpoxyModelWithHolder<TemplateItemModel.ViewHolder>() {

    /**
     * name and clickListener are lateinit, so both must be set before bind runs, or reading them
     * throws.
     */
    @set:JvmSynthetic lateinit var name: String
    var isChecked = false
    @set:JvmSynthetic lateinit var clickListener: () -> Unit

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.tvName.text = name
        holder.ivChecked.visibility = if (isChecked) View.VISIBLE else View.GONE
        // The listener is set again on every bind, so a recycled row view runs the current model's
        // action.
        holder.itemView.setOnClickListener { clickListener() }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val tvName: TextView by bind(R.id.tvName)
        val ivChecked: ImageView by bind(R.id.ivChecked)
    }
}
