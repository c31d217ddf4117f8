package com.ui.systemlog.ui.filter

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.u_2
import com.ui.systemlog.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass
abstract class FilterActionModel : u_2<FilterActionModel.ActionHolder>() {
    @EpoxyAttribute
    lateinit var title: String
    @EpoxyAttribute
    lateinit var summary: String

    /**
     * Not hashed, so a new lambda alone does not count as a model change. The listener bound last
     * is the one that runs.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var clickListener: () -> Unit

    /**
     * The whole item view is the click target. title and summary must be set before binding.
     */
    override fun d6(holder: ActionHolder) {
        super.d6(holder)
        holder.tvTitle.text = title
        holder.tvSummary.text = summary
        holder.view.setOnClickListener {
            clickListener()
        }
    }

    class ActionHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bind(R.id.tvTitle)
        val tvSummary: TextView by bind(R.id.tvSummary)
    }
}
