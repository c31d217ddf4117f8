/*
 * Retrofit interface for account, push-token, QR-code login, resource-domain and door-access
 * calls. Each method returns an RxJava Observable, so its HTTP request is made when the Observable
 * is subscribed. The paths have no leading slash, so Retrofit resolves them under the base URL's
 * own path, which needs a trailing slash. Every result is wrapped in JsonResult except
 * fetchDomains, which returns a bare list.
 */
package com.privovio.basebusiness.api;

import com.privovio.data.models.Domain;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.Profile;
import com.privovio.data.models.account.UpdateAccountInfoParams;
import com.privovio.data.models.account.UserAvatarUploadLinkRequest;
import com.privovio.data.models.account.UserAvatarUploadLinkResponse;
import com.privovio.data.models.app.ResourceDomains;
import com.privovio.data.models.da.AuthorizeParams;
import com.privovio.data.models.da.CheckDoorAccessManagerResult;
import com.privovio.data.models.iot.PushTokenParam;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UumApiService {
    /**
     * The fixed "host_fix: base_host" header is sent with this request only.
     * fetchEotResourceDomains returns ResourceDomains through the eot path without that header.
     */
    @GET("core-workspace/api/v1/public/resource/domains")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<ResourceDomains>> fetchResourceDomains();

    @POST("notification/api/v1/push/token")
    io.reactivex.Observable<JsonResult<Void>> registerPushToken(@Body PushTokenParam params);

    @PUT("eot/api/account/update-other")
    io.reactivex.Observable<JsonResult<Void>> updateOtherAccountInfo(@Body UpdateAccountInfoParams params);

    /**
     * The code is placed into the path and URL-encoded by Retrofit. Confirm, cancel and scan
     * differ only in the last path segment.
     */
    @PUT("eot/api/account/qrcode/{code}/confirm")
    io.reactivex.Observable<JsonResult<Void>> confirmQrCode(@Path("code") String code);

    @PUT("eot/api/account/qrcode/{code}/cancel")
    io.reactivex.Observable<JsonResult<Void>> cancelQrCode(@Path("code") String code);

    @PUT("eot/api/account/qrcode/{code}/scan")
    io.reactivex.Observable<JsonResult<Void>> scanQrCode(@Path("code") String code);

    /**
     * Because an explicit authorization header is passed, TokenInterceptor keeps it instead of
     * adding the session's bearer token.
     */
    @POST("notification/api/v1/push/token/delete")
    io.reactivex.Observable<JsonResult<Void>> deletePushToken(@Body PushTokenParam params, @Header("authorization") String uum);

    @GET("eot/api/resource/domains")
    io.reactivex.Observable<JsonResult<ResourceDomains>> fetchEotResourceDomains();

    @GET
    @Headers({"host_fix:ignore"})
    io.reactivex.Observable<List<Domain>> fetchDomains(@Url String url, @Query("hash") String hash, @Query("timestamp") Long timestamp);

    @GET("eot/api/account/info")
    io.reactivex.Observable<JsonResult<Profile>> getProfile();

    @POST("eot/api/account/avatar/upload-link")
    io.reactivex.Observable<JsonResult<UserAvatarUploadLinkResponse>> getAvatarUploadLink(@Body UserAvatarUploadLinkRequest params);

    @PUT("eot/api/account/update")
    io.reactivex.Observable<JsonResult<Void>> updateAccountInfo(@Body UpdateAccountInfoParams params);

    @POST("eot/api/user/company_worker/avatar/upload-link")
    io.reactivex.Observable<JsonResult<UserAvatarUploadLinkResponse>> getWorkerAvatarUploadLink(@Body UserAvatarUploadLinkRequest params);

    @POST("door-access/api/v1/device/login/authorize")
    io.reactivex.Observable<JsonResult<String>> authorizeDeviceLogin(@Body AuthorizeParams params);

    @GET("door-access/api/v1/device/door_access_manager/check/{agent_id}/{device_id}")
    io.reactivex.Observable<JsonResult<CheckDoorAccessManagerResult>> checkDoorAccessManager(@Path("agent_id") String agentId,
                                                                             @Path("device_id") String deviceId);
}
