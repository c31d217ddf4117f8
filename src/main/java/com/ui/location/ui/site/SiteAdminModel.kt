/*
 * Epoxy row model that shows one site admin with name, role name and avatar. It sets whether the
 * row can be swiped and routes taps on the delete area and on the row itself to SiteAdminListener.
 */
package com.ui.location.ui.site

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.ui.location.ViewIds
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.SiteAdmin
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SiteAdminModel : EpoxyModelWithHolder<SiteAdminModel.AdminHolder>() {
    @JvmField
    var admin: SiteAdmin? = null
    val isDeletable = false
    @JvmField
    var swipeEnabled = true
    /**
     * Unlike the other settable fields this is a plain property, not a JvmField; while it is null,
     * both taps do nothing.
     */
    var listener: SiteAdminListener? = null

    override fun bind(holder: AdminHolder) {
        super.bind(holder)
        // admin must be set before the model is bound, or this throws a NullPointerException.
        val admin = this.admin!!
        holder.tvName.text = NameUtils.getDisplayName(admin.showFirstName, admin.showLastName, admin.showName)
        holder.tvRomeName.text = admin.roleName
        // Alongside the avatar URL, the request receives showFirstName, showLastName and showName
        // through its withName, withInitials and withColor calls.
        val imageRequest = ImageRequests.instance.fromUrl(admin.avatar)
        imageRequest.withName(admin.showFirstName)
        imageRequest.withInitials(admin.showLastName)
        imageRequest.withColor(admin.showName)
        imageRequest.into(holder.ivIcon)
        holder.swipeLayout.setSwipeEnabled(swipeEnabled)
        // The delete click listener is set on every bind, so a recycled row always reports to this
        // model's listener.
        holder.llDelete.setOnClickListener {
            // Closes the swipe layout before reporting the delete.
            holder.swipeLayout.close()
            listener?.onDelete()
        }

        // Rows recycled from a swipe-enabled model have their old click listener cleared here.
        if (swipeEnabled) {
            holder.itemView.setOnClickListener {
                listener?.onClick()
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun unbind(holder: AdminHolder) {
        super.unbind(holder)
    }

    /**
     * tvRomeName is the view that shows the role name.
     */
    class AdminHolder : BaseEpoxyHolder() {
        val tvName: TextView by bind(ViewIds.tvName)
        val tvRomeName: TextView by bind(ViewIds.tvRoleName)
        val ivIcon: ImageView by bind(ViewIds.ivIcon)
        val llDelete: LinearLayout by bind(ViewIds.llDelete)
        val swipeLayout: SwipeLayout by bind(ViewIds.swipeLayout)
    }

    interface SiteAdminListener {
        fun onDelete()
        fun onClick()
    }
}
