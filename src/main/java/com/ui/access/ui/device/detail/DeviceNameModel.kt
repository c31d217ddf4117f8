/*
 * Epoxy row that shows a device's name, icon and online or offline status, and reports clicks with
 * the displayed name. name and clickListener are lateinit and must be set before bind.
 */
package com.ui.access.ui.device.detail

import android.view.View
import com.ui.access.AccessDrawableIds
import com.ui.access.StringResourceIds
import com.ui.access.binding.DeviceItemBinding
import com.privovio.basebusiness.epoxy.BindingEpoxyModel

abstract class DeviceNameModel : BindingEpoxyModel<DeviceItemBinding>() {
    @set:JvmName("setName2")
    lateinit var name: String

    var iconRes: Int = 0

    @set:JvmName("setOnline2")
    var online: Boolean = false

    var clickable: Boolean = false

    lateinit var clickListener: ((name: String) -> Unit)

    override fun DeviceItemBinding.bind() {
        tvName.text = name
        ivDevice.setImageResource(iconRes)

        tvStatus.setText(
            if (online) StringResourceIds.uum_door_device_online else StringResourceIds.uum_door_device_offline
        )
        tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (online) AccessDrawableIds.access_device_online_bg else AccessDrawableIds.access_device_offline_bg,
            0,
            0,
            0
        )

        // The listener receives the text now in tvName, which equals name after the assignment
        // above.
        layout.setOnClickListener { clickListener(tvName.text.toString()) }
        // This must follow setOnClickListener, which makes the view clickable again; a false
        // clickable then ignores taps and hides the arrow.
        layout.isClickable = clickable
        ivArrow.visibility = if (clickable) View.VISIBLE else View.GONE
    }
}
