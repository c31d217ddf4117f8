package com.privovio.policy.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.policy.PolicyViewIds

/**
 * Door row of an access group: icon and name on a swipe row whose hidden action removes the door.
 * Swiping is possible only while the row is enabled. PolicyDoorEpoxyModel is its generated model.
 */
abstract class PolicyDoorModel : EpoxyModelWithHolder<PolicyDoorModel.Holder>() {
    @JvmField
    var name: String? = null

    /** 0 keeps the layout's icon. */
    @JvmField
    var iconRes: Int = 0

    @JvmField
    var enable: Boolean = true

    @JvmField
    var clickListener: View.OnClickListener? = null

    @JvmField
    var deleteClickListener: View.OnClickListener? = null

    @JvmField
    var itemManager: SwipeItemManager? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = name
        if (iconRes != 0) {
            holder.ivIcon.setImageResource(iconRes)
        }
        itemManager?.bindLayout(holder.itemView, id())
        holder.swipeLayout.setSwipeEnabled(enable)
        holder.llContent.setOnClickListener(clickListener)
        holder.tvDelete.setOnClickListener { v ->
            itemManager?.closeItem(id())
            deleteClickListener?.onClick(v)
        }
    }

    class Holder : BaseEpoxyHolder() {
        val swipeLayout by bind<SwipeLayout>(PolicyViewIds.swipeLayout)
        val llContent by bind<View>(PolicyViewIds.llContent)
        val ivIcon by bind<ImageView>(PolicyViewIds.ivIcon)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
        val tvDelete by bind<TextView>(PolicyViewIds.tvDelete)
    }
}
