/*
 * Makes an Epoxy model take a single span, whatever its position or the item count.
 */
package com.privovio.visitor.ui.edit

import com.airbnb.epoxy.EpoxyModel

internal object OneSpanSize : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int = 1
}
