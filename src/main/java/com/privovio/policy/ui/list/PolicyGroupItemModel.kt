/*
 * Epoxy model for one access group row. bind copies the group's name, a summary built by the
 * controller and the swipe setting onto the holder's views, then wires the tap and delete
 * listeners. The controller makes one model per group and uses the group id as the model id. The
 * same id goes to the swipe item manager together with the row view. A tap on the delete action
 * first closes the row through that manager and only then runs the delete listener.
 */
package com.privovio.policy.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.R

/**
 * Access group row of the access group list: icon, name and a summary line on a swipe row whose
 * hidden action deletes the group. Inactive groups are dimmed.
 */
@EpoxyModelClass(layout = PolicyLayoutIds.item_policy_group)
abstract class PolicyGroupItemModel : EpoxyModelWithHolder<PolicyGroupItemModel.Holder>() {
    /**
     * Must be set before bind, which reads the group's name and activated flag.
     */
    @EpoxyAttribute
    @set:JvmSynthetic lateinit var policy: PermissionGroup

    @EpoxyAttribute
    var summary: String? = null

    @EpoxyAttribute
    var swipeEnabled: Boolean = false

    /**
     * DoNotHash keeps the listeners out of the model's equality, so the new lambdas made on each
     * build do not by themselves make Epoxy rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var deleteListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemManager: SwipeItemManager? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.ivIcon.setImageResource(DrawableIds.ic_user_assignment_policy)
        holder.tvName.text = policy.name
        holder.tvSummary.text = summary
        // Only an explicit false dims the row: activated false gives alpha 0.5, while null or true
        // gives 1. The summary line always keeps full alpha.
        val alpha = if (policy.activated == false) 0.5f else 1f
        holder.ivIcon.alpha = alpha
        holder.tvName.alpha = alpha
        itemManager?.bindLayout(holder.itemView, id())
        holder.swipeLayout.setSwipeEnabled(swipeEnabled)
        holder.llContent.setOnClickListener(clickListener)
        // Closes the swiped-open row through the item manager before forwarding the click, which
        // in the list screen opens a confirmation dialog.
        holder.tvDelete.setOnClickListener { v ->
            itemManager?.closeItem(id())
            deleteListener?.onClick(v)
        }
    }

    class Holder : BaseEpoxyHolder() {
        val swipeLayout by bind<SwipeLayout>(PolicyViewIds.swipeLayout)
        val llContent by bind<View>(PolicyViewIds.llContent)
        val ivIcon by bind<ImageView>(PolicyViewIds.ivIcon)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
        val tvSummary by bind<TextView>(R.id.tvSummary)
        val tvDelete by bind<TextView>(PolicyViewIds.tvDelete)
    }
}
