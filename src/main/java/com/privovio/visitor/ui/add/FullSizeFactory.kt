/*
 * Makes each Epoxy model using it span 5 columns, ignoring totalSpanCount.
 */
package com.privovio.visitor.ui.add

import com.airbnb.epoxy.EpoxyModel

object FullSizeFactory : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 5
    }
}
