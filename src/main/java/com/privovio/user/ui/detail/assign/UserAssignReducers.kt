package com.privovio.user.ui.detail.assign

import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.device.UserDeviceBean
import com.privovio.data.models.idp.Application
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.WorkerData

// State changes of the assign tab (AssignViewModel): each returns the next UserAssignViewState.

/** The state with every request back to Uninitialized, so the loads run again. */
val UserAssignViewState.resetAssignState: UserAssignViewState
    get() = copy(
        updateVPNRequest = Uninitialized,
        userVPNRequest = Uninitialized,
        updateWifiRequest = Uninitialized,
        userWiFiRequest = Uninitialized,
        userAppsRequest = Uninitialized,
        userDeviceRequest = Uninitialized,
        policiesRequest = Uninitialized,
        deletePolicyRequest = Uninitialized,
        deleteApplicationRequest = Uninitialized,
        getUserPinCodeRequest = Uninitialized,
        accessPinCodeLimitRequest = Uninitialized
    )

/**
 * The worker's Wi-Fi networks: those given through a team stay apart from those given to the
 * worker, which are also the current choice that submitWifis sends.
 */
fun UserAssignViewState.wifiListReducer(list: List<WifiInfo>): UserAssignViewState {
    val byUser = list.filter { it.isAssignedByUser() }
    return copy(
        allWifi = list,
        userWifiByGroup = list.filterNot { it.isAssignedByUser() },
        userDefaultWifiByUser = byUser,
        userCurWifiByUser = byUser,
        userCurChooseWifiByUser = byUser
    )
}

/** The worker's VPNs, split the same way as the Wi-Fi networks. */
fun UserAssignViewState.userVpnsReducer(list: List<VpnBean>): UserAssignViewState {
    val byUser = list.filter { it.isAssignedByUser() }
    return copy(
        allVPNs = list,
        userVPNsByGroup = list.filterNot { it.isAssignedByUser() },
        userDefaultVPNsByUser = byUser,
        userCurVPNsByUser = byUser,
        userCurChooseVPNsByUser = byUser
    )
}

/** Takes a VPN given to the worker out of the current choice, or puts it back. */
fun UserAssignViewState.toggleVpnReducer(vpn: VpnBean): UserAssignViewState {
    val chosen = userCurChooseVPNsByUser.any { it.id == vpn.id }
    return if (chosen) {
        copy(
            userCurChooseVPNsByUser = userCurChooseVPNsByUser.filterNot { it.id == vpn.id },
            userCurVPNsByUser = userCurVPNsByUser.filterNot { it.id == vpn.id }
        )
    } else {
        copy(
            userCurChooseVPNsByUser = userCurChooseVPNsByUser + vpn,
            userCurVPNsByUser = userCurVPNsByUser + vpn
        )
    }
}

/** Takes a Wi-Fi network given to the worker out of the current choice, or puts it back. */
fun UserAssignViewState.toggleWifiReducer(wifi: WifiInfo): UserAssignViewState {
    val chosen = userCurChooseWifiByUser.any { it.id == wifi.id }
    return if (chosen) {
        copy(
            userCurChooseWifiByUser = userCurChooseWifiByUser.filterNot { it.id == wifi.id },
            userCurWifiByUser = userCurWifiByUser.filterNot { it.id == wifi.id }
        )
    } else {
        copy(
            userCurChooseWifiByUser = userCurChooseWifiByUser + wifi,
            userCurWifiByUser = userCurWifiByUser + wifi
        )
    }
}

fun UserAssignViewState.userDevicesReducer(list: List<UserDeviceBean>): UserAssignViewState =
    copy(userDevices = list)

fun UserAssignViewState.userAppsReducer(list: List<Application>): UserAssignViewState =
    copy(userApps = list)

/** Drops the given applications (by app id) from the worker's list. */
fun UserAssignViewState.userAppsRemovedReducer(removed: List<Application>): UserAssignViewState {
    val ids = removed.map { it.appId }.toSet()
    return copy(userApps = userApps.filterNot { it.appId in ids })
}

fun UserAssignViewState.companyWorkerInfoReducer(info: CompanyWorkerInfo): UserAssignViewState =
    copy(workerInfo = info)

fun UserAssignViewState.workerDataReducer(data: List<WorkerData>): UserAssignViewState =
    copy(workerDatas = data)
