/*
 * Epoxy row model showing a key label, a value with an optional hint, and an optional trailing
 * arrow, with the whole row clickable. Callers set the fields before binding, and bind copies them
 * into the holder's views. A resource id of 0 means unset, so that label or hint keeps whatever
 * the view already had.
 */
package com.privovio.policy.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyViewIds

abstract class ArrowItemModel : EpoxyModelWithHolder<ArrowItemModel.ArrowItemHolder>() {
    var keyRes: Int = 0
    var valueHintRes: Int = 0
    var value: String? = null
    @JvmField var onClickFunction: (() -> Unit)? = null
    var isShowArrow: Boolean = true

    class ArrowItemHolder : BaseEpoxyHolder() {
        val tvKey by bind<TextView>(PolicyViewIds.tvKey)
        val tvValue by bind<TextView>(PolicyViewIds.tvValue)
        val ivArrow by bind<ImageView>(PolicyViewIds.ivArrow)
    }

    override fun bind(holder: ArrowItemHolder) {
        super.bind(holder)
        if (0 != keyRes) {
            holder.tvKey.setText(keyRes)
        }
        if (0 != valueHintRes) {
            holder.tvValue.setHint(valueHintRes)
        }
        // The value is set on every bind, even when null, so a recycled row never shows an older
        // value.
        holder.tvValue.setText(value)
        // A row without a click function does nothing when tapped.
        holder.itemView.setOnClickListener { onClickFunction?.invoke() }
        holder.ivArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
    }
}
