/*
 * Retrofit declarations of the sign-in account calls, each returning an RxJava Observable of a
 * JsonResult envelope; the service object comes from RetrofitManager in ExistAccountModule, and
 * LoginRepository forwards to each method unchanged. Paths are relative to the base URL of that
 * Retrofit instance.
 */
package com.privovio.login.api;

import com.privovio.data.models.CellBasedInfo;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.account.ChangePasswordParam;
import com.privovio.data.models.account.LoginParams;
import com.privovio.data.models.account.PolicySettings;
import com.privovio.data.models.account.Profile;
import com.privovio.data.models.account.UserInfo;
import com.privovio.data.models.idp.IdpParam;
import com.privovio.data.models.idp.IdpsData;
import com.privovio.data.models.sso.IdentityProviderLoginUrl;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The account calls of sign-in. Calls made before a profile is stored carry "host_fix:base_host",
 * so they go to the base host instead of waiting for the workspace's cell host.
 */
public interface AccountApi {

    /**
     * LoginParams is serialized as the request body; the UserInfo reply is what LoginServiceImpl
     * checks for the LOCKED_OUT status.
     */
    @POST("eot/api/account/login")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<UserInfo>> login(@Body LoginParams params);

    /**
     * Logout alone carries no host_fix header, so unlike the other calls here it is not pinned to
     * the base host.
     */
    @POST("eot/api/account/logout")
    io.reactivex.Observable<JsonResult<Void>> logout();

    /**
     * userId fills {user_id}; Retrofit throws IllegalArgumentException for a null path value when
     * the call is made.
     */
    @PUT("eot/api/account/{user_id}/password")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<UserInfo>> changePassword(@Path("user_id") String userId, @Body ChangePasswordParam param);

    /**
     * Same path shape and body type as changePassword, with /reset appended.
     */
    @PUT("eot/api/account/{user_id}/password/reset")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<UserInfo>> resetPassword(@Path("user_id") String userId, @Body ChangePasswordParam param);

    @GET("eot/api/account/password/policy")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<PolicySettings>> getPolicySettings();

    /**
     * The explicit authorization header makes TokenInterceptor keep this token instead of the
     * stored session's.
     */
    @GET("eot/api/account/info")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<Profile>> fetchProfile(@Header("authorization") String authorization);

    @POST("core-workspace/api/v1/public/workspace/idps/fetch")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<IdpsData>> fetchIdp(@Body IdpParam param);

    /**
     * Body {"domain": workspace}, as CellBasedInterceptor sends it.
     */
    @POST("core-workspace/api/v1/public/workspace/identity-providers/fetch")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<CellBasedInfo>> fetchCellBasedInfo(@Body Map<String, String> body);

    /**
     * idp_id must be non-null to fill the path; relay_state is added as a URL-encoded query
     * parameter.
     */
    @GET("core-workspace/api/v1/public/workspace/idps/{idp_id}/login-url")
    @Headers({"host_fix:base_host"})
    io.reactivex.Observable<JsonResult<IdentityProviderLoginUrl>> fetchIdentityProviderLoginUrl(@Path("idp_id") String idpId, @Query("relay_state") String relayState);
}
