/*
 * Epoxy model for one swipeable user row, showing an avatar, name, optional email and channel. The
 * caller sets the public fields and both listeners before Epoxy calls bind, which pushes them onto
 * the views of a possibly recycled UserItemHolder. Each bind resets the click handler, background
 * and swipe state, so a row never keeps settings from a user it showed earlier.
 */
package com.privovio.network.ui.wifi.main

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.NetworkDrawables
import com.privovio.network.ViewIds

abstract class UserItemModel2 : EpoxyModelWithHolder<UserItemModel2.UserItemHolder>() {

    /**
     * A value of 0 means no local icon, and the avatar is loaded from avatarUrl instead.
     */
    var iconResId: Int = 0

    @JvmField
    var enabled = false

    @JvmField
    var hideDetails = false

    @JvmField
    var clickable = true

    @JvmField
    var name = ""

    @JvmField
    var avatarUrl = ""

    @JvmField
    var email = ""

    @JvmField
    var channelName = ""

        @set:JvmName("ktClickListener")
        lateinit var clickListener: () -> Unit

        @set:JvmName("ktDeleteListener")
        lateinit var deleteListener: () -> Unit

    override fun bind(holder: UserItemHolder) {
        super.bind(holder)
        if (iconResId == 0) {
            val request = ImageRequests.instance.fromUrl(avatarUrl)
            request.withColor(name)
            request.into(holder.ivAvatar)
        } else {
            holder.ivAvatar.setImageResource(iconResId)
        }
        holder.tvName.text = name
        holder.tvChannel.text = channelName
        holder.tvEmail.text = email
        // An empty email hides the line, so the row shrinks to the name alone.
        holder.tvEmail.visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
        holder.tvChannel.visibility = if (hideDetails) View.GONE else View.VISIBLE
        holder.ivArrow.visibility = if (hideDetails) View.GONE else View.VISIBLE
        // A row gets a click handler and selector background only when both flags are true.
        // Otherwise both are cleared, because a recycled holder would keep the previous row's
        // listener.
        if (enabled && clickable) {
            holder.contentLayout.setOnClickListener { clickListener() }
            holder.contentLayout.setBackgroundResource(NetworkDrawables.uum_list_selector)
        } else {
            holder.contentLayout.setOnClickListener(null)
            holder.contentLayout.background = null
        }
        // Swiping follows enabled. close() shuts a holder that was left open while showing another
        // row.
        holder.swipeLayout.setSwipeEnabled(enabled)
        holder.swipeLayout.close()
        holder.swipeLayout.setClickToClose(true)
        holder.llDelete.setOnClickListener { deleteListener() }
    }

    class UserItemHolder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(ViewIds.ivAvatar)
        val ivArrow by bind<ImageView>(ViewIds.ivArrow)
        val tvName by bind<TextView>(ViewIds.tvName)
        val tvEmail by bind<TextView>(ViewIds.tvEmail)
        val tvChannel by bind<TextView>(ViewIds.tvChannel)

        val swipeLayout by bind<SwipeLayout>(ViewIds.swipeLayout)
        val llDelete by bind<LinearLayout>(ViewIds.llDelete)
        val contentLayout by bind<ConstraintLayout>(ViewIds.contentLayout)
    }

}
