/*
 * Epoxy row model that puts a single site name into tvName; name defaults to empty, so an unset
 * model shows blank text.
 */
package com.ui.location.ui.site

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.location.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class SiteNameModel : EpoxyModelWithHolder<SiteNameModel.NameHolder>() {
    @JvmField
    var name: String = ""

    override fun bind(holder: NameHolder) {
        super.bind(holder)
        holder.tvName.text = name
    }

    class NameHolder : BaseEpoxyHolder() {
        val tvName: TextView by bind(ViewIds.tvName)
    }
}
