/*
 * Epoxy model whose only behaviour is attaching an optional click listener to the row's item view
 * on bind. Its holder declares no view fields. A null listener sets nothing.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class ClickableModel : EpoxyModelWithHolder<ClickableModel.ClickableHolder>() {
    @field:EpoxyAttribute @JvmField var clickListener: View.OnClickListener? = null

    override fun bind(holder: ClickableHolder) {
        super.bind(holder)
        clickListener?.apply {
            holder.itemView.setOnClickListener(this)
        }
    }

    class ClickableHolder : BaseEpoxyHolder()
}
