/*
 * Epoxy row that shows the app version text between optional top and bottom dividers. bind sets
 * each divider's visibility from its attribute, then formats a fixed literal into
 * R.string.navigation_version.
 */
package com.ui.android.ui.setting.item

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.uid.manager.R

abstract class VersionItemModel : EpoxyModelWithHolder<VersionItemModel.VersionItemHolder>() {

    @EpoxyAttribute
    var isShowTopDivider: Boolean = false

    @EpoxyAttribute
    var isShowBottomDivider: Boolean = false

    override fun bind(holder: VersionItemHolder) {
        super.bind(holder)

        holder.topDivider.visibility = if (isShowTopDivider) View.VISIBLE else View.GONE
        holder.bottomDivider.visibility = if (isShowBottomDivider) View.VISIBLE else View.GONE

        // The argument comes from no attribute, so every instance shows the same text, and
        // changing it means editing this line.
        holder.tvContent.text = holder.tvContent.context.getString(R.string.navigation_version, "0.45.2")
    }

    class VersionItemHolder : BaseEpoxyHolder() {
        val topDivider by bind<View>(R.id.topDivider)
        val bottomDivider by bind<View>(R.id.bottomDivider)
        val tvContent by bind<TextView>(R.id.tvAppVersion)
    }
}
