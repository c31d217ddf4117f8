/*
 * Declares the Retrofit HTTP endpoints for Wi-Fi lists and users, channels, VPNs, worker
 * assignments, IoT and PPSK devices, and host devices. Each method returns a cold RxJava
 * Observable wrapping JsonResult or JsonPageResult, so nothing is sent until a caller subscribes.
 * Paths are relative and resolve against the Retrofit base URL. Only some methods carry the fixed
 * site-id marker header, so moving an annotation between methods changes what that request sends.
 */
package com.privovio.network.api

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.network.AddUsersToChannelParam
import com.privovio.data.models.network.NetworkChannelCount
import com.privovio.data.models.network.UpdateUsersChannelParam
import com.privovio.data.models.network.UpdateUsersVpnParam
import com.privovio.data.models.network.UpdateUsersWifiParam
import com.privovio.data.models.network.UpdateVpnParam
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.VpnUser
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.network.WifiUser
import com.privovio.network.repository.models.AddIotDeviceParam
import com.privovio.network.repository.models.IotDevice
import com.privovio.network.repository.models.IotPPskDeviceBean
import com.privovio.network.repository.models.IotPPskInfoBean
import com.privovio.network.repository.models.IotWifi
import com.privovio.network.repository.models.UpdateIotDeviceParam
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Suppresses the function-naming inspection for every declaration in this interface.
 */
@Suppress("FunctionName")
interface NetworkApi {

    /**
     * Same path as getIotWifis, but with no wifi_type query, results parsed as WifiInfo, and the
     * marker header sent.
     */
    @GET("network/api/v1/wifi/list")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getWifiList(): Observable<JsonPageResult<List<WifiInfo>>>

    @GET("network/api/v1/managed_wifi")
    fun getManagedWifis(): Observable<JsonResult<List<WifiInfo>>>

    /**
     * Paged call: pageSize and pageIndex go out as the page_size and page_num query parameters.
     */
    @GET("network/api/v1/wifi/{wifi_id}/users")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getWifiUsers(
        @Path("wifi_id") wifiId: String,
        @Query("page_size") pageSize: Int,
        @Query("page_num") pageIndex: Int,
    ): Observable<JsonPageResult<List<WifiUser>>>

    /**
     * The fixed count=true query is part of the relative URL, so every call sends it alongside the
     * substituted wifi id.
     */
    @GET("network/api/v1/wifi/{wifi_id}/channel/simple_list?count=true")
    fun getChannelCounts(@Path("wifi_id") wifiId: String): Observable<JsonResult<List<NetworkChannelCount>>>

    /**
     * Deletion is a POST to a /delete sub-path carrying the user list as the JSON body; the reply
     * data is typed as String.
     */
    @POST("network/api/v1/wifi/{wifi_id}/users/delete")
    fun deleteWifiUsers(
        @Path("wifi_id") wifiId: String,
        @Body usersToDelete: List<AddUsersToChannelParam>
    ): Observable<JsonResult<String>>

    /**
     * Same path as getVpns; this variant sends no query parameters but does send the marker
     * header.
     */
    @GET("network/api/v1/vpn")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getVpnList(): Observable<JsonResult<List<VpnBean>>>

    /**
     * Adds paging and a name_prefix filter but no marker header, and is still typed as a plain
     * JsonResult rather than a page result.
     */
    @GET("network/api/v1/vpn")
    fun getVpns(
        @Query("page_size") pageSize: Int,
        @Query("page_num") pageIndex: Int,
        @Query("name_prefix") namePrefix: String,
    ): Observable<JsonResult<List<VpnBean>>>

    @GET("network/api/v1/vpn/{vpn_id}/users")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getVpnUsers(
        @Path("vpn_id") vpnId: String,
        @Query("page_size") pageSize: Int,
        @Query("page_num") pageIndex: Int,
    ): Observable<JsonPageResult<List<VpnUser>>>

    /**
     * Worker-scoped list with no paging and no marker header.
     */
    @GET("network/api/v1/worker/{worker_id}/wifis")
    fun getWorkerWifis(
        @Path("worker_id") workerId: String
    ): Observable<JsonResult<List<WifiInfo>>>

    @GET("network/api/v1/worker/{worker_id}/vpn")
    fun getWorkerVpns(
        @Path("worker_id") workerId: String
    ): Observable<JsonResult<List<VpnBean>>>

    @PUT("network/api/v1/wifi/channel/{channel_id}/users")
    fun updateChannelUsers(
        @Path("channel_id") channelId: String,
        @Body users: List<AddUsersToChannelParam>
    ): Observable<JsonResult<String>>

    /**
     * Shares the getWifiList path, adds a wifi_type query and parses results as IotWifi.
     */
    @GET("network/api/v1/wifi/list")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getIotWifis(@Query("wifi_type") wifiType: String): Observable<JsonPageResult<List<IotWifi>>>

    /**
     * When filterIotType is null, Retrofit omits the status parameter entirely; no page size is
     * sent, only page_num.
     */
    @GET("network/api/v1/wifi/{wifi_id}/iot_devices")
    fun getIotDevices(
        @Path("wifi_id") wifiId: String,
        @Query("page_num") pageIndex: Int,
        @Query("status") filterIotType: String?,
    ): Observable<JsonPageResult<List<IotDevice>>>

    /**
     * Partial update by PATCH; the result is typed Void, so no data payload is modelled.
     */
    @PATCH("network/api/v1/wifi/iot/{device_id}")
    fun updateIotDevice(
        @Path("device_id") deviceId: String,
        @Body updateData: UpdateIotDeviceParam
    ): Observable<JsonResult<Void>>

    @POST("network/api/v1/wifi/{wifi_id}/iot_device")
    fun addIotDevice(
        @Path("wifi_id") wifiId: String,
        @Body deviceData: AddIotDeviceParam
    ): Observable<JsonResult<Void>>

    /**
     * approveIotDevice and denyIotDevice differ only in the last path segment and send no body.
     */
    @POST("network/api/v1/wifi/iot/{device_id}/approve")
    fun approveIotDevice(@Path("device_id") deviceId: String): Observable<JsonResult<Void>>

    @POST("network/api/v1/wifi/iot/{device_id}/deny")
    fun denyIotDevice(@Path("device_id") deviceId: String): Observable<JsonResult<Void>>

    /**
     * Plain DELETE with no body, unlike deleteWifiUsers.
     */
    @DELETE("network/api/v1/wifi/iot/{device_id}")
    fun deleteIotDevice(@Path("device_id") deviceId: String): Observable<JsonResult<Void>>

    /**
     * Typed as a page result yet takes no paging parameters.
     */
    @GET("network/api/v1/wifi/{wifi_id}/iot_ppsk_devices")
    fun getIotPpskDevices(@Path("wifi_id") wifiId: String): Observable<JsonPageResult<List<IotDevice>>>

    /**
     * PPSK device calls type the reply as Any, where the non-PPSK device calls use Void.
     */
    @DELETE("network/api/v1/wifi/iot_ppsk_device/{device_id}")
    fun deleteIotPpskDevice(@Path("device_id") deviceId: String): Observable<JsonResult<Any>>

    @PATCH("network/api/v1/wifi/iot_ppsk_device/{device_id}")
    fun updateIotPpskDevice(
        @Path("device_id") deviceId: String,
        @Body updateData: UpdateIotDeviceParam
    ): Observable<JsonResult<Any>>

    @GET("network/api/v1/wifi/{wifi_id}/iot_ppsk")
    fun getIotPpskInfo(@Path("wifi_id") wifiId: String): Observable<JsonResult<IotPPskInfoBean>>

    /**
     * Both ids are path segments; ppskId fills {key_id}.
     */
    @GET("network/api/v1/wifi/{wifi_id}/key/{key_id}/ppsk_device")
    fun getPpskDevice(
        @Path("wifi_id") wifiId: String,
        @Path("key_id") ppskId: String
    ): Observable<JsonResult<IotPPskDeviceBean>>

    /**
     * Uses the location prefix rather than network; the string is sent as with_service_of_types.
     */
    @GET("location/api/v1/device")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getHostDevices(@Query("with_service_of_types") hasImHost: String): Observable<JsonResult<List<HostDeviceParam>>>

    /**
     * The worker_id argument fills the {vpn_id} segment; the order of the two annotations does not
     * matter to Retrofit.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @PATCH("network/api/v1/vpn/{vpn_id}")
    fun updateVpn(
        @Path("vpn_id") worker_id: String,
        @Body workerParam: UpdateVpnParam
    ): Observable<JsonResult<Void>>

    /**
     * Same path as getWorkerWifiSites, written here by PUT.
     */
    @PUT("network/api/v1/worker/{worker_id}/wifi_sites")
    fun updateWorkerWifiSites(
        @Path("worker_id") workerId: String,
        @Body param: UpdateUsersWifiParam
    ): Observable<JsonResult<String>>

    @PUT("network/api/v1/worker/{worker_id}/vpn")
    fun updateUserVpns(
        @Path("worker_id") workerId: String,
        @Body param: UpdateUsersVpnParam
    ): Observable<JsonResult<String>>

    @GET("network/api/v1/worker/{worker_id}/wifi_sites")
    fun getWorkerWifiSites(
        @Path("worker_id") workerId: String
    ): Observable<JsonResult<List<WifiInfo>>>

    /**
     * No path parameter, so every target detail must travel in the UpdateUsersChannelParam body.
     */
    @PUT("network/api/v1/worker/channel")
    fun updateWorkerChannel(@Body data: UpdateUsersChannelParam): Observable<JsonResult<String>>

    /**
     * Sent as PUT despite the add name, reusing AddUsersToChannelParam for the body and sending
     * the marker header.
     */
    @PUT("network/api/v1/vpn/{vpn_id}/users")
    @Headers("header_mark_android_client_need_site_id:true")
    fun addVpnUsers(
        @Path("vpn_id") vpnId: String,
        @Body userNameList: List<AddUsersToChannelParam>
    ): Observable<JsonResult<Void>>
}
