package com.privovio.policy.ui.permission

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.policy.PolicyViewIds

/**
 * Access group row of a door's permission tab: icon and name; a tap reports this model to
 * itemClickListener. DoorPermissionEpoxyModel is its generated model.
 */
abstract class DoorPermissionModel : EpoxyModelWithHolder<DoorPermissionModel.Holder>() {
    @JvmField
    var name: String? = null

    /** 0 keeps the layout's icon. */
    @JvmField
    var iconRes: Int = 0

    @JvmField
    var itemClickListener: ModelClickListener<DoorPermissionModel>? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
        }
        itemClickListener?.setModel(this)
        holder.itemView.setOnClickListener(itemClickListener)
    }

    class Holder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(PolicyViewIds.ivIcon)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
    }
}
