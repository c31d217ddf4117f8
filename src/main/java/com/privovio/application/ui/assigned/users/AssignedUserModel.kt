/*
 * An Epoxy row for one assigned user or group. bind pushes the row's attributes into the views
 * held by Holder: the avatar, the name and email, an optional status label, and a group marker. It
 * wires the three click lambdas and registers the row with the shared SwipeItemManager under the
 * model id. Every lateinit attribute must be set before bind runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.privovio.application.ui.assigned.users

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.application.R
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager

abstract class AssignedUserModel : EpoxyModelWithHolder<AssignedUserModel.Holder>() {
    @EpoxyAttribute
    var isGroup = false
    @EpoxyAttribute
    var avatarUrl: String? = null
    @EpoxyAttribute
    lateinit var name: String
    @EpoxyAttribute
    var avatarName: String? = null
    @EpoxyAttribute
    var avatarInitials: String? = null
    @EpoxyAttribute
    lateinit var email: String
    @EpoxyAttribute
    var statusText: String? = null
    /**
     * A color resource id, used only when statusText is non-empty. It must then name a real color,
     * because ContextCompat.getColor fails on an id that isn't one.
     */
    @EpoxyAttribute
    var statusColorRes = 0
    @EpoxyAttribute
    lateinit var clickListener: (() -> Unit)
    @EpoxyAttribute
    lateinit var deleteListener: (() -> Unit)
    @EpoxyAttribute
    lateinit var editListener: (() -> Unit)
    @EpoxyAttribute
    lateinit var itemManager: SwipeItemManager

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The avatar request gets the url, the name and the initials, and is colored from name.
        // The same display name therefore always gets the same color.
        val request = ImageRequests.instance.fromUrl(avatarUrl)
        request.withName(avatarName)
        request.withInitials(avatarInitials)
        request.withColor(name)
        request.into(holder.ivAvatar)
        holder.tvName.text = name
        holder.tvMail.text = email
        // An empty or null statusText removes the label from layout entirely (GONE), so it takes
        // no space.
        if (statusText.isNullOrEmpty()) {
            holder.tvStatus.visibility = View.GONE
        } else {
            holder.tvStatus.visibility = View.VISIBLE
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(holder.tvStatus.context, statusColorRes)
            )
            holder.tvStatus.text = statusText
        }
        // The group marker and the delete action are exclusive: a group shows the marker and hides
        // delete, and a user shows delete and no marker.
        holder.ivGroup.visibility = if (isGroup) View.VISIBLE else View.GONE
        holder.tvDelete.visibility = if (isGroup) View.GONE else View.VISIBLE
        holder.content.setOnClickListener { clickListener() }
        holder.tvDelete.setOnClickListener { deleteListener() }
        holder.tvEdit.setOnClickListener { editListener() }
        // Swipe state is tracked per model id, so that a recycled view keeps the open or closed
        // state of its current row and not of the previous one.
        itemManager.bindLayout(holder.itemView, id())
    }

    class Holder : BaseEpoxyHolder() {
        val ivAvatar: ImageView by bind(R.id.ivAvatar)
        val tvName: TextView by bind(R.id.tvName)
        val tvMail: TextView by bind(R.id.tvMail)
        val tvStatus: TextView by bind(R.id.tvStatus)
        val tvDelete: TextView by bind(R.id.tvDelete)
        val tvEdit: TextView by bind(R.id.tvEdit)
        /**
         * The tappable content area is the view with id cl, kept apart from the delete and edit
         * actions.
         */
        val content: View by bind(R.id.cl)
        val ivGroup: ImageView by bind(R.id.ivGroup)
    }
}
