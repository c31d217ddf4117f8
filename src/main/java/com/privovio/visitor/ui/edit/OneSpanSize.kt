package com.privovio.visitor.ui.edit

import com.airbnb.epoxy.t_2

/**
 * Returns 1, so each item takes one of the five grid columns.
 */
internal object OneSpanSize : t_2.b {
    override fun a(totalSpanSize: Int, position: Int, itemCount: Int): Int = 1
}
