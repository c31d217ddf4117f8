/*
 * Shows the empty-group placeholder and, once its root view is bound, sends taps on the
 * empty-state text to the listener given at construction.
 */
package com.privovio.user.ui

import android.view.View
import android.widget.TextView
import com.privovio.library.epoxy.ViewBoundModel
import com.privovio.user.LayoutIds
import com.privovio.user.ViewIds

class EmptyStateModel constructor(private val clickListener: View.OnClickListener) :
    ViewBoundModel(LayoutIds.user_main_group_empty) {

    private val tvEmpty by bindViewById<TextView>(ViewIds.tvEmpty)

    override fun onRootViewBound() {
        tvEmpty.setOnClickListener(clickListener)
    }
}
