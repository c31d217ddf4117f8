/*
 * Renders one building row in an Epoxy list: bind copies the building's name, user and device
 * counts and type icon into the holder's views, and wires the row click and the delete button to
 * the listener lambdas set by the caller. The row sits in a SwipeLayout whose swiping can be
 * turned off, and tapping delete closes the swipe before notifying the caller.
 */
package com.ui.location.ui.site.edit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.ui.location.R
import com.ui.location.ui.site.SiteTypeIconMapper
import com.privovio.data.models.da.Building
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class BuildingEpoxyModel constructor() :
        EpoxyModelWithHolder<BuildingEpoxyModel.BuildingViewHolder>() {

    @JvmField
    var building: Building? = null

    var isSwipeEnabled: Boolean = true

    var isDeleteVisible = true

    /**
     * Must be assigned before the row is tapped, because the click handler invokes it and an unset
     * lateinit throws at that moment.
     */
    lateinit var clickListener: () -> Unit

    lateinit var deleteListener: () -> Unit

    override fun bind(holder: BuildingViewHolder) {
        super.bind(holder)
        // The building must be set before bind, since a null value throws here.
        val building = this.building!!
        holder.tvName.text = building.name
        // A missing count is shown as 0.
        holder.tvUserCount.text = holder.tvUserCount.context
                .getString(R.string.location_site_edit_user_count,
                        building.users_num?:0)
        holder.tvDeviceCount.text = holder.tvUserCount.context
                .getString(R.string.location_site_edit_device_count,
                        building.host_device_num?:0)

        val iconRes = SiteTypeIconMapper.getIconRes(building.site_type)
        holder.ivType.setImageResource(iconRes)

        holder.layout.setOnClickListener {
            clickListener.invoke()
        }

        holder.swipeLayout.setSwipeEnabled(isSwipeEnabled)

        holder.tvDelete.setOnClickListener {
            // Closing first keeps the row from staying swiped open once deletion has been
            // requested.
            holder.swipeLayout.close()
            deleteListener.invoke()
        }

        holder.ivArrow.visibility = if (isDeleteVisible){
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    class BuildingViewHolder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val ivType by bind<ImageView>(R.id.ivType)
        val tvUserCount by bind<TextView>(R.id.tvUserCount)
        val tvDeviceCount by bind<TextView>(R.id.tvDeviceCount)
        val tvDelete by bind<TextView>(R.id.tvDelete)
        val swipeLayout by bind<SwipeLayout>(R.id.swipeLayout)
        val layout by bind<ConstraintLayout>(R.id.layout)
        val ivArrow by bind<ImageView>(R.id.ivArrow)
    }
}
