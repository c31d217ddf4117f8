/*
 * Binds one IoT device row: the name, the MAC address and a status label. The label's text and
 * colour come from IotStatus.getIotStatus for the device's status, and a tap anywhere on the row
 * calls clickListener.
 */
package com.privovio.network.ui.wifi.iot.general.devices

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.R
import com.privovio.network.repository.models.IotDevice
import com.privovio.network.repository.models.IotStatus

@EpoxyModelClass(layout = R.layout.network_wifi_iot_device)
abstract class IotDeviceModel : EpoxyModelWithHolder<IotDeviceModel.IotDeviceHolder>() {

    @EpoxyAttribute
        @set:JvmName("ktDevice")
        lateinit var device: IotDevice

    /**
     * DoNotHash keeps the lambda out of the model's equality, so a new listener instance on each
     * build does not count as a changed row.
     */
    @EpoxyAttribute(DoNotHash)
        @set:JvmName("ktClickListener")
        lateinit var clickListener: () -> Unit

    override fun bind(holder: IotDeviceHolder) {
        super.bind(holder)
        holder.tvDevice.text = device.name
        holder.tvMac.text = device.mac
        IotStatus.getIotStatus(device.status).apply {
            holder.tvStatus.setText(textRes)
            holder.tvStatus.setTextColor(
                ContextCompat.getColor(holder.tvStatus.context, colorRes)
            )
        }
        // The listener is set on every bind; otherwise a recycled holder would keep the previous
        // row's listener.
        holder.itemView.setOnClickListener { clickListener.invoke() }
    }

    class IotDeviceHolder : BaseEpoxyHolder() {
        val tvDevice: TextView by bind(R.id.tvDevice)
        val tvMac: TextView by bind(R.id.tvMac)
        val tvStatus: TextView by bind(R.id.tvStatus)
    }
}
