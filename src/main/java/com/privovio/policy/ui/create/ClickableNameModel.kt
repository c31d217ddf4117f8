/*
 * Epoxy row that shows one name and runs a lambda when the whole row is tapped; both attributes
 * are lateinit and must be set before binding.
 */
package com.privovio.policy.ui.create

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.R

@EpoxyModelClass(layout = PolicyLayoutIds.policy_select_item)
abstract class ClickableNameModel : EpoxyModelWithHolder<ClickableNameModel.Holder>() {
    @EpoxyAttribute
    @set:JvmSynthetic lateinit var name: String

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var clickListener: () -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        // The listener is set again on every bind, so a recycled view calls the lambda of the
        // model it now shows.
        holder.itemView.setOnClickListener { clickListener() }
    }

    class Holder : BaseEpoxyHolder() {
        val tvName: TextView by bind(R.id.tvName)
    }
}
