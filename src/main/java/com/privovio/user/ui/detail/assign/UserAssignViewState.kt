/*
 * Holds the immutable MvRx state for the user assignment screen: the worker's info and data, lists
 * of Wi-Fi, VPN, device, application and permission-group entries, and Async fields tracking each
 * load, update or delete request. Every list defaults to empty and every Async starts
 * Uninitialized, so a fresh state has no data and showLoading set to true. The secondary
 * constructor builds that starting state from the fragment's Arguments.
 */
package com.privovio.user.ui.detail.assign

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MvRxState
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.SiteAdvanceInfo
import com.privovio.data.models.access.UserData
import com.privovio.data.models.device.UserDeviceBean
import com.privovio.data.models.idp.Application
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.WorkerData

/**
 * Every field is a val, so each change yields a new instance through copy(). The shown code does
 * not tie hasAccessPinCode to accessPinCodeList or accessPinCodeLimit, so an update to one has to
 * set the others to match.
 */
data class UserAssignViewState constructor(
    val workerInfo: CompanyWorkerInfo,
    val workerDatas: List<WorkerData> = emptyList(),
    val policies: List<PermissionGroup> = emptyList(),
    val userWifiByGroup: List<WifiInfo> = emptyList(),
    val userDefaultWifiByUser: List<WifiInfo> = emptyList(),
    val userCurWifiByUser: List<WifiInfo> = emptyList(),
    val userCurChooseWifiByUser: List<WifiInfo> = emptyList(),
    val allWifi: List<WifiInfo> = emptyList(),
    val userVPNsByGroup: List<VpnBean> = emptyList(),
    val userDefaultVPNsByUser: List<VpnBean> = emptyList(),
    val userCurVPNsByUser: List<VpnBean> = emptyList(),
    val userCurChooseVPNsByUser: List<VpnBean> = emptyList(),
    val allVPNs: List<VpnBean> = emptyList(),
    val userDevices: List<UserDeviceBean> = emptyList(),
    val userApps: List<Application> = emptyList(),
    val showLoading: Boolean = true,
    val update: Boolean = false,
    val updateVPNRequest: Async<JsonResult<String>> = Uninitialized,
    val userVPNRequest: Async<List<VpnBean>> = Uninitialized,
    val updateWifiRequest: Async<JsonResult<String>> = Uninitialized,
    val userWiFiRequest: Async<List<WifiInfo>> = Uninitialized,
    val userAppsRequest: Async<List<Application>> = Uninitialized,
    val userDeviceRequest: Async<List<UserDeviceBean>> = Uninitialized,
    val policiesRequest: Async<List<PermissionGroup>> = Uninitialized,
    val deletePolicyRequest: Async<JsonResult<Void>> = Uninitialized,
    val deleteApplicationRequest: Async<JsonResult<Void>> = Uninitialized,
    val getUserPinCodeRequest: Async<List<UserData>> = Uninitialized,
    val accessPinCodeList: List<UserData> = emptyList(),
    val hasAccessPinCode: Boolean = false,
    val accessPinCodeLimit: Int = 8,
    val accessPinCodeLimitRequest: Async<JsonResult<SiteAdvanceInfo>> = Uninitialized
) : MvRxState {

    // Passes args.workerData positionally into workerDatas, so it must be a List<WorkerData>. All
    // other fields keep their defaults, for example accessPinCodeLimit 8 and showLoading true.
    constructor(args: UserAssignFragment.Arguments) : this(args.workerInfo, args.workerData)
}
