/*
 * Epoxy model that shows an avatar image and a description line. The holder looks up both views
 * once in bindView, and bind then fills the text and starts an image load for imageUrl through
 * ImageRequests.
 */
package com.privovio.rolemanage.ui.role.multiple

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.rolemanage.R

abstract class AvatarDescModel : EpoxyModelWithHolder<AvatarDescModel.Holder>() {
    var imageUrl: String? = null
    var descText: String? = null
    var placeholderRes: String? = null
    var errorRes: String? = null
    var fallbackRes: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        // A null or empty descText skips this assignment, so a recycled holder keeps the text from
        // its previous bind.
        if (!descText.isNullOrEmpty()) {
            holder.tvDesc.text = descText
        }
        // Null fields become empty strings before they reach the request: placeholderRes goes to
        // withName, errorRes to withInitials and fallbackRes to withColor.
        val requestor = ImageRequests.instance.fromUrl(imageUrl)
        requestor.withName(placeholderRes.orEmpty())
        requestor.withInitials(errorRes.orEmpty())
        requestor.withColor(fallbackRes.orEmpty())
        requestor.into(holder.ivAvatar)
    }

    class Holder : BaseEpoxyHolder() {

        lateinit var tvDesc: TextView
        lateinit var ivAvatar: ImageView

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            ivAvatar = itemView.findViewById(R.id.ivAvatar)
            tvDesc = itemView.findViewById(R.id.tvDesc)
        }
    }
}
