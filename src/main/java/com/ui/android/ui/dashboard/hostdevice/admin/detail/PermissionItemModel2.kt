/*
 * Declares an Epoxy row for one controller permission. It shows the controller's name, its
 * permission text, a type icon and an optional arrow. A tap anywhere on the row calls
 * clickListener. The ViewHolder finds its four views by id, and bind copies the attributes into
 * them.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.epoxy_item_admin_permission)
abstract class PermissionItemModel2 : EpoxyModelWithHolder<PermissionItemModel2.ViewHolder>() {

    @EpoxyAttribute
    lateinit var controllerName: String

    @EpoxyAttribute
    lateinit var controllerPermission: String

    @EpoxyAttribute
    var iconRes: Int = 0

    /**
     * Like the two text attributes above, this must be set before the row is bound or tapped,
     * because each is a lateinit property.
     */
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    @JvmField
    var showArrow: Boolean = false

    /**
     * Every bind sets the arrow's visibility both ways and replaces the click listener. This stops
     * a recycled view from keeping the previous row's arrow or action.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        holder.tvName.text = controllerName
        holder.tvPermission.text = controllerPermission
        holder.ivType.setImageResource(iconRes)
        holder.itemView.setOnClickListener {
            clickListener.invoke()
        }
    }

    class ViewHolder : BaseEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val tvPermission by bind<TextView>(R.id.tvPermission)
        val ivType by bind<ImageView>(R.id.ivType)
        val ivArrow by bind<ImageView>(R.id.ivArrow)
    }
}
