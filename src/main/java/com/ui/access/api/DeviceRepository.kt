/*
 * Declares the door-access HTTP API as a Retrofit interface, with each method mapped to one
 * endpoint under door-access/api/v1. Retrofit builds each request from the method's path, query
 * and body annotations. Every call returns an RxJava Observable, so no request is sent until a
 * caller subscribes. Most responses are wrapped in JsonResult, with Void used where the endpoint
 * sends no payload. getDeviceTopology is the only method that returns its type, Devices,
 * unwrapped. The calls cover site and device status, remote door actions, device setup and
 * configuration, PIN codes, media tokens and firmware upgrades.
 */
package com.ui.access.api

import com.privovio.data.models.JsonResult
import com.privovio.data.models.UpdateNameParam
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DeviceRepository {

  //base information
  @GET("door-access/api/v1/base/information")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getBaseInformation(
    @Query("without_empty") withoutEmpty: Boolean
  ): Observable<JsonResult<AccessNumber>>

  //base process
  @GET("door-access/api/v1/base/process")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getAccessState(
  ): Observable<JsonResult<AccessState>>

  //get devices
  @GET("door-access/api/v1/devices/topology")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getDeviceTopology(
    @Query("without_empty") withoutEmpty: Boolean
  ): Observable<Devices>


  //get devices count
  @GET("door-access/api/v1/device/count")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getDeviceCount(
    @Query("without_empty") withoutEmpty: Boolean
  ): Observable<JsonResult<DeviceStateCount>>

  //get cloudFront cookie
  @GET("door-access/api/v1/resource/cf_cookie")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getCloudFrontCookie(): Observable<JsonResult<CloudFrontCookie>>

  // relay_unlock
  @POST("door-access/api/v1/location/door/relay_unlock")
  @Headers("header_mark_android_client_need_site_id:true")
  fun relayUnlock(@Body accessDeviceParam: RemoteOpenDoorParam): Observable<JsonResult<String>>

  // remote open
  @POST("door-access/api/v1/location/door/remote_open")
  @Headers("header_mark_android_client_need_site_id:true")
  fun remoteOpenDoor(@Body accessDeviceParam: RemoteOpenDoorParam): Observable<JsonResult<String>>

  // reset poe
  @POST("door-access/api/v1/location/door/reset_poe")
  @Headers("header_mark_android_client_need_site_id:true")
  fun resetPoe(@Body accessDeviceParam: RemoteOpenDoorParam): Observable<JsonResult<String>>

  // get remote view
  @POST("door-access/api/v1/location/door/remote_view")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getRemoteView(@Body remoteViewParam: RemoteViewParam): Observable<JsonResult<AgentResponse>>

  //get devices
  @GET("door-access/api/v1/device/location/{location_id}")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getDevicesByLocation(
    @Path("location_id") locationId: String
  ): Observable<JsonResult<List<DeviceInfo>>>

  //get devices detail
  @GET("door-access/api/v1/device/devices/{device_id}")
  fun getDeviceDetail(
    @Path("device_id") device_id: String,
    @Query("controller_id") controller_id: String,
    @Query("site_id") site_id: String?
  ): Observable<JsonResult<DAInfo>>

  //get devices info
  @GET("door-access/api/v1/device/info/{device_id}")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getDeviceInfo(
    @Path("device_id") device_id: String
  ): Observable<JsonResult<DeviceInfo>>

  /**
   * Lists whatever the pending/devices endpoint reports, typed as UnConfigureDevice. It takes no
   * arguments, so the URL and the site-id header mark are the request's only inputs.
   */
  @GET("door-access/api/v1/device/pending/devices")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getPendingDevices(): Observable<JsonResult<List<UnConfigureDevice>>>

  //delete device
  @DELETE("door-access/api/v1/device/item/{device_id}")
  @Headers("header_mark_android_client_need_site_id:true")
  fun deleteDevice(
    @Path("device_id") device_id: String,
    @Query("confirm_delete") confirmDelete: Boolean
  ): Observable<JsonResult<List<String>>>

  // Call Admin Result
  @POST("door-access/api/v1/location/door/call_admin_result")
  @Headers("header_mark_android_client_need_site_id:true")
  fun reportCallAdminResult(@Body param: CallAdminResultParam): Observable<JsonResult<String>>

  // check remote call state
  @POST("door-access/api/v1/location/door/check_remote_call_state")
  @Headers("header_mark_android_client_need_site_id:true")
  fun checkRemoteCallState(@Body param: CheckDoorStateParam): Observable<JsonResult<String>>

  /**
   * The argument is sent as the channel query parameter, even though its Kotlin name is site_id.
   * Callers must therefore pass the value the endpoint expects for channel. The path spells twillo
   * while the method name spells Twilio. The path string must stay exactly as written, because
   * Retrofit builds the URL from it and not from the method name.
   */
  @GET("door-access/api/v1/resource/twillo_tokens")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getTwilioTokens(@Query("channel") site_id: String): Observable<JsonResult<TwilloTokensResult>>

  //device update
  @Headers("header_mark_android_client_need_site_id:true")
  @PUT("door-access/api/v1/device/item/{device_id}/name")
  fun updateDeviceName(
    @Path("device_id") device_id: String,
    @Body updateNameParam: UpdateNameParam
  ): Observable<JsonResult<Void>>

  //update device
  @PUT("door-access/api/v1/device/item/{device_id}/config")
  @Headers("header_mark_android_client_need_site_id:true")
  fun updateDeviceConfig(
    @Path("device_id") device_id: String,
    @Body param: DeviceConfigParam
  ): Observable<JsonResult<Void>>

  //update multi device
  @PUT("door-access/api/v1/device/item/{device_id}/config_multi")
  @Headers("header_mark_android_client_need_site_id:true")
  fun updateDeviceConfigMulti(
    @Path("device_id") device_id: String,
    @Body param: List<@JvmSuppressWildcards DeviceConfigParam>
  ): Observable<JsonResult<Void>>

  // setup
  @POST("door-access/api/v1/device/multi_setup")
  @Headers("header_mark_android_client_need_site_id:true")
  fun setupDevicesMulti(@Body param: AccessSetupParam): Observable<JsonResult<List<AccessDeviceParam>>>

  // get Wiring Status
  @GET("door-access/api/v1/device/item/{device_id}/wire_state")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getDeviceWireState(
    @Path("device_id") deviceId: String, @Query("agent_id") agent_id: String
  ): Observable<JsonResult<DeviceWireStateResult>>

  // locate device
  @GET("door-access/api/v1/device/item/{device_id}/locate")
  @Headers("header_mark_android_client_need_site_id:true")
  fun locateDevice(
    @Path("device_id") deviceId: String, @Query("agent_id") agent_id: String
  ): Observable<JsonResult<String>>

  //reboot
  @POST("door-access/api/v1/device/item/{device_id}/reboot")
  @Headers("header_mark_android_client_need_site_id:true")
  fun rebootDevice(
    @Path("device_id") deviceId: String,
    @Query("agent_id") agent_id: String
  ): Observable<JsonResult<String>>

  /**
   * Posts a PinCodeParams body for the user named in the path and returns a plain string result.
   * It is one of the few calls without the site-id header mark, so the request carries only the
   * user id and the body.
   */
  @POST("door-access/api/v1/admin/pin_code/{user_id}")
  fun setUserPinCode(@Path("user_id") userId: String, @Body param: PinCodeParams): Observable<JsonResult<String>>

  /**
   * Reads a list of UserData for one id. The Kotlin parameter is called userId, but it fills the
   * worker_id path segment, so both names refer to the same value. Like setUserPinCode, it sends
   * no site-id header mark, and it returns a list even though only one id is given.
   */
  @GET("door-access/api/v1/admin/user_data/{worker_id}")
  fun getUserPinCode(@Path("worker_id") userId: String): Observable<JsonResult<List<UserData>>>

  /**
   * Despite the method name, the response is the whole SiteAdvanceInfo from the advance_setting
   * endpoint. Any PIN code length has to be read out of that object.
   */
  @GET("door-access/api/v1/admin/base/advance_setting")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getWorkSpacePinCodeLength(): Observable<JsonResult<SiteAdvanceInfo>>

  /**
   * Posts an AccessCaptureParam to resource_cf_url and returns an AccessCaptureBean. It is
   * separate from getCloudFrontCookie, which sends no body and returns a CloudFrontCookie instead.
   */
  @POST("door-access/api/v1/resource/resource_cf_url")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getAccessCaptureCF(@Body param: AccessCaptureParam): Observable<JsonResult<AccessCaptureBean>>

  //版本
  @GET("door-access/api/v1/device/upgrade/all/last_version")
  @Headers("header_mark_android_client_need_site_id:true")
  fun getAllVersionInfo(): Observable<JsonResult<List<DeviceUpgradeResult>>>

  //install upgrade version
  @POST("door-access/api/v1/device/upgrade/version/install")
  @Headers("header_mark_android_client_need_site_id:true")
  fun installVersionUpgrade(
    @Body param: DeviceInstallParam
  ): Observable<JsonResult<List<DeviceUpgradeInfo>>>

  //install latest version on devices in building
  @POST("door-access/api/v1/device/upgrade/in_building/{building_id}/last_version/install")
  @Headers("header_mark_android_client_need_site_id:true")
  fun installBuildingUpgrades(
    @Path("building_id") buildingId: String
  ): Observable<JsonResult<List<DeviceUpgradeInfo>>>
}
