/*
 * Renders a settings row with a key label and a value text, plus optional dividers. When clickable
 * is set, the row gets a trailing arrow drawable, a selector background and a ModelClickListener
 * bound to this model. Otherwise each of those is reset, so a view last bound as clickable shows
 * plain and ignores taps. content and listener are lateinit and must be set before bind, but
 * listener is read only in the clickable branch.
 */
package com.ui.android.ui.setting.item

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import com.ui.uid.manager.R

abstract class KeyValueItemModel : EpoxyModelWithHolder<KeyValueItemModel.KeyValueItemHolder>() {

    var showTopDivider: Boolean = false
    var showBottomDivider: Boolean = false
    var clickable = false

    /**
     * first is shown in tvKey and second in tvValue.
     */
    lateinit var content: Pair<String, String>

    lateinit var listener: ModelClickListener<KeyValueItemModel>


    override fun bind(holder: KeyValueItemHolder) {
        super.bind(holder)
        holder.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
        holder.tvKey.text = content.first
        holder.tvValue.text = content.second
        if (clickable) {
            holder.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.uum_arrow),
                null
            )
            holder.itemView.setBackgroundResource(R.drawable.uum_list_selector)
            // The listener is told which model it serves before it is installed as the row's click
            // listener.
            listener.setModel(this)
            holder.itemView.setOnClickListener(listener)
        } else {
            // Clearing all four drawables removes the arrow left by an earlier clickable bind of
            // the same view.
            holder.tvValue.setCompoundDrawables(
                null,
                null,
                null,
                null
            )
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
            holder.itemView.setOnClickListener(null)
            // setOnClickListener marks the view clickable even when given null, so clickable is
            // switched off after it to stop press feedback.
            holder.itemView.isClickable = false
        }
    }

    class KeyValueItemHolder : BaseEpoxyHolder() {
        val topDivider: View by bind(R.id.topDivider)
        val bottomDivider: View by bind(R.id.bottomDivider)
        val tvKey: TextView by bind(R.id.tvKey)
        val tvValue: TextView by bind(R.id.tvValue)
    }

}
