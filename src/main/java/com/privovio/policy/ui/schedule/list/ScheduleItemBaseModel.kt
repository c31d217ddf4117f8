/*
 * Binds a name, a fixed icon and click handlers to a swipe row each time Epoxy shows it. When a
 * SwipeItemManager is set, the row is registered with it under its Epoxy id(), and that same id is
 * used to close the row before an edit or delete action runs. The owner can hook into each bind
 * and unbind through bindAction and unbindAction. All actions are optional, and a null action
 * makes its click do nothing.
 */
package com.privovio.policy.ui.schedule.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyViewIds

/**
 * Schedule row of the schedule list: icon and name on a swipe row whose hidden actions edit or
 * delete the schedule. Swiping is possible only when swipeEnabled is set; a tap on the row edits
 * too. ScheduleItemModel is its generated model.
 */
abstract class ScheduleItemBaseModel : EpoxyModelWithHolder<ScheduleItemBaseModel.Holder>() {
    var scheduleName: String? = null

    var itemManagerImpl: SwipeItemManager? = null

    var isSwipeEnabled: Boolean = false

    @JvmField
    var bindAction: (() -> Unit)? = null

    var unbindAction: (() -> Unit)? = null

    @JvmField
    var editAction: (() -> Unit)? = null

    @JvmField
    var deleteAction: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = scheduleName
        holder.ivIcon.setImageResource(DrawableIds.ic_policy_default_schedule)
        // With no manager, neither this call nor the closeItem calls below run, and the row still
        // binds.
        itemManagerImpl?.bindLayout(holder.itemView, id())
        // This is applied on every bind, so a recycled view takes this model's setting rather than
        // keeping the previous row's.
        holder.swipeLayout.setSwipeEnabled(isSwipeEnabled)
        holder.llContent.setOnClickListener { editAction?.invoke() }
        // Both hidden actions ask the manager to close this row first, so the action runs with the
        // row no longer open.
        holder.tvEdit.setOnClickListener {
            itemManagerImpl?.closeItem(id())
            editAction?.invoke()
        }
        holder.tvDelete.setOnClickListener {
            itemManagerImpl?.closeItem(id())
            deleteAction?.invoke()
        }
        // This runs last, after text, icon and listeners are set, so the hook sees a fully bound
        // row.
        bindAction?.invoke()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // This pairs with bindAction. It runs each time Epoxy unbinds the row, and does nothing
        // when null.
        unbindAction?.invoke()
    }

    class Holder : BaseEpoxyHolder() {
        val swipeLayout by bind<SwipeLayout>(PolicyViewIds.swipeLayout)
        val llContent by bind<View>(PolicyViewIds.llContent)
        val ivIcon by bind<ImageView>(PolicyViewIds.ivIcon)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
        val tvEdit by bind<TextView>(PolicyViewIds.tvEdit)
        val tvDelete by bind<TextView>(PolicyViewIds.tvDelete)
    }
}
