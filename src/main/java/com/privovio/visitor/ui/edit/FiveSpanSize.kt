/*
 * Makes an Epoxy model take five spans, whatever its position or the item count.
 */
package com.privovio.visitor.ui.edit

import com.airbnb.epoxy.EpoxyModel

internal object FiveSpanSize : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int = 5
}
