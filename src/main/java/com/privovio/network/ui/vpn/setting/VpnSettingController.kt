/*
 * Builds the Epoxy rows of the VPN settings list from the four properties the activity sets.
 * buildContentModels lays out, in fixed order, a spacer, an enable switch and a divider. Next come
 * a General section with the name, a fixed manufacturer, a fixed type and the server IP, then
 * another spacer and a Deploy section describing the host device. privilegeValidator gates the
 * switch and the name row. Both report user actions only through callback, so the callback's owner
 * makes the state changes.
 */
package com.privovio.network.ui.vpn.setting

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.SubResourceFormatter
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.ItemTitleEpoxyModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.basebusiness.ui.model.SwitchItem
import com.privovio.basebusiness.ui.model.SwitchItemEpoxyModel
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.network.VpnBean
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.ui.base.ModelClickListener
import javax.inject.Inject

class VpnSettingController(private val context: Context) : MultiStatusController() {
    /**
     * Each displayed value is held through ModelProperty with the given default, so before state
     * arrives the list shows the switch off, an empty name and blank server and device fields.
     */
    var vpnBean: VpnBean? by ModelProperty { null }
    var enable: Boolean by ModelProperty { false }
    var name: String by ModelProperty { "" }
    var device: HostDeviceParam? by ModelProperty { null }

    /**
     * May be null, in which case switch toggles and name clicks are dropped.
     */
    var callback: Callback? = null

    /**
     * buildContentModels reads this lateinit field, so it must be set before the first build.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Every model gets a fixed id. Epoxy uses ids to match rows between builds, so two rows
     * sharing an id would break the diff.
     */
    override fun buildContentModels() {
        val space = SpaceEpoxyModel()
        space.setCharSequenceId("space01")
        space.setHeight(AppUtils.dpToPixels(context, 10.0f))
        add(space)

        // Evaluated once per build, so a change in permission appears only after the next rebuild.
        val canUpdate = privilegeValidator.isVpnEditAllowed(true)
        val vpnEnable = enable
        val enableModel = SwitchItemEpoxyModel()
        enableModel.setIdText("switch")
        enableModel.setContent("Enable this VPN")
        enableModel.setChecked(vpnEnable)
        enableModel.setEnable(canUpdate)
        enableModel.setListener(object: SwitchItem.CheckChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                callback?.onEnableChanged(isChecked)
            }
        })
        add(enableModel)

        val divider: EpoxyModel<View> = DividerModel(DividerModel.DividerStyle.START_MARGIN)
        divider.id("divider line")
        divider.addTo(this)

        val generalTitle = ItemTitleEpoxyModel()
        generalTitle.setIdTextChained("general")
        generalTitle.setTitle("General")
        add(generalTitle)

        // Captured at build time, so a click passes the name from the latest build to the dialog
        // as its prefill.
        val vpnName = name

        val vpnNameModel = ItemEpoxyModel()
        vpnNameModel.setStableIdTextAlt("name")
        vpnNameModel.setKeyValueAlt("Name")
        vpnNameModel.setHideArrowAlt(!canUpdate)
        vpnNameModel.setValueAlt(vpnName)
        vpnNameModel.setListenerAlt(object : ModelClickListener<ItemModel>() {
            override fun handleClick(model: ItemModel) {
                // Without permission the arrow is hidden and clicks are also ignored here.
                if (!canUpdate) {
                    return
                }
                callback?.onNameClicked(vpnName)
            }
        })
        add(vpnNameModel)

        val vpnManufacturer = ItemEpoxyModel()
        vpnManufacturer.setStableIdTextAlt("VPN Manufacturer")
        vpnManufacturer.setKeyValueAlt("VPN Manufacturer")
        // Manufacturer and type are constant text, not read from the bean.
        vpnManufacturer.setValueAlt("UID VPN")
        vpnManufacturer.setHideArrowAlt(true)
        add(vpnManufacturer)

        val vpnType = ItemEpoxyModel()
        vpnType.setStableIdTextAlt("VPN Type")
        vpnType.setKeyValueAlt("VPN Type")
        vpnType.setValueAlt("OpenVPN")
        vpnType.setHideArrowAlt(true)
        add(vpnType)

        // A missing bean or ip shows an empty value instead of null.
        val serverIp = vpnBean?.ip ?: ""
        val vpnServer = ItemEpoxyModel()
        vpnServer.setStableIdTextAlt("VPN Server")
        vpnServer.setKeyValueAlt("VPN Server")
        vpnServer.setValueAlt(serverIp)
        vpnServer.setHideArrowAlt(true)
        add(vpnServer)

        val space2 = SpaceEpoxyModel()
        space2.setCharSequenceId("space02")
        space2.setHeight(AppUtils.dpToPixels(context, 10.0f))
        add(space2)

        val deployTitle = ItemTitleEpoxyModel()
        deployTitle.setIdTextChained("Deploy")
        deployTitle.setTitle("Deploy")
        add(deployTitle)

        val iconResId = SubResourceFormatter.getControllerIcon32(device?.device?.type)
        // Takes the first hosted service whose type is exactly "ulp". Its state string is then
        // matched ignoring case, so "CONNECTED" gives online true and "Disconnected" gives false.
        val hasUlp = device?.hosted_services?.firstOrNull{ it.type == "ulp" }
        // null when the ULP service is missing or its state is neither connected nor disconnected
        val online = if (hasUlp?.state?.state.equals("connected", true)) true else if (hasUlp?.state?.state.equals("disconnected", true)) false else null
        val deployModel = VpnDeployModel()
        deployModel.setId("deploy")
        // Missing device fields fall back to empty strings, and the icon lookup gets a null type
        // when no device is set.
        deployModel.setName(device?.device?.name ?: "")
        deployModel.setIconRes(iconResId)
        deployModel.setOnline(online)
        deployModel.setMacAddress(device?.device?.mac ?: "")
        deployModel.setIpAddress(device?.device?.wan_ip?.value ?: "")
        add(deployModel)
    }


    /**
     * The activity implements this to forward switch changes and name clicks to the view model.
     */
    interface Callback {
        fun onEnableChanged(enable: Boolean)
        fun onNameClicked(name: String)
    }

    companion object {
        private const val UID_STATE_ONLINE = "connected"
        private const val UID_STATE_OFFLINE = "disconnected"
        private const val UID_ULP = "ulp"
    }
}
