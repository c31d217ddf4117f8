package com.privovio.user.ui

import android.view.View
import android.widget.TextView
import com.privovio.library.epoxy.BaseEpoxyModel
import com.privovio.user.LayoutIds
import com.privovio.user.ViewIds

class EmptyStateModel constructor(private val clickListener: View.OnClickListener) :
    BaseEpoxyModel(LayoutIds.user_main_group_empty) {

    private val tvEmpty by bindView<TextView>(ViewIds.tvEmpty)

    override fun bind() {
        // Only the empty-state text takes taps. The listener is fixed when the model is
        // constructed.
        tvEmpty.setOnClickListener(clickListener)
    }
}
