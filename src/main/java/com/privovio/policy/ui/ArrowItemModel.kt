package com.privovio.policy.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyViewIds

abstract class ArrowItemModel : EpoxyModelWithHolder<ArrowItemModel.ArrowItemHolder>() {
    var textRes: Int = 0
    var hintRes: Int = 0
    var text: String? = null
    lateinit var clickListener: () -> Unit
    var arrowVisible: Boolean = true

    /**
     * Views are looked up by id when first used, after the holder is bound to its view.
     */
    class ArrowItemHolder : BaseEpoxyHolder() {
        val tvKey by bind<TextView>(PolicyViewIds.tvKey)
        val tvValue by bind<TextView>(PolicyViewIds.tvValue)
        val ivArrow by bind<ImageView>(PolicyViewIds.ivArrow)
    }

    /**
     * A resource id of zero means unset, so the key and hint keep whatever the layout gave them.
     * The text is always set, and null clears it.
     */
    override fun bind(holder: ArrowItemHolder) {
        super.bind(holder)
        if (0 != textRes) {
            holder.tvKey.setText(textRes)
        }
        if (0 != hintRes) {
            holder.tvValue.setHint(hintRes)
        }
        holder.tvValue.setText(text)
        // clickListener must be assigned before binding, or this throws when the row is tapped.
        holder.itemView.setOnClickListener { clickListener() }
        holder.ivArrow.visibility = if (arrowVisible) View.VISIBLE else View.GONE
    }
}
