/*
 * Wraps UumApiService so callers get account, profile, push-token, avatar-upload, resource-domain
 * and device/QR login requests as RxJava Observables. Most methods hand their argument straight to
 * one api call and return its Observable unchanged. deletePushToken builds its own parameter
 * object, and getEnvDomains computes a signed timestamp before calling. The api field is lateinit,
 * so it must be assigned before any method runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.privovio.basebusiness.api

import com.privovio.basebusiness.helpers.HashUtils
import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.data.models.Domain
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.Profile
import com.privovio.data.models.account.UpdateAccountInfoParams
import com.privovio.data.models.account.UserAvatarUploadLinkRequest
import com.privovio.data.models.account.UserAvatarUploadLinkResponse
import com.privovio.data.models.app.ResourceDomains
import com.privovio.data.models.da.AuthorizeParams
import com.privovio.data.models.da.CheckDoorAccessManagerResult
import com.privovio.data.models.iot.PushTokenParam
import io.reactivex.Observable
import java.util.Locale

class AccountRemoteSource {

    lateinit var settings: RetrofitManager

    /**
     * Every request goes through this instance; no method checks it for null or retries.
     */
    lateinit var api: UumApiService

    fun updateAccount(param: UpdateAccountInfoParams): Observable<JsonResult<Void>> {
        return api.updateAccountInfo(param)
    }

    fun manageAccount(param: UpdateAccountInfoParams): Observable<JsonResult<Void>> {
        return api.updateOtherAccountInfo(param)
    }

    fun fetchProfile(): Observable<JsonResult<Profile>> {
        return api.getProfile()
    }

    fun checkDoorAccessManager(agentId: String, deviceId: String): Observable<JsonResult<CheckDoorAccessManagerResult>> {
        return api.checkDoorAccessManager(agentId, deviceId)
    }

    fun updatePushToken(param: PushTokenParam): Observable<JsonResult<Void>> {
        return api.registerPushToken(param)
    }

    fun deletePushToken(pushType: String, token: String, authorization: String): Observable<JsonResult<Void>> {
        // Only the push type and token are filled; the other two PushTokenParam fields stay null,
        // and the authorization header value comes from the caller.
        val param = PushTokenParam(pushType, token, null, null)
        return api.deletePushToken(param, authorization)
    }

    fun getAvatarUploadUrl(request: UserAvatarUploadLinkRequest): Observable<JsonResult<UserAvatarUploadLinkResponse>> {
        return api.getAvatarUploadLink(request)
    }

    fun getAvatarUploadUrlByAdmin(request: UserAvatarUploadLinkRequest): Observable<JsonResult<UserAvatarUploadLinkResponse>> {
        return api.getWorkerAvatarUploadLink(request)
    }

    fun getSimpleResourceDomains(): Observable<JsonResult<ResourceDomains>> {
        return api.fetchResourceDomains()
    }

    fun getCellBasedResourceDomains(): Observable<JsonResult<ResourceDomains>> {
        return api.fetchEotResourceDomains()
    }

    fun getEnvDomains(url: String): Observable<List<Domain>> {
        // Whole seconds, truncated: 12345678 ms gives 12345.
        val timestamp = System.currentTimeMillis() / 1000
        // Request signature: nested lowercase SHA-256 over the timestamp and the salt
        val sign = hashSha256Lower(hashSha256Lower(hashSha256Lower(timestamp.toString()) + "YOUR_DOMAIN_SIGN_SALT") + hashSha256Lower("YOUR_DOMAIN_SIGN_SALT"))
        // The timestamp sent is the same value hashed into sign, so both must come from this one
        // local read.
        return api.fetchDomains(url, sign, timestamp)
    }

    //region UDA

    fun udaAuthorize(param: AuthorizeParams): Observable<JsonResult<String>> {
        // Unlike the other UDA calls, this one returns a String payload inside the JsonResult.
        return api.authorizeDeviceLogin(param)
    }

    /**
     * The scan, confirm and cancel calls all take the same QR code string the caller read.
     */
    fun confirmQrCodeLogin(code: String): Observable<JsonResult<Void>> {
        return api.confirmQrCode(code)
    }

    fun markQrCodeScanned(code: String): Observable<JsonResult<Void>> {
        return api.scanQrCode(code)
    }

    fun cancelQrCodeLogin(code: String): Observable<JsonResult<Void>> {
        return api.cancelQrCode(code)
    }
    //endregion

    private fun hashSha256Lower(text: String): String {
        // Lowercasing gives each hex digest one fixed case, so the concatenated inputs to the
        // outer hashes in getEnvDomains do not change with digest letter case.
        return HashUtils.sha256Hex(text).lowercase(Locale.getDefault())
    }

}
