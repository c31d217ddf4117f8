/*
 * Renders one PPSK IoT device as an Epoxy row. bind copies the device's name and MAC into the
 * holder's views, colors a status label derived from the enable flag, forwards row taps to the
 * click lambda and starts an icon load. Both attributes are lateinit, so the controller must set
 * them before bind runs.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.R
import com.privovio.network.repository.models.IotDevice
import com.privovio.network.repository.models.IotStatus

@EpoxyModelClass(layout = R.layout.item_iot_device)
abstract class IotDeviceModel : EpoxyModelWithHolder<IotDeviceModel.IotDeviceHolder>() {

    /**
     * The JVM setter is renamed to ktDevice. Epoxy compares attributes when diffing, so a changed
     * device object causes a rebind.
     */
    @EpoxyAttribute
        @set:JvmName("ktDevice")
        lateinit var device: IotDevice

    /**
     * Called on each tap of the row. The controller supplies a lambda that closes over the row's
     * own device.
     */
    @EpoxyAttribute
        @set:JvmName("ktClickListener")
        lateinit var clickListener: () -> Unit

    override fun bind(holder: IotDeviceHolder) {
        super.bind(holder)
        holder.tvDevice.text = device.name
        holder.tvMac.text = device.mac
        // The status carries both a text resource and a color resource, so one lookup on the
        // enable flag drives the label's wording and its color.
        val status = IotStatus.getIotPPskStatus(device.enable)
        holder.tvStatus.setText(status.textRes)
        holder.tvStatus.setTextColor(
            ContextCompat.getColor(
                holder.tvStatus.context, status.colorRes
            )
        )

        // The listener is reset on every bind, so a recycled view calls the lambda of the model
        // now bound to it.
        holder.itemView.setOnClickListener {
            clickListener()
        }

        // Device icon is looked up by fingerprint source and device id
        ImageRequests.instance.fromPath(
            path = "https://static.fingerprints.example/fingerprint/${device.properties?.fingerprintSource}/${device.properties?.devId}_257x257.png"
        ).placeholderResId(R.drawable.ic_default_iot_device_100dp)
            .errorResId(R.drawable.ic_default_iot_device_100dp).loadImage(holder.ivDevice, null)
    }

    /**
     * Views are resolved by id through the base holder's bind delegate.
     */
    class IotDeviceHolder : BaseEpoxyHolder() {
        val tvDevice by bind<TextView>(R.id.tvDevice)
        val tvMac by bind<TextView>(R.id.tvMac)
        val tvStatus by bind<TextView>(R.id.tvStatus)
        val ivDevice by bind<ImageView>(R.id.ivDevice)
    }
}
