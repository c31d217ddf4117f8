/*
 * Binds one holiday group row in an Epoxy list. The row shows the group name and a fixed default
 * icon. Taps on the content area go to clickListener, and taps on the delete label go to
 * deleteListener. The row view is registered with a shared SwipeItemManager under the model id.
 */
package com.privovio.policy.ui.holidaygroup.list

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds

/**
 * 假期组列表项
 *
 */
@EpoxyModelClass(layout = PolicyLayoutIds.item_policy_holiday_group)
abstract class HolidayGroupItemModel : EpoxyModelWithHolder<HolidayGroupItemModel.HolidayGroupItemHolder>() {
    /**
     * These four attributes are lateinit, so each must be set on the generated model before bind,
     * or reading it throws.
     */
    @EpoxyAttribute
    @set:JvmSynthetic lateinit var holidayGroup: HolidayGroup

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var deleteListener: () -> Unit

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var itemManager: SwipeItemManager

    override fun bind(holder: HolidayGroupItemHolder) {
        super.bind(holder)
        holder.tvName.text = holidayGroup.name
        holder.clContent.setOnClickListener { clickListener() }
        // Passes the recycled item view and this model's id to the shared swipe manager, so swipe
        // handling is keyed by model id and not by view.
        itemManager.bindLayout(holder.itemView, id())
        holder.ivIcon.setImageResource(DrawableIds.ic_policy_holiday_group_default)
        // swipeEnabled defaults to true. Setting it on every bind keeps a recycled view from
        // carrying another row's setting.
        holder.swipeLayout.setSwipeEnabled(swipeEnabled)
        holder.tvDelete.setOnClickListener { deleteListener() }
    }

    @EpoxyAttribute
    var swipeEnabled: Boolean = true

    class HolidayGroupItemHolder : BaseEpoxyHolder() {
        val ivIcon: ImageView by bind(PolicyViewIds.ivIcon)
        val tvName: TextView by bind(PolicyViewIds.tvName)
        val clContent: ConstraintLayout by bind(PolicyViewIds.clContent)
        val tvDelete: TextView by bind(PolicyViewIds.tvDelete)
        val swipeLayout: SwipeLayout by bind(PolicyViewIds.swipeLayout)
    }
}
