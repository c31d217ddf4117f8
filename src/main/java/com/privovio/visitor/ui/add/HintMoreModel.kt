/*
 * Epoxy model for the row; bind passes only its click callback to the VisitorHintMoreView.
 */
package com.privovio.visitor.ui.add

import com.airbnb.epoxy.EpoxyModel
import com.privovio.visitor.R

/**
 * The "hide more information" row below the optional fields of the form.
 */
class HintMoreModel : EpoxyModel<VisitorHintMoreView>() {

    private var onClick: (() -> Unit)? = null

    fun onClick(onClick: (() -> Unit)?) = apply {
        // onMutation runs before the field changes, so Epoxy can reject the change once the model
        // has been added.
        onMutation()
        this.onClick = onClick
    }

    override fun getDefaultLayout(): Int = R.layout.visitor_hint_more_item

    override fun bind(view: VisitorHintMoreView) {
        super.bind(view)
        view.setAddClick(onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HintMoreModel || !super.equals(other)) return false
        // Only whether a callback is set is compared, not which lambda, so swapping one callback
        // for another does not by itself make the model differ.
        return (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int = 31 * super.hashCode() + (if (onClick != null) 1 else 0)
}
