/*
 * Epoxy model that binds one VPN user row with an avatar, a name, an optional subtitle and a
 * swipe-to-reveal delete action. bind applies the model's attributes to the views that
 * VpnUserItemHolder looks up.
 */
package com.privovio.network.ui.vpn.main

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.ViewIds

abstract class VpnUserItemModel : EpoxyModelWithHolder<VpnUserItemModel.VpnUserItemHolder>() {
    @EpoxyAttribute
    @JvmField
    var title: String = ""

    @EpoxyAttribute
    @JvmField
    var iconUrl: String = ""

    @EpoxyAttribute
    @JvmField
    var subtitle: String = ""

    @EpoxyAttribute
    var imageRes: Int = 0

    @EpoxyAttribute
    @JvmField
    var swipeEnabled: Boolean = false

    /**
     * Left out of hashing, so a new lambda alone does not mark the model as changed. It is
     * lateinit, so it must be set before bind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var deleteListener: () -> Unit

    override fun bind(holder: VpnUserItemHolder) {
        super.bind(holder)
        // An imageRes of 0 means no local drawable, so the avatar is loaded from iconUrl, with
        // title passed to withColor.
        if (imageRes == 0) {
            ImageRequests.instance.fromUrl(iconUrl).apply { withColor(title) }.into(holder.ivAvatar)
        } else holder.ivAvatar.setImageResource(imageRes)

        holder.tvName.text = title
        holder.tvEmail.text = subtitle
        // An empty subtitle sets the email view to GONE, so it takes no layout space.
        holder.tvEmail.visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE

        holder.swipeLayout.isSwipeEnabled = swipeEnabled
        // Holders are recycled, so the swipe layout is closed on every bind. A reused row then
        // never shows the delete action left open by an earlier row.
        holder.swipeLayout.close()
        holder.swipeLayout.setClickToClose(true)
        holder.llDelete.setOnClickListener { deleteListener.invoke() }
    }

    class VpnUserItemHolder : BaseEpoxyHolder() {
        val ivAvatar by bind<ImageView>(ViewIds.ivAvatar)
        val tvName by bind<TextView>(ViewIds.tvName)
        val tvEmail by bind<TextView>(ViewIds.tvEmail)
        val swipeLayout by bind<SwipeLayout>(ViewIds.swipeLayout)
        val llDelete by bind<LinearLayout>(ViewIds.llDelete)
    }
}
