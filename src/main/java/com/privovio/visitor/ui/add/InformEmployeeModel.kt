/*
 * Epoxy model for the row. bind gives the InformUsersView the add callback and shows the divider
 * only when empty is false. equals and hashCode use the same two facts, so the diff sees a change
 * when either one changes.
 */
package com.privovio.visitor.ui.add

import com.airbnb.epoxy.EpoxyModel
import com.privovio.visitor.R

/**
 * The "inform employees" row with its add button; the divider under it shows once employees are
 * listed below it.
 */
class InformEmployeeModel : EpoxyModel<InformUsersView>() {

    /**
     * Starts true, so the divider stays hidden until empty(false) is set.
     */
    private var empty: Boolean = true
    private var onClick: (() -> Unit)? = null

    fun empty(empty: Boolean) = apply {
        onMutation()
        this.empty = empty
    }

    fun onClick(onClick: (() -> Unit)?) = apply {
        onMutation()
        this.onClick = onClick
    }

    override fun getDefaultLayout(): Int = R.layout.visitor_inform_employee_item

    override fun bind(view: InformUsersView) {
        super.bind(view)
        view.setAddClick(onClick)
        view.setDividerVisible(!empty)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformEmployeeModel || !super.equals(other)) return false
        // Listeners are compared only by whether one is set, so a new lambda on its own is not a
        // change.
        return empty == other.empty && (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (if (empty) 1 else 0)
        result = 31 * result + (if (onClick != null) 1 else 0)
        return result
    }
}
