/*
 * Renders per-status staff counts as a horizontal list inside a single Epoxy row. Each bind pushes
 * statusCounts and totalCount into a UserStatusListController and forwards the controller's status
 * clicks to the model's own callback.
 */
package com.privovio.user.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.data.models.user.UserStatus
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.user.R
import com.privovio.user.ViewIds

@EpoxyModelClass(layout = R.layout.user_item_status_carousel)
abstract class UserStatusCarouselModel : EpoxyModelWithHolder<UserStatusCarouselModel.UserStatusCarouselHolder>() {

    @EpoxyAttribute @JvmField var statusCounts: Map<String, Int>? = null
    @EpoxyAttribute @JvmField var totalCount: Int = 0
    @EpoxyAttribute var callback: StatusClickListener? = null

    /**
     * Each model instance has one controller, and its adapter is reattached to whichever holder
     * gets bound.
     */
    private var statusListController = UserStatusListController()

    override fun bind(holder: UserStatusCarouselHolder) {
        super.bind(holder)
        holder.rvList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = statusListController.adapter
            // A change duration of zero stops the change animation from running each time the
            // counts update.
            itemAnimator?.changeDuration = 0
        }
        statusListController.setWorkerNumber(statusCounts, totalCount)

        // The wrapper reads callback at click time, so a tap uses whichever listener is set on the
        // model at that moment.
        statusListController.setCallback(object : UserStatusListController.StatusClickListener {
            override fun onStatusClick(status: UserStatus, position: Int) {
                this@UserStatusCarouselModel.callback?.onStatusClick(status, position)
            }
        })
    }

    class UserStatusCarouselHolder : BaseEpoxyHolder() {
        val rvList by bind<RecyclerView>(ViewIds.rvList)
    }

    interface StatusClickListener {
        fun onStatusClick(status: UserStatus, position: Int)
    }
}
