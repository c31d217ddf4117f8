/*
 * Turns a dashboard view state into Epoxy models for a list: a divider, a card of log metrics, a
 * grid of workbench tiles chosen by the state's show flags, an optional banner of host devices and
 * a bottom spacer. Taps on those models are forwarded to a Callback that the owning screen assigns
 * and that onClear drops again. The privilegeValidator field is lateinit and is read during every
 * content build, so it has to be assigned before content is built. While loading, a single spinner
 * model fills the whole row instead.
 */
package com.ui.android.ui.dashboard.simple

import android.content.Context
import app.core.router.Router
import app.logs.LogApi
import com.ui.uid.manager.R
import com.privovio.basebusiness.epoxy.AVIndicatorLoadingViewModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

class DashboardController(private val context: Context) : MultiStatusController() {
    /**
     * Looked up once from the Router under the "/singleton" path when the controller is
     * constructed.
     */
    private val systemLogService: LogApi = Router.getService(LogApi::class.java, "/singleton", context)
    interface Callback {
        fun onUsersClick()
        fun onWifiLogsClick()
        fun onVpnLogsClick()
        fun onDoorLogsClick()
        fun onWifiClick()
        fun onVpnClick()
        fun onSystemLogClick()
        fun onApplicationsClick()
        fun onIotWifiClick()
        fun onAccessClick()
        fun onMapClick()
        fun onRolesClick()
        fun onHostDeviceClick(item: HostDeviceParam)
    }

    /**
     * Declared through ModelProperty with a null starting value; while it is null,
     * buildContentModels returns at once and adds no models.
     */
    var state: DashboardViewState? by ModelProperty { null }

    /**
     * Every forward below calls it with ?., so taps arriving after onClear has set it to null are
     * silently dropped.
     */
    var callback: Callback? = null

    lateinit var locationPreference: LocationPreferences

    /**
     * Must be assigned before the first content build, since buildContentModels calls
     * isDeviceViewAllowed on it unconditionally and a lateinit read before assignment throws.
     */
    lateinit var privilegeValidator: PermissionChecker

    override fun buildContentModels() {
        val state = state ?: return
        DividerModel().apply {
            id("DIVIDER")
        }.addTo(this)
        // Counts, lists, per-category totals and the three show flags are copied straight from the
        // state; the card's door, VPN and Wi-Fi taps map to the matching log callbacks, not to the
        // feature callbacks.
        LogsModel_().apply {
            id("metrics")
            userCount(state.userTotalCount)
            userTimes(state.userActiveCount)

            doorCount(state.logsDoorNum)
            doorLogs(state.logsDoorList)

            wifiCount(state.logsWifiNum)
            wifiLogs(state.logsWifiList)

            vpnCount(state.logsVpnNum)
            vpnLogs(state.logsVpnList)
            doorTotal(state.logsDoorPer)
            wifiTotal(state.logsWifiPer)
            vpnTotal(state.logsVpnPer)
            hasWifi(state.showWifi)
            hasVpn(state.showVpn)
            hasDoor(state.showDoor)
            listener(object : LogsModel.LogsCallbacks {
                override fun onUsersClick() {
                    callback?.onUsersClick()
                }

                override fun onDoorClick() {
                    callback?.onDoorLogsClick()
                }

                override fun onVpnClick() {
                    callback?.onVpnLogsClick()
                }

                override fun onWifiClick() {
                    callback?.onWifiLogsClick()
                }

            })
        }.addTo(this)
        // Tiles appear in append order: Wi-Fi, VPN, access, map, IoT Wi-Fi.
        val items = mutableListOf<WorkbenchItem>()
        if (state.showWifi) {
            items.add(WorkbenchItem(R.string.app_dashboard_wifi, R.drawable.ic_dashboard_wifi_pic))
        }
        if (state.showVpn) {
            items.add(WorkbenchItem(R.string.app_dashboard_vpn, R.drawable.ic_dashboard_vpn))
        }

        // Evaluated once per build, before both access branches and even when showAccess is false.
        val allowed = privilegeValidator.isDeviceViewAllowed(true)
        // The two access branches differ only on accessSetup, so at most one access tile is added;
        // the third argument is true only when an offline device exists and device viewing is
        // allowed.
        if (state.showAccess && state.accessSetup) {
            items.add(
                WorkbenchItem(
                    R.string.app_dashboard_access,
                    R.drawable.ic_dashboard_access,
                    state.hasOfflineDevice && allowed
                )
            )
        }

        // Example: showAccess true and accessSetup false gives the unsetup icon plus the localized
        // not-configured label as a fourth argument.
        if (state.showAccess && !state.accessSetup) {
            items.add(
                WorkbenchItem(
                    R.string.app_dashboard_access,
                    R.drawable.ic_dashboard_access_unsetup,
                    state.hasOfflineDevice && allowed,
                    context.getString(R.string.app_dashboard_not_configured)
                    )
            )
        }

        if (state.showLayoutMap) {
            items.add(WorkbenchItem(R.string.app_dashboard_map, R.drawable.ic_dashboard_map))
        }
        if(state.showIotWifi){
            items.add(WorkbenchItem(R.string.app_dashboard_iot_wifi, R.drawable.ic_dashboard_iot_wifi))
        }
        // With no show flag set, the list stays empty and no workbench model is built at all.
        if (items.isNotEmpty()) {
            WorkbenchModel_().apply {
                id("workbench")
                this.items(items)
                listener(object : WorkbenchModel.WorkbenchItemClickListener {
                    // Dispatch is keyed on the tile's title string resource; a title with no
                    // branch here is ignored.
                    override fun onItemClick(titleRes: Int) {
                        when (titleRes) {
                            R.string.app_dashboard_applications -> callback?.onApplicationsClick()
                            R.string.app_dashboard_events -> callback?.onSystemLogClick()
                            R.string.app_dashboard_vpn -> callback?.onVpnClick()
                            R.string.app_dashboard_wifi -> callback?.onWifiClick()
                            R.string.app_dashboard_iot_wifi -> callback?.onIotWifiClick()
                            R.string.app_dashboard_access -> callback?.onAccessClick()
                            R.string.app_dashboard_map -> callback?.onMapClick()
                            R.string.app_dashboard_roles -> callback?.onRolesClick()
                            R.string.app_dashboard_users -> callback?.onUsersClick()
                        }
                    }

                })
            }.addTo(this)
        }

        // The banner is added only when the state holds at least one host device, and each tapped
        // device is passed to the callback unchanged.
        if (state.hostDevices.isNotEmpty()) {
            HostDeviceBannerModel_().apply {
                id("host device list")
                items(state.hostDevices)
                listener(object : HostDeviceBannerModel.HostDeviceClickListener {
                    override fun onHostDeviceClick(param: HostDeviceParam) {
                        callback?.onHostDeviceClick(param)
                    }

                })
            }.addTo(this)
        }

        SpaceEpoxyModel().apply {
            id(" space bottom")
            // A fixed 20 dp gap converted to pixels for this context's display.
            setHeight(AppUtils.dpToPixels(context, 20f))
        }.addTo(this)

    }

    override fun buildLoadingView() {
        AVIndicatorLoadingViewModel().apply {
            id(1)
            // Returning totalSpanSize makes the spinner occupy a full row whatever the span count
            // is.
            spanSizeOverride { _, _, _ -> totalSpanSize }
        }.addTo(this)
    }

    override fun onClear() {
        callback = null
    }
}
