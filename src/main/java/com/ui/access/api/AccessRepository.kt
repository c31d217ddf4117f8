/*
 * Gives callers one access-and-device entry point that mostly hands each request straight to the
 * injected DeviceRepository and returns its Observable as is. Two methods do more.
 * getCloudFrontCookie serves a cookie from the SessionManager cache when it can, and stores a
 * cookie after a successful fetch. remoteOpenDoorByLocation applies the toIoThread and
 * toMainThread extensions before returning. All three fields are lateinit and filled by injection,
 * so injection must finish before any method runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.ui.access.api

import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.result.toIoThread
import com.privovio.basebusiness.result.toMainThread
import com.privovio.data.models.ImmutableUpdateNameParam
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.AccessCaptureBean
import com.privovio.data.models.access.AccessCaptureParam
import com.privovio.data.models.access.AccessDeviceParam
import com.privovio.data.models.access.AccessSetupParam
import com.privovio.data.models.access.AgentResponse
import com.privovio.data.models.access.CallAdminResultParam
import com.privovio.data.models.access.CheckDoorStateParam
import com.privovio.data.models.access.CloudFrontCookie
import com.privovio.data.models.access.DeviceWireStateResult
import com.privovio.data.models.access.PinCodeParams
import com.privovio.data.models.access.RemoteOpenDoorParam
import com.privovio.data.models.access.RemoteViewParam
import com.privovio.data.models.access.SiteAdvanceInfo
import com.privovio.data.models.access.TwilloTokensResult
import com.privovio.data.models.access.UserData
import com.privovio.data.models.da.AccessNumber
import com.privovio.data.models.da.AccessState
import com.privovio.data.models.da.DAInfo
import com.privovio.data.models.da.DeviceStateCount
import com.privovio.data.models.da.UnConfigureDevice
import com.privovio.data.models.device.DeviceConfigParam
import com.privovio.data.models.device.DeviceInfo
import com.privovio.data.models.device.DeviceInstallParam
import com.privovio.data.models.device.DeviceUpgradeInfo
import com.privovio.data.models.device.DeviceUpgradeResult
import com.privovio.data.models.device.Devices
import io.reactivex.Observable
import javax.inject.Inject

class AccessRepository {

    @Inject
    lateinit var cache: AppPreferences

    /**
     * Backing service for every request method here. Its calls are returned without added error
     * handling, so failures reach the subscriber unchanged.
     */
    @Inject
    lateinit var api: DeviceRepository

    /**
     * Holds the cookie cache that getCloudFrontCookie reads first and writes after a successful
     * fetch.
     */
    @Inject
    lateinit var accountManager: SessionManager

    /**
     * includeDA defaults to true, as it also does for getDeviceStateCount and getAccessNumber, so
     * callers pass false only to change the request.
     */
    fun getDevices(includeDA: Boolean = true): Observable<Devices> {
        return api.getDeviceTopology(includeDA)
    }

    fun getDevicesByLocation(locationId: String): Observable<JsonResult<List<DeviceInfo>>> {
        return api.getDevicesByLocation(locationId)
    }

    fun getDeviceStateCount(includeDA: Boolean = true): Observable<JsonResult<DeviceStateCount>> {
        return api.getDeviceCount(includeDA)
    }

    fun getUnConfiguredDevices(): Observable<JsonResult<List<UnConfigureDevice>>> {
        return api.getPendingDevices()
    }

    fun getAccessState(): Observable<JsonResult<AccessState>> {
        return api.getAccessState()
    }

    fun getAccessNumber(includeDA: Boolean = true): Observable<JsonResult<AccessNumber>> {
        return api.getBaseInformation(includeDA)
    }

    fun getDeviceInfo(deviceId: String): Observable<JsonResult<DeviceInfo>> {
        return api.getDeviceInfo(deviceId)
    }

    fun getDeviceUpgradesByBuilding(buildingId: String): Observable<JsonResult<List<DeviceUpgradeInfo>>> {
        return api.installBuildingUpgrades(buildingId)
    }

    fun getAllDeviceVersions(): Observable<JsonResult<List<DeviceUpgradeResult>>> {
        return api.getAllVersionInfo()
    }

    fun locateDevice(param: String, agentId: String): Observable<JsonResult<String>> {
        return api.locateDevice(param, agentId)
    }

    /**
     * Passes both arguments through to api.rebootDevice in the same order.
     */
    fun getDeviceInfoByParam(param: String, agentId: String): Observable<JsonResult<String>> {
        return api.rebootDevice(param, agentId)
    }

    fun setDeviceConfig(deviceId: String, config: DeviceConfigParam): Observable<JsonResult<Void>> {
        return api.updateDeviceConfig(deviceId, config)
    }

    fun setDeviceConfigs(deviceId: String, configs: List<DeviceConfigParam>): Observable<JsonResult<Void>> {
        return api.updateDeviceConfigMulti(deviceId, configs)
    }

    /**
     * getEnabledDeviceItems and getDisabledDeviceItems call the same api method and differ only in
     * the boolean they pass, true here and false below.
     */
    fun getEnabledDeviceItems(deviceId: String): Observable<JsonResult<List<String>>> {
        return api.deleteDevice(deviceId, true)
    }

    fun getDisabledDeviceItems(deviceId: String): Observable<JsonResult<List<String>>> {
        return api.deleteDevice(deviceId, false)
    }

    fun getAccessCapture(param: AccessCaptureParam): Observable<JsonResult<AccessCaptureBean>> {
        return api.getAccessCaptureCF(param)
    }

    // Reuses the cached cookie unless a refresh is forced or it has expired; a fetched cookie is cached on success.
    fun getCloudFrontCookie(isForce: Boolean): Observable<CloudFrontCookie> {
        // The cached cookie is read once and used for every decision below, so a cache update from
        // another caller during this call is not seen.
        val cookie = accountManager.getCachedCookie()
        return if (!isForce && cookie != null) {
            // A short-time cookie is returned without checking isExpired, so it is served from
            // cache even if it has expired. Only a non-short-time cookie that reports expired
            // falls through to a network fetch.
            if (cookie.isShortTime()) {
                Observable.just(cookie)
            } else if (!cookie.isExpired()) {
                Observable.just(cookie)
            } else {
                // The fetched result's data is emitted whether or not the call succeeded. Only a
                // successful result is written to the cache, so a failure leaves the old cookie in
                // place.
                api.getCloudFrontCookie().map {
                    if (it.isSuccess()) {
                        accountManager.cacheCookie(it.data)
                    }
                    it.data
                }
            }
        } else {
            // This branch runs when isForce is true or nothing is cached. It fetches and caches
            // the same way as the expired-cookie branch above.
            api.getCloudFrontCookie().map {
                if (it.isSuccess()) {
                    accountManager.cacheCookie(it.data)
                }
                it.data
            }
        }
    }

    fun setupAccessDevices(param: AccessSetupParam): Observable<JsonResult<List<AccessDeviceParam>>> {
        return api.setupDevicesMulti(param)
    }

    fun remoteOpenDoorByLocation(locationId: String): Observable<JsonResult<String>> {
        // Only the location id is set on the param, and the request goes to relayUnlock. This is
        // the only method here that chains the thread-switching extensions, so callers of the
        // other methods must schedule their own threads.
        return api.relayUnlock(RemoteOpenDoorParam(locationId = locationId))
            .toIoThread()
            .toMainThread()
    }

    fun remoteOpenDoor(param: RemoteOpenDoorParam): Observable<JsonResult<String>> {
        return api.remoteOpenDoor(param)
    }

    fun openDoor(deviceId: String, locationId: String, portName: String): Observable<JsonResult<String>> {
        // The arguments are passed by position, so the first three constructor parameters of
        // RemoteOpenDoorParam must stay in the order deviceId, locationId, portName. The param is
        // then sent to api.resetPoe.
        val param = RemoteOpenDoorParam(deviceId, locationId, portName)
        return api.resetPoe(param)
    }

    fun setUserPinCode(userId: String, pinCode: PinCodeParams): Observable<JsonResult<String>> {
        return api.setUserPinCode(userId, pinCode)
    }

    fun updateName(id: String, name: String): Observable<JsonResult<Void>> {
        // The builder sets only the name, so the request body carries no other field.
        val param = ImmutableUpdateNameParam.builder().name(name).build()
        return api.updateDeviceName(id, param)
    }

    fun sendCallAdminResult(param: CallAdminResultParam): Observable<JsonResult<String>> {
        return api.reportCallAdminResult(param)
    }

    fun checkDoorState(param: CheckDoorStateParam): Observable<JsonResult<String>> {
        return api.checkRemoteCallState(param)
    }

    fun getTwilioTokens(param: String): Observable<JsonResult<TwilloTokensResult>> {
        return api.getTwilioTokens(param)
    }

    fun getDeviceWireState(deviceId: String, agentId: String): Observable<JsonResult<DeviceWireStateResult>> {
        return api.getDeviceWireState(deviceId, agentId)
    }

    fun getRemoteView(param: RemoteViewParam): Observable<JsonResult<AgentResponse>> {
        return api.getRemoteView(param)
    }

    fun getUserPinCodes(workerId: String): Observable<JsonResult<List<UserData>>> {
        return api.getUserPinCode(workerId)
    }

    fun getPinCodeLength(): Observable<JsonResult<SiteAdvanceInfo>> {
        return api.getWorkSpacePinCodeLength()
    }

    /**
     * locationId may be null and is passed to getDeviceDetail as is, together with the controller
     * id.
     */
    fun getDaInfo(id: String, controllerId: String, locationId: String?): Observable<JsonResult<DAInfo>> {
        return api.getDeviceDetail(id, controllerId, locationId)
    }

    fun getDeviceUpgradesForInstall(param: DeviceInstallParam): Observable<JsonResult<List<DeviceUpgradeInfo>>> {
        return api.installVersionUpgrade(param)
    }
}
