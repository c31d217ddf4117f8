/*
 * Renders one staff member as an Epoxy list row, indented by the node's depth in a tree. Epoxy
 * sets the attribute fields, then bind pushes them into the StaffViewHolder views: the name with
 * an optional search highlight, the avatar image, a status label, a marker for the current user
 * and an admin badge. The status and admin labels are hidden first and shown only when a case
 * matches, so a recycled holder does not keep the previous row's label.
 */
package com.privovio.user.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.helpers.TextHighlighter
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.user.StaffNode
import com.privovio.data.models.user.UserStatus
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.user.ColorResourceIds
import com.privovio.user.DrawableResourceIds
import com.privovio.user.StringResourceIds
import com.privovio.user.ViewIds

abstract class StaffItemModel : EpoxyModelWithHolder<StaffItemModel.StaffViewHolder>() {

    /**
     * Row data for this item; when it is null, bind leaves the holder exactly as an earlier bind
     * left it.
     */
    @EpoxyAttribute
    @JvmField
    var staffNode: StaffNode? = null

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    var listener: ModelClickListener<StaffItemModel>? = null

    @EpoxyAttribute
    var showAvatar = false

    /**
     * Used only when showAvatar is true and the query is non-empty.
     */
    @EpoxyAttribute
    var highlightQuery: String? = null

    @EpoxyAttribute
    var selectable = false

    /**
     * Compared with the staff id to decide on the you marker; TextUtils.equals counts two nulls as
     * equal, so a null id on both sides also shows it.
     */
    @EpoxyAttribute
    var currentStaffId: String? = null

    override fun bind(holder: StaffViewHolder) {
        super.bind(holder)

        val node = staffNode ?: return
        val staffItem = node.staffItem
        val context = holder.nameView.context

        // Set name.
        val displayName = NameUtils.getDisplayName(staffItem.getShowFirstName(), staffItem.getShowLastName(), staffItem.getShowName())
        // The plain name is set first; the highlight step below replaces it with styled text only
        // when the query is found in the name.
        holder.nameView.text = displayName
        // The listener gets this model before it is attached, so a click reports the model bound
        // last; a null listener clears any earlier click handler on the row.
        listener?.setModel(this)
        holder.itemView.setOnClickListener(listener)
        if (showAvatar) {
            val params = holder.avatarView.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = AppUtils.dpToPixels(context, 15f)
            // Highlighting sits inside the showAvatar branch, so rows without an avatar never
            // highlight the query.
            if (!TextUtils.isEmpty(highlightQuery)) {
                // A null range means the query does not occur in the display name, and the plain
                // text set above stays.
                val range = TextHighlighter.findHighlightRange(displayName, highlightQuery)
                if (range != null) {
                    TextHighlighter.highlightText(
                        holder.nameView,
                        displayName,
                        ContextCompat.getColor(context, ColorResourceIds.bright_blue),
                        range
                    )
                }
            }
        }

        // Indent the row by its level in the tree.
        val padding = AppUtils.dpToPixels(context, 20f)
        // Each level adds one 20dp step: level 0 gets 20dp, level 2 gets 60dp, both converted to
        // pixels.
        holder.itemView.setPadding(padding * (node.level + 1), 0, 0, 0)
        val imageRequest = ImageRequests.instance
            .fromUrl(avatarUrl)
        imageRequest.withName(staffItem.getShowFirstName())
        imageRequest.withInitials(staffItem.getShowLastName())
        imageRequest.withColor(staffItem.getShowName())
        imageRequest.into(holder.avatarView)
        // Hidden before the checks, so a status that matches none of the seven cases below leaves
        // the label hidden.
        holder.statusView.visibility = View.GONE
        // Writes userStatus into status on the staff item itself, so the change outlives this
        // bind; an empty or null userStatus keeps the existing status.
        if (!TextUtils.isEmpty(staffItem.userStatus)) {
            staffItem.status = staffItem.userStatus
        }
        // Suspended and deprovisioned share one text color, and the other five statuses share
        // another.
        if (staffItem.status == UserStatus.SUSPENDED.value) {
            holder.statusView.visibility = View.VISIBLE
            holder.statusView.setText(StringResourceIds.user_status_suspended)
            holder.statusView.setTextColor(Color.parseColor("#ff3420"))
        } else if (staffItem.status == UserStatus.LOCKED_OUT.value) {
            holder.statusView.visibility = View.VISIBLE
            holder.statusView.setText(StringResourceIds.user_status_locked)
            holder.statusView.setTextColor(Color.parseColor("#abb1bc"))
        } else if (staffItem.status == UserStatus.PASSWORD_EXPIRED.value) {
            holder.statusView.visibility = View.VISIBLE
            holder.statusView.setText(StringResourceIds.user_status_password_expired)
            holder.statusView.setTextColor(Color.parseColor("#abb1bc"))
        } else if (staffItem.status == UserStatus.RECOVERY.value) {
            holder.statusView.visibility = View.VISIBLE
            holder.statusView.setText(StringResourceIds.user_status_recovery)
            holder.statusView.setTextColor(Color.parseColor("#abb1bc"))
        } else if (staffItem.status == UserStatus.PROVISIONED.value) {
            holder.statusView.visibility = View.VISIBLE
            holder.statusView.setText(StringResourceIds.user_status_pending)
            holder.statusView.setTextColor(Color.parseColor("#abb1bc"))
        } else if (staffItem.status == UserStatus.DEPROVISIONED.value) {
            holder.statusView.visibility = View.VISIBLE
            holder.statusView.setText(StringResourceIds.user_status_deactivated)
            holder.statusView.setTextColor(Color.parseColor("#ff3420"))
        } else if (staffItem.status == UserStatus.STAGED.value) {
            holder.statusView.visibility = View.VISIBLE
            holder.statusView.setText(StringResourceIds.user_status_staged)
            holder.statusView.setTextColor(Color.parseColor("#abb1bc"))
        }

        // Shown only for the row whose id matches the current staff id, hidden for all others.
        if (TextUtils.equals(currentStaffId, staffItem.id)) {
            holder.youView.visibility = View.VISIBLE
        } else {
            holder.youView.visibility = View.GONE
        }

        // Owner is checked before super admin and site admin, so a member with several flags gets
        // only the first badge; == true treats a null flag as false.
        holder.adminLabelView.visibility = View.GONE
        if (staffItem.isOwner == true) {
            holder.adminLabelView.visibility = View.VISIBLE
            holder.adminLabelView.setText(StringResourceIds.user_admin_label_owner)
            holder.adminLabelView.setBackgroundResource(DrawableResourceIds.user_main_item_admin_bg)
            holder.adminLabelView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.user_admin_label_owner))
        } else if (staffItem.isSuperAdmin == true) {
            holder.adminLabelView.visibility = View.VISIBLE
            holder.adminLabelView.setText(StringResourceIds.user_admin_label_super_admin)
            holder.adminLabelView.setBackgroundResource(DrawableResourceIds.user_main_item_admin_bg)
            holder.adminLabelView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.user_admin_label_owner))
        } else if (staffItem.isSiteAdmin == true) {
            holder.adminLabelView.visibility = View.VISIBLE
            holder.adminLabelView.setText(StringResourceIds.user_admin_label_site_admin)
            holder.adminLabelView.setBackgroundResource(DrawableResourceIds.user_main_item_site_admin_bg)
            holder.adminLabelView.setTextColor(ContextCompat.getColor(context, ColorResourceIds.user_admin_label_site_admin))
        }
    }

    /**
     * Holds the row's five views, each looked up by its view id.
     */
    class StaffViewHolder : BaseEpoxyHolder() {
        val avatarView: ImageView by bind(ViewIds.ivAvatar)
        val nameView: TextView by bind(ViewIds.tvName)
        val statusView: TextView by bind(ViewIds.tvStatus)
        val youView: TextView by bind(ViewIds.tvYou)
        val adminLabelView: TextView by bind(ViewIds.tvAdminLabel)
    }
}
