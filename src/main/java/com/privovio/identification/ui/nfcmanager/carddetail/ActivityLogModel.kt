/*
 * Epoxy row for one activity log entry. bind copies time and name into the holder's text views.
 * When showAvatar is set, it loads avatarUrl into the avatar, coloured from a space-normalised
 * form of the name. It then attaches the optional click listener.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.identification.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class ActivityLogModel : EpoxyModelWithHolder<ActivityLogModel.ActivityLogHolder>() {
    @field:EpoxyAttribute @JvmField var time: String = ""
    @field:EpoxyAttribute @JvmField var name: String = ""
    @field:EpoxyAttribute @JvmField var showAvatar: Boolean = false
    @field:EpoxyAttribute @JvmField var avatarUrl = ""
    @field:EpoxyAttribute @JvmField var clickListener: View.OnClickListener? = null

    override fun bind(holder: ActivityLogHolder) {
        super.bind(holder)
        holder.tvTime.text = time
        holder.tvName.text = name

        // GONE rather than INVISIBLE, so rows without an avatar take up no space for it.
        if (showAvatar) {
            holder.ivAvatar.visibility = View.VISIBLE
            // Drops empty pieces from the split, which collapses repeated spaces and trims the
            // ends. "  Ann   Lee " becomes "Ann Lee", so both spellings reach withColor as the
            // same string.
            var fullName = ""
            name.split(" ").forEach {
                if (it.isNotEmpty()) {
                    if (fullName.isEmpty()) {
                        fullName = it
                    } else {
                        fullName += " $it"
                    }
                }
            }
            val request = ImageRequests.instance
                .fromUrl(avatarUrl)
            request.withColor(fullName)
            request.into(holder.ivAvatar)
        } else {
            holder.ivAvatar.visibility = View.GONE
        }

        // A null listener sets nothing, so the itemView keeps whatever listener it already had.
        clickListener?.apply {
            holder.itemView.setOnClickListener(this)
        }
    }

    /**
     * Exposes the three views that bind writes to, each looked up by its view id.
     */
    class ActivityLogHolder : BaseEpoxyHolder() {
        val tvTime by bind<TextView>(ViewIds.tvTime)
        val tvName by bind<TextView>(ViewIds.tvName)
        val ivAvatar by bind<ImageView>(ViewIds.ivAvatar)
    }
}
