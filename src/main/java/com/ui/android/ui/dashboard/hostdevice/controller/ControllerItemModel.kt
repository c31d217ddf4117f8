/*
 * Builds one controller row for an Epoxy list: the name, a status line and an icon, all taken from
 * a ControllerBean and a drawable id set as Epoxy attributes. bind works on a ViewHolder whose
 * views are found by id, and it resets every shown property on each call. That matters because
 * Epoxy reuses holders, so a value left from an earlier row would otherwise show through.
 */
package com.ui.android.ui.dashboard.hostdevice.controller

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.data.models.device.ControllerBean
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class ControllerItemModel : EpoxyModelWithHolder<ControllerItemModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var controllerBean: ControllerBean

    @EpoxyAttribute
    var iconResId: Int = 0

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.controller_configured))

        holder.tvName.alpha = 1.0f
        holder.ivType.alpha = 1.0f
        // An unconfigured controller is dimmed to half opacity and shows "not configured". A
        // configured one stays opaque, and is_running chooses between online and offline, each
        // with its own text and color.
        if (!controllerBean.is_configured) {
            holder.tvName.alpha = 0.5f
            holder.ivType.alpha = 0.5f
            holder.tvState.setTextColor(ContextCompat.getColor(context, R.color.controller_not_configured))
            holder.tvState.text = context.getString(R.string.app_dashboard_host_device_controller_not_configured)
        } else {
            if (controllerBean.is_running) {
                holder.tvState.setTextColor(ContextCompat.getColor(context, R.color.controller_online))
                holder.tvState.text = context.getString(R.string.app_dashboard_host_device_controller_online)
            } else {
                holder.tvState.setTextColor(ContextCompat.getColor(context, R.color.controller_offline))
                holder.tvState.text = context.getString(R.string.app_dashboard_host_device_controller_offline)
            }
        }

        // The key "led" is shown as "Connect". Any other key is shown with its first letter in
        // upper case, so "network" becomes "Network".
        if ("led" == controllerBean.key) {
            holder.tvName.text = "Connect"
        } else {
            holder.tvName.text = "" + controllerBean.key?.substring(0, 1)?.toUpperCase() + "" + controllerBean.key?.substring(1)
        }

        holder.ivType.setImageResource(iconResId)
    }

    /**
     * bindId looks up each view by its id in the row layout.
     */
    class ViewHolder : BaseEpoxyHolder() {
        val tvName by bindId<TextView>(R.id.tvName)
        val tvState by bindId<TextView>(R.id.tvState)
        val ivType by bindId<ImageView>(R.id.ivType)
    }
}
