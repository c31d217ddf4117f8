/*
 * Renders one device row in an Epoxy list: a type icon, the device name, MAC and IP text, and a
 * status dot whose background follows a three-state online flag. The caller sets the public fields
 * before binding, and bind copies them into the views that DeviceViewHolder resolves by id.
 */
package com.privovio.network.ui.vpn.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.NetworkDrawables
import com.privovio.network.ViewIds
import java.util.Locale

abstract class VpnDeviceModel : EpoxyModelWithHolder<VpnDeviceModel.DeviceViewHolder>() {

    @JvmField
    var iconRes = 0

    @JvmField
    var deviceName = ""

    /**
     * This flag has three states. Null means the status is not known and gets its own background,
     * separate from the true and false cases.
     */
    @JvmField
    var online: Boolean? = null

    @JvmField
    var macAddress = ""

    @JvmField
    var ipAddress = ""

    override fun bind(holder: DeviceViewHolder) {
        super.bind(holder)
        holder.ivType.setImageResource(iconRes)
        holder.tvDevice.text = deviceName
        // The MAC is upper-cased with the default locale, so "aa:bb:cc" shows as "AA:BB:CC". The
        // IP is shown exactly as given.
        holder.tvMacValue.text = macAddress.uppercase(Locale.getDefault())
        holder.tvIpValue.text = ipAddress
        // The null case is tested first, so the else branch covers only false.
        when (online) {
            null -> holder.viewPoint.setBackgroundResource(NetworkDrawables.host_device_unknow_bg)
            true -> holder.viewPoint.setBackgroundResource(NetworkDrawables.host_device_online_bg)
            else -> holder.viewPoint.setBackgroundResource(NetworkDrawables.host_device_offline_bg)
        }
    }

    /**
     * Each view is looked up by its id through the bind delegate from BaseEpoxyHolder.
     */
    class DeviceViewHolder : BaseEpoxyHolder() {

        val viewPoint by bind<View>(ViewIds.viewPoint)

        val ivType by bind<ImageView>(ViewIds.ivType)

        val tvDevice by bind<TextView>(ViewIds.tvDevice)

        val tvMacValue by bind<TextView>(ViewIds.tvMacValue)

        val tvIpValue by bind<TextView>(ViewIds.tvIpValue)
    }
}
