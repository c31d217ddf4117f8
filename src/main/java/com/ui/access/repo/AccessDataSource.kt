/*
 * Every override except relayUnlock passes its arguments to one AccessRepository method and
 * returns that method's stream unchanged. Several of these methods go by other names in the
 * repository: getAllVersionInfo to getAllDeviceVersions, getAccessCaptureCookie to
 * getCloudFrontCookie, getWorkSpacePinCodeLength to getPinCodeLength, and relayUnlock to
 * remoteOpenDoorByLocation. The repository is resolved once, when the object is built, from the
 * given Context.
 */
package com.ui.access.repo

import android.content.Context
import app.access.service.AccessApi
import com.ui.access.api.AccessRepository
import com.ui.access.di.AccessComponentFactory
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.AccessCaptureBean
import com.privovio.data.models.access.AccessCaptureParam
import com.privovio.data.models.access.CloudFrontCookie
import com.privovio.data.models.access.PinCodeParams
import com.privovio.data.models.access.SiteAdvanceInfo
import com.privovio.data.models.access.UserData
import com.privovio.data.models.da.AccessState
import com.privovio.data.models.da.DeviceStateCount
import com.privovio.data.models.device.DeviceInfo
import com.privovio.data.models.device.DeviceUpgradeResult
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * [AccessApi] implementation that delegates to the access module's repository.
 */
class AccessDataSource(context: Context) : AccessApi {

    /**
     * The Context is used only here and is not kept as a field.
     */
    private val accessRepository: AccessRepository =
        AccessComponentFactory.getComponent(context).accessRepository

    override fun getAccessState(): Observable<JsonResult<AccessState>> {
        return accessRepository.getAccessState()
    }

    override fun getAllVersionInfo(): Observable<JsonResult<List<DeviceUpgradeResult>>> {
        return accessRepository.getAllDeviceVersions()
    }

    override fun getDeviceStateCount(): Observable<JsonResult<DeviceStateCount>> =
        accessRepository.getDeviceStateCount()

    override fun getDevicesByLocation(locationId: String): Observable<JsonResult<List<DeviceInfo>>> {
        return accessRepository.getDevicesByLocation(locationId)
    }

    /**
     * Unlike the other calls, the result is a bare CloudFrontCookie rather than one wrapped in
     * JsonResult.
     */
    override fun getAccessCaptureCookie(getAll: Boolean): Observable<CloudFrontCookie> {
        return accessRepository.getCloudFrontCookie(getAll)
    }

    override fun getAccessCaptureCF(param: AccessCaptureParam): Observable<JsonResult<AccessCaptureBean>> {
        return accessRepository.getAccessCapture(param)
    }

    override fun locateDevice(deviceId: String, agentId: String): Observable<JsonResult<String>> {
        return accessRepository.locateDevice(deviceId, agentId)
    }

    /**
     * The pin code length arrives inside a SiteAdvanceInfo result.
     */
    override fun getWorkSpacePinCodeLength(): Observable<JsonResult<SiteAdvanceInfo>> {
        return accessRepository.getPinCodeLength()
    }

    override fun getUserPinCode(workId: String): Observable<JsonResult<List<UserData>>> {
        return accessRepository.getUserPinCodes(workId)
    }

    override fun setUserPinCode(
        userId: String,
        pinCodeParams: PinCodeParams
    ): Observable<JsonResult<String>> {
        return accessRepository.setUserPinCode(userId, pinCodeParams)
    }

    /**
     * flatMapCompletable maps each emitted item to an already-finished Completable, so the result
     * completes when the repository stream completes, and an error from that stream still reaches
     * the caller as an error.
     */
    override fun relayUnlock(locationId: String): Completable {
        // The response body is ignored; the caller only needs completion.
        return accessRepository.remoteOpenDoorByLocation(locationId)
            .flatMapCompletable { Completable.complete() }
    }
}
