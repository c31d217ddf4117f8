/*
 * Makes each Epoxy model using it take exactly one column.
 */
package com.privovio.visitor.ui.add

import com.airbnb.epoxy.EpoxyModel

object SingleSizeFactory : EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }
}
