/*
 * Renders one device row with a name, a model icon, location text, a select button and a location
 * icon that blinks once it is tapped. Callers fill the row through the setters and then call
 * setupClickListeners. Both click handlers read device, so setDeviceInfo must run before any
 * click. The select button passes the device to listener. The location icon marks the device,
 * starts the blink and passes the device to locationListener. The blink lasts until setDeviceInfo
 * binds a device whose isLocation is false, or until setStopAnim is called.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.privovio.data.models.device.Device
import com.privovio.identification.DrawableRes
import com.privovio.identification.LayoutRes
import com.privovio.identification.ViewIds
import kotlin.properties.Delegates

class TypeInDevicesItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    private val deviceNameView: TextView
    private val deviceImage: ImageView
    private val selectButton: Button
    private val locationView: TextView
    private val locationImage: ImageView

    init {
        inflate(context, LayoutRes.identification_layout_type_in_deivce_item, this)
        locationView = findViewById<TextView>(ViewIds.tvLocation) as TextView
        deviceImage = findViewById<ImageView>(ViewIds.ivDevice) as ImageView
        deviceNameView = findViewById<TextView>(ViewIds.tvDevice) as TextView
        selectButton = findViewById<Button>(ViewIds.btnSelect) as Button
        locationImage = findViewById<ImageView>(ViewIds.ivLocation) as ImageView
    }

    /**
     * Delegates.notNull makes a read of any of these before its setter runs throw
     * IllegalStateException.
     */
    var deviceType: String by Delegates.notNull()
    var agentId: String by Delegates.notNull()
    var deviceId: String by Delegates.notNull()
    var deviceName: String by Delegates.notNull()
    var locationName: String by Delegates.notNull()

    var listener: ((device: Device) -> Unit)? = null
    var locationListener: ((device: Device) -> Unit)? = null
    var device: Device by Delegates.notNull()
    fun setupClickListeners() {
        selectButton.setOnClickListener {
            listener?.invoke(device)
        }
        locationImage.setOnClickListener {
            // Because the flag is set on the device object itself, rebinding the row with that
            // device keeps the blink running, since setDeviceInfo stops it only while the flag is
            // false.
            device.isLocation = true
            startBlink(locationImage)
            locationListener?.invoke(device)
        }
    }

    private fun startBlink(view: View) {
        // Fades between full and half opacity every 300 ms and repeats until cancelled.
        val anim: Animation = AlphaAnimation(1.0f, 0.5f)
        anim.duration = 300
        anim.repeatCount = Animation.INFINITE
        view.startAnimation(anim)
    }

    private fun stopBlink(view: View) {
        if (view.animation != null) view.animation.cancel()
    }

    fun setAgent(agentId: String) {
        this.agentId = agentId
    }

    fun setDevice(device: String) {
        deviceName = device
        deviceNameView.text = device
    }

    fun setDeviceInfo(device: Device) {
        this.device = device
        if (!device.isLocation) {
            stopBlink(locationImage)
        }
    }

    fun setLocation(location: String) {
        locationName = location
        locationView.text = locationName
    }

    fun setLocationVisibility(visible: Int) {
        locationView.visibility = visible
    }

    fun setStopAnim(stop: Boolean) {
        stopBlink(locationImage)

    }

    fun setType(type: String) {
        deviceType = type
        // Only the exact "UDA-LITE" gets the lite icon; "uda-lite" or any other type shows the pro
        // icon.
        deviceImage.setImageResource(if (deviceType == "UDA-LITE") DrawableRes.ic_da_lite_40dp else DrawableRes.ic_da_pro_40dp)
    }

    fun setUniId(id: String) {
        deviceId = id
    }
}
