/*
 * Epoxy model for a one-label button row, driven by five fields. Each with setter calls
 * onMutation() before changing its field and returns the model for chaining. bind() writes every
 * field onto the holder's views, and equals() and hashCode() cover the same fields, so Epoxy's
 * diffing rebinds the row when one changes.
 */
package com.privovio.policy.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds

/**
 * Section button row ("Doors", "People", "Add holiday"): a label with an add arrow. A tap reaches
 * clickListener only while the row is enabled; a disabled row is dimmed.
 */
class ButtonItemModel : EpoxyModelWithHolder<ButtonItemModel.Holder>() {
    /**
     * 0 leaves the layout's own label, since bind() skips setText for it.
     */
    private var textRes: Int = 0
    private var enable: Boolean = true
    private var hideArrow: Boolean = false
    private var fullWidth: Boolean = false
    private var clickListener: View.OnClickListener? = null

    /**
     * Sets only Epoxy's id, which keys the row across list rebuilds; no field changes.
     */
    fun withIdText(id: CharSequence): ButtonItemModel {
        id(id)
        return this
    }

    fun withTextRes(textRes: Int): ButtonItemModel {
        // onMutation() lets Epoxy reject a change made after the model was added to a built list;
        // every field setter calls it first.
        onMutation()
        this.textRes = textRes
        return this
    }

    fun withEnable(enable: Boolean): ButtonItemModel {
        onMutation()
        this.enable = enable
        return this
    }

    fun withHideArrow(hideArrow: Boolean): ButtonItemModel {
        onMutation()
        this.hideArrow = hideArrow
        return this
    }

    fun withFullWidth(fullWidth: Boolean): ButtonItemModel {
        onMutation()
        this.fullWidth = fullWidth
        return this
    }

    fun withClickListener(clickListener: View.OnClickListener?): ButtonItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun getDefaultLayout(): Int = PolicyLayoutIds.policy_button_item

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        if (textRes != 0) {
            holder.tvTitle.setText(textRes)
        }
        // The arrow shows only when enable is true and hideArrow is false; enable=false gives GONE
        // whatever hideArrow is.
        holder.ivArrow.visibility = if (hideArrow || !enable) View.GONE else View.VISIBLE
        // Assigning layoutParams back, rather than only editing them, makes the view lay itself
        // out again with the new width.
        holder.tvTitle.layoutParams = holder.tvTitle.layoutParams.apply {
            width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.itemView.isEnabled = enable
        holder.itemView.alpha = if (enable) 1f else 0.5f
        holder.itemView.setOnClickListener(if (enable) clickListener else null)
        // This is set after setOnClickListener, because that call can mark the view clickable.
        holder.itemView.isClickable = enable
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // The listener counts only by whether it is set, so two models with different non-null
        // listeners compare equal, and replacing one alone doesn't rebind the row.
        if (other !is ButtonItemModel || !super.equals(other)) return false
        return textRes == other.textRes && enable == other.enable && hideArrow == other.hideArrow &&
            fullWidth == other.fullWidth && (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + textRes
        result = 31 * result + (if (enable) 1 else 0)
        result = 31 * result + (if (hideArrow) 1 else 0)
        result = 31 * result + (if (fullWidth) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    class Holder : BaseEpoxyHolder() {
        val tvTitle by bind<TextView>(PolicyViewIds.tvTitle)
        val ivArrow by bind<ImageView>(PolicyViewIds.ivArrow)
    }
}
