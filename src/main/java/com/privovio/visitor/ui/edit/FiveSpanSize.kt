package com.privovio.visitor.ui.edit

import com.airbnb.epoxy.t_2

/**
 * Returns 5, which fills every column of the five-column grid set up in VisitorEditFragment.
 */
internal object FiveSpanSize : t_2.b {
    override fun a(totalSpanSize: Int, position: Int, itemCount: Int): Int = 5
}
