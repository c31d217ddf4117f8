/*
 * Binds one application row: it loads the logo from its path into the icon view, shows the name,
 * and makes the whole row run clickListener.
 */
package com.privovio.application.ui.list

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.application.ViewIds
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.idp.Application
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class BaseApplicationItemModel : EpoxyModelWithHolder<BaseApplicationItemModel.Holder>() {
    /**
     * Neither attribute is part of the hash. Epoxy's diff therefore treats two models with the
     * same id as equal even when their application or listener differ, and does not rebind for
     * such a change.
     */
    @EpoxyAttribute(hash = false)
    lateinit var application: Application
    @EpoxyAttribute(hash = false)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        ImageRequests.instance.fromPath(application.logo).loadImage(holder.ivIcon, null)
        holder.tvName.text = application.name
        holder.itemView
            .setOnClickListener { clickListener() }
    }

    class Holder : BaseEpoxyHolder() {
        val ivIcon by bind<ImageView>(ViewIds.ivIcon)
        val tvName by bind<TextView>(ViewIds.tvName)
    }
}
