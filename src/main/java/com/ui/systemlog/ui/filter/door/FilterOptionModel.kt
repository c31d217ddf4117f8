/*
 * An Epoxy row that shows one filter option title, an optional summary and a checkmark, and runs a
 * click handler when the row is tapped. Its fields are set before bind, and bind copies them onto
 * the holder's views.
 */
package com.ui.systemlog.ui.filter.door

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.R
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class FilterOptionModel : EpoxyModelWithHolder<FilterOptionModel.Holder>() {

    /**
     * Called lazily inside the row's click listener, so leaving it unset only fails when the row
     * is tapped.
     */
    lateinit var clickListener: () -> Unit
    var title: String? = null
    var titleRes = 0
    var hasSummary = false
    var checked = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        // A string resource takes precedence over the plain title text
        if (titleRes != 0) {
            holder.tvDirection.setText(titleRes)
        } else if (!title.isNullOrEmpty()) {
            holder.tvDirection.text = title
        }

        // Only visibility is controlled here; the summary text itself comes from the layout.
        holder.tvSummary.visibility = if (hasSummary) View.VISIBLE else View.GONE
        holder.ivChecked.visibility = if (checked) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { clickListener() }
    }

    class Holder : BaseEpoxyHolder() {
        val tvDirection: TextView by bindId(R.id.tvDirection)
        val tvSummary: TextView by bindId(R.id.tvSummary)
        val ivChecked: ImageView by bindId(R.id.ivChecked)
    }
}
