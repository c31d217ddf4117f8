package com.privovio.policy.ui.permission

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder

/**
 * The "manage" row of the door permission list: the whole row opens the management screen.
 */
abstract class DoorPermissionManageModel : EpoxyModelWithHolder<DoorPermissionManageModel.Holder>() {

    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.itemView.setOnClickListener(clickListener)
    }

    class Holder : BaseEpoxyHolder()
}
