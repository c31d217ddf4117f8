/*
 * Holds the immutable MvRx state of the devices screen: async requests for all devices, version
 * info, unconfigured devices and update installs, plus the lists, counts and flags shown from
 * them. Each change yields a new instance through copy, as the setter objects here do.
 */
package com.ui.access.ui.devices

import app.args.StatusArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.UnConfigureDevice
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.device.DeviceOfflineInfo
import com.privovio.data.models.device.DeviceUpgradeInfo
import com.privovio.data.models.device.DeviceUpgradeResult

data class DevicesViewState(
    val chooseOfflineTab: Boolean = false,
    val allDevicesRequest: Async<Triple<List<DeviceLocation>, List<DeviceOfflineInfo>, Int>> = Uninitialized,
    val locations: List<DeviceLocation> = emptyList(),
    val offlineDevices: List<DeviceOfflineInfo> = emptyList(),
    val unConfiguredCount: Int = 0,
    val deviceCount: Int = 0,
    val versionInfoList: List<DeviceUpgradeResult> = emptyList(),
    val versionInfoRequest: Async<List<DeviceUpgradeResult>> = Uninitialized,
    val unConfigRequest: Async<List<UnConfigureDevice>> = Uninitialized,
    val installUpdateRequest: Async<JsonResult<List<DeviceUpgradeInfo>>> = Uninitialized,
    val showLoading: Boolean = false,
    val allCount: Int = 0,
    val upgradeCount: Int = 0,
    val unConfigCount: Int = 0,
    val update: Boolean = false
) : MvRxState {
    /**
     * Builds the initial state from screen arguments; a null argument or null status leaves
     * chooseOfflineTab false and every other field at its default.
     */
    @Suppress("Unused")
    constructor(status: StatusArgs?) : this(
        chooseOfflineTab = status?.status ?: false
    )
}
