/*
 * Renders each host device as one banner page. Binding turns the device's controller list into a
 * row of icons for the set-up controllers, in a fixed key order. It also fills the name, type and
 * type icon, and colors a status dot from the state of the device's "ulp" hosted service. The
 * banner base class creates holders through onCreateHolder and fills them through onBindView;
 * because holders are reused across pages, every bind clears and rebuilds the icon row.
 */
package com.ui.android.ui.dashboard.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.SubResourceFormatter
import com.privovio.basebusiness.ui.banner.adapter.BannerAdapter
import com.privovio.data.models.device.ControllerBean
import com.privovio.data.models.device.HostDeviceParam

class HostDeviceBannerAdapter(data: List<HostDeviceParam>) :
    BannerAdapter<HostDeviceParam, HostDeviceBannerAdapter.HostDeviceHolder>(data) {

    /**
     * Looks up the page's views once per holder so rebinding does not repeat the findViewById
     * calls.
     */
    inner class HostDeviceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val controllerLayout: LinearLayout = view.findViewById(R.id.controller_layout)
        val nameText: TextView = view.findViewById(R.id.tvName)
        val typeText: TextView = view.findViewById(R.id.tvType)
        val controllerText: TextView = view.findViewById(R.id.tvController)
        val typeIcon: ImageView = view.findViewById(R.id.ivType)
        val linePoint: View = view.findViewById(R.id.linePoint)
    }

    override fun onBindView(
        holder: HostDeviceHolder?,
        model: HostDeviceParam?,
        position: Int,
        total: Int
    ) {
        // A null model returns before touching the holder, so its views keep what the previous
        // bind showed.
        if (model == null) return

        val controllerIcon = model.controllers
        // keys and controllerIcons are parallel arrays: index i pairs a controller key with its
        // drawable, and this order is the order the icons appear in.
        val keys = arrayOf("network", "protect", "talk", "led")
        val controllerIcons = arrayOf<Int?>(
            R.drawable.ic_controller_network_blue_32dp,
            R.drawable.ic_controller_product_blue_32dp,
            R.drawable.ic_controller_talk_blue_32dp,
            R.drawable.ic_controller_led_blue_32dp
        )

        // For each key, the first controller with that key decides the slot; a missing controller,
        // or one whose isSetup() is false, overwrites the slot with -1. For example, controllers
        // network (set up) and talk (not set up) leave only the network slot.
        for (i in keys.indices) {
            val key = keys[i]
            var isSetupController: ControllerBean? = null
            for (c in controllerIcon) {
                if (key == c.key) {
                    isSetupController = c
                    break
                }
            }

            if (isSetupController != null) {
                if (!isSetupController.isSetup()) {
                    controllerIcons[i] = -1
                }
            } else {
                controllerIcons[i] = -1
            }
        }

        // Drops the -1 slots while keeping key order, so the example above yields a single icon.
        val tempArray = ArrayList<Int>()
        for (i in keys.indices) {
            if (controllerIcons[i]!! != -1) {
                tempArray.add(controllerIcons[i]!!)
            }
        }
        val displayIcons = tempArray.toTypedArray()

        val typeIconResId = SubResourceFormatter.getAgentIcon98(model.device.type)
        holder?.let {
            val context = it.controllerLayout.context
            // Removes the icons from this holder's previous bind before adding new ones.
            it.controllerLayout.removeAllViews()
            // With no set-up controller, the text view is shown in place of the icon row.
            if (displayIcons.isEmpty()) {
                it.controllerText.visibility = View.VISIBLE
                it.controllerLayout.visibility = View.GONE
            } else {
                it.controllerText.visibility = View.GONE
                it.controllerLayout.visibility = View.VISIBLE
                for (index in displayIcons.indices) {
                    val iv = ImageView(context)
                    val params = LinearLayout.LayoutParams(
                        AppUtils.dpToPixels(context, 32f),
                        AppUtils.dpToPixels(context, 32f)
                    )
                    // Icons are 32dp squares spaced by a 10dp right margin, which is left off the
                    // last icon so the row has no trailing gap.
                    if (index != displayIcons.size - 1) {
                        params.rightMargin = AppUtils.dpToPixels(context, 10f)
                    }
                    iv.layoutParams = params
                    iv.setImageResource(displayIcons[index])
                    it.controllerLayout.addView(iv)
                }
            }

            it.nameText.text = model.device.name
            it.typeText.text = model.device.type
            it.typeIcon.setImageResource(typeIconResId)

            // Null means unknown. It stays null when hosted_services is null, when no service has
            // type "ulp", or when the state is neither connected nor disconnected; the state is
            // compared ignoring case.
            var isMatched: Boolean? = null
            val ulpService = model.hosted_services
                ?.firstOrNull { service -> service.type == "ulp" }

            if (ulpService != null) {
                if ("connected".equals(ulpService.state?.state, true)) {
                    isMatched = true
                } else if ("disconnected".equals(ulpService.state?.state, true)) {
                    isMatched = false
                }
            }

            if (isMatched == null) {
                it.linePoint.setBackgroundResource(R.drawable.host_device_unknow_bg)
            } else if (isMatched) {
                it.linePoint.setBackgroundResource(R.drawable.host_device_online_bg)
            } else {
                it.linePoint.setBackgroundResource(R.drawable.host_device_offline_bg)
            }
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): HostDeviceHolder {
        // Inflates against the parent so the item's layout params resolve, without attaching it;
        // RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.dashboard_host_device_item, parent, false)
        return HostDeviceHolder(itemView)
    }
}
