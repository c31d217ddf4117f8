/*
 * Forwards each AccountApi call one to one with no caching, retry or scheduling, so each
 * Observable returned is Retrofit's cold one and no request goes out until it is subscribed;
 * LoginServiceImpl reaches it through the login component's loginRepository().
 */
package com.privovio.login.api

import com.privovio.data.models.CellBasedInfo
import com.privovio.data.models.JsonResult
import com.privovio.data.models.account.ChangePasswordParam
import com.privovio.data.models.account.LoginParams
import com.privovio.data.models.account.PolicySettings
import com.privovio.data.models.account.Profile
import com.privovio.data.models.account.UserInfo
import com.privovio.data.models.idp.IdpParam
import com.privovio.data.models.idp.IdpsData
import com.privovio.data.models.sso.IdentityProviderLoginUrl
import io.reactivex.Observable

/**
 * The sign-in and account calls of the login screens; a pass-through over the account API.
 */
class LoginRepository(private val api: AccountApi) {

    /**
     * A refused sign-in can still arrive as an emitted JsonResult; callers read isSuccess and
     * data.status to tell.
     */
    fun login(params: LoginParams): Observable<JsonResult<UserInfo>> = api.login(params)

    /**
     * The Void result carries no data; LoginServiceImpl drops the element and keeps only
     * completion or error.
     */
    fun logout(): Observable<JsonResult<Void>> = api.logout()

    fun changePassword(userId: String, param: ChangePasswordParam): Observable<JsonResult<UserInfo>> =
        api.changePassword(userId, param)

    fun resetPassword(userId: String, param: ChangePasswordParam): Observable<JsonResult<UserInfo>> =
        api.resetPassword(userId, param)

    /**
     * A getter, so each read calls the API again and returns a new request Observable.
     */
    val policySettings: Observable<JsonResult<PolicySettings>>
        get() = api.getPolicySettings()

    /**
     * The profile of the session whose authorization ("Bearer token") is given.
     */
    fun fetchProfile(authorization: String): Observable<JsonResult<Profile>> = api.fetchProfile(authorization)

    fun fetchIdp(param: IdpParam): Observable<JsonResult<IdpsData>> = api.fetchIdp(param)

    /**
     * The API hosts and identity providers of a workspace.
     */
    fun fetchCellBasedInfo(domain: String): Observable<JsonResult<CellBasedInfo>> =
        api.fetchCellBasedInfo(mapOf("domain" to domain))

    fun fetchIdentityProviderLoginUrl(idpId: String?, relayState: String): Observable<JsonResult<IdentityProviderLoginUrl>> =
        api.fetchIdentityProviderLoginUrl(idpId, relayState)
}
