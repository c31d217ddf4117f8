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

import retrofit2.y.Body;
import retrofit2.y.GET;
import retrofit2.y.Header;
import retrofit2.y.Headers;
import retrofit2.y.POST;
import retrofit2.y.PUT;
import retrofit2.y.Path;
import retrofit2.y.Query;
import retrofit2.y.Url;

/**
 * Relative paths resolve against the Retrofit base URL; "host_fix" header values are markers read
 * by an interceptor elsewhere.
 */
public interface UumApiService {
    /**
     * The "base_host" marker asks for this request to stay on the base host.
     */
    @GET("core-workspace/api/v1/public/resource/domains")
    @Headers({"host_fix:base_host"})
    m.a.n_2<JsonResult<ResourceDomains>> fetchResourceDomains();

    @POST("notification/api/v1/push/token")
    m.a.n_2<JsonResult<Void>> registerPushToken(@Body PushTokenParam params);

    @PUT("eot/api/account/update-other")
    m.a.n_2<JsonResult<Void>> updateOtherAccountInfo(@Body UpdateAccountInfoParams params);

    @PUT("eot/api/account/qrcode/{code}/confirm")
    m.a.n_2<JsonResult<Void>> confirmQrCode(@Path("code") String code);

    @PUT("eot/api/account/qrcode/{code}/cancel")
    m.a.n_2<JsonResult<Void>> cancelQrCode(@Path("code") String code);

    @PUT("eot/api/account/qrcode/{code}/scan")
    m.a.n_2<JsonResult<Void>> scanQrCode(@Path("code") String code);

    /**
     * The explicit authorization header makes TokenInterceptor keep this value instead of adding
     * the session bearer token.
     */
    @POST("notification/api/v1/push/token/delete")
    m.a.n_2<JsonResult<Void>> deletePushToken(@Body PushTokenParam params, @Header("authorization") String uum);

    @GET("eot/api/resource/domains")
    m.a.n_2<JsonResult<ResourceDomains>> fetchEotResourceDomains();

    /**
     * The full URL is passed in and "host_fix:ignore" asks for the host to be left untouched; the
     * response is a bare list, not a JsonResult.
     */
    @GET
    @Headers({"host_fix:ignore"})
    m.a.n_2<List<Domain>> fetchDomains(@Url String url, @Query("hash") String hash, @Query("timestamp") Long timestamp);

    @GET("eot/api/account/info")
    m.a.n_2<JsonResult<Profile>> getProfile();

    @POST("eot/api/account/avatar/upload-link")
    m.a.n_2<JsonResult<UserAvatarUploadLinkResponse>> getAvatarUploadLink(@Body UserAvatarUploadLinkRequest params);

    @PUT("eot/api/account/update")
    m.a.n_2<JsonResult<Void>> updateAccountInfo(@Body UpdateAccountInfoParams params);

    @POST("eot/api/user/company_worker/avatar/upload-link")
    m.a.n_2<JsonResult<UserAvatarUploadLinkResponse>> getWorkerAvatarUploadLink(@Body UserAvatarUploadLinkRequest params);

    @POST("door-access/api/v1/device/login/authorize")
    m.a.n_2<JsonResult<String>> authorizeDeviceLogin(@Body AuthorizeParams params);

    @GET("door-access/api/v1/device/door_access_manager/check/{agent_id}/{device_id}")
    m.a.n_2<JsonResult<CheckDoorAccessManagerResult>> checkDoorAccessManager(@Path("agent_id") String agentId,
                                                                             @Path("device_id") String deviceId);
}
