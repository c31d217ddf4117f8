/*
 * Applies feature flags to the dashboard state as a reducer. Access, layout map, users and system
 * log follow their flags directly, while door, VPN and Wi-Fi also need their lists in the state to
 * be non-empty.
 */
package com.ui.android.ui.dashboard.simple

class DeviceFlagsStateReducer(
    private val accessFlag: Boolean,
    private val doorFlag: Boolean,
    private val vpnFlag: Boolean,
    private val wifiFlag: Boolean,
    private val iotFlag: Boolean,
    private val layoutFlag: Boolean,
    private val userFlag: Boolean,
    private val systemLogFlag: Boolean
) : (DashboardViewState) -> DashboardViewState {

    override fun invoke(state: DashboardViewState): DashboardViewState {
        val logsDoorList = state.logsDoorList
        // showIotWifi needs wifiFlag, iotFlag and state.iotWifiEnable all true, so wifiFlag true
        // with an empty wifiList hides Wi-Fi yet can still show IoT Wi-Fi.
        return state.copy(
            showAccess = accessFlag, showDoor = doorFlag && !logsDoorList.isNullOrEmpty(),
            showVpn = vpnFlag && !state.vpnList.isNullOrEmpty(),
            showWifi = wifiFlag && !state.wifiList.isNullOrEmpty(),
            showIotWifi = wifiFlag && state.iotWifiEnable && iotFlag,
            showLayoutMap = layoutFlag, showUsers = userFlag, showSystemLog = systemLogFlag
        )
    }
}
