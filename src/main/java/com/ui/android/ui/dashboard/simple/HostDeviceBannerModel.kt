/*
 * Epoxy model that shows a list of host devices in a Banner. Each bind gives the banner a fresh
 * HostDeviceBannerAdapter over items, a circle indicator and a click listener, then turns auto
 * looping off. Page clicks reach the optional HostDeviceClickListener with the tapped device.
 */
package com.ui.android.ui.dashboard.simple

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.basebusiness.ui.banner.Banner
import com.privovio.basebusiness.ui.banner.indicator.CircleIndicator
import com.privovio.basebusiness.ui.banner.listener.OnBannerListener
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.dashboard_host_device_model_item)
abstract class HostDeviceBannerModel : EpoxyModelWithHolder<HostDeviceBannerModel.BannerHolder>() {

    class BannerHolder : BaseEpoxyHolder() {
        val banner: Banner<HostDeviceParam, HostDeviceBannerAdapter> by bind(R.id.banner)
    }

    interface HostDeviceClickListener {
        fun onHostDeviceClick(hostDeviceParam: HostDeviceParam)
    }

    @EpoxyAttribute
    @JvmField
    var listener: HostDeviceClickListener? = null

    @EpoxyAttribute
    var items : List<HostDeviceParam> = listOf()

    override fun bind(holder: BannerHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        // A new adapter is built on every bind, so a changed items list appears once Epoxy rebinds
        // the model.
        holder.banner.setAdapter(HostDeviceBannerAdapter(items))
        holder.banner.setIndicator(CircleIndicator(context))
        holder.banner.setOnBannerListener(object : OnBannerListener<HostDeviceParam> {
            override fun onBannerClick(model: HostDeviceParam?, position: Int) {
                // Clicks with a null model or no listener are ignored; page changes are ignored as
                // well.
                if (model != null && listener != null) {
                    listener!!.onHostDeviceClick(model)
                }
            }

            override fun onBannerChanged(position: Int) {

            }


        })
        holder.banner.setAutoLoop(false)
    }

}
