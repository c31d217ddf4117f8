/*
 * Declares the Retrofit endpoints for buildings, floors, doors, devices, site admins, feedback and
 * map lookups, each returning an RxJava Observable whose request is sent on subscription. Most
 * responses are wrapped in JsonResult, while the feedback and RPC calls return the raw
 * ResponseBody for the caller to read. Methods with the header_mark_android_client_need_site_id
 * header take no site_id parameter of their own, while a few others pass site_id or an agent id as
 * query parameters.
 */
package com.ui.location.data

import com.privovio.data.models.JsonResult
import com.privovio.data.models.UpdateNameParam
import com.privovio.data.models.building.DoorGuardResult
import com.privovio.data.models.building.UpdateDoorGuardParam
import com.privovio.data.models.da.AddLocationParam
import com.privovio.data.models.da.AddSiteParam
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.BuildingFloorDoors
import com.privovio.data.models.da.Door
import com.privovio.data.models.da.EditSiteAdminParam
import com.privovio.data.models.da.EditSiteAdminResult
import com.privovio.data.models.da.EditSiteParam
import com.privovio.data.models.da.Floor
import com.privovio.data.models.device.DeviceInfo
import com.privovio.data.models.space.DeviceDpsInfo
import com.privovio.data.models.space.MapBoxLocationParam
import com.privovio.data.models.user.SiteAdmin
import com.privovio.proto.models.DeviceFeedback
import com.privovio.proto.models.DoorFeedback
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LocationApi {

    /**
     * Same path as getBuildingPage but without paging parameters.
     */
    @GET("agent-mgr/api/v1/location/building/list")
    fun getBuildings(): Observable<JsonResult<List<Building>>>

    /**
     * Retrofit sends the arguments as page_size and page_num. For example, getBuildingPage(20, 2)
     * requests ?page_size=20&page_num=2.
     */
    @GET("agent-mgr/api/v1/location/building/list")
    fun getBuildingPage(@Query("page_size") pageSize: Int, @Query("page_num") pageNo: Int): Observable<JsonResult<List<Building>>>

    /**
     * This path has three variants: this one adds only the marker header, and the next two pass
     * site_id or company_id explicitly.
     */
    @GET("agent-mgr/api/v1/location/building/building_floor_list")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getBuildingFloorList(): Observable<JsonResult<List<Building>>>

    /**
     * Retrofit omits a query parameter whose value is null, so a null siteId sends the request
     * with no site_id at all.
     */
    @GET("agent-mgr/api/v1/location/building/building_floor_list")
    fun getBuildingFloorListBySite(@Query("site_id") siteId: String?): Observable<JsonResult<List<Building>>>

    @GET("agent-mgr/api/v1/location/building/building_floor_list")
    fun getBuildingFloorListByCompany(@Query("company_id") companyId: String): Observable<JsonResult<List<Building>>>

    /**
     * Returns the same Building list type as the building calls, but from the free_location path,
     * with only the marker header as input.
     */
    @GET("agent-mgr/api/v1/free_location/user_info_location")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getUserInfoLocation(): Observable<JsonResult<List<Building>>>

    /**
     * buildingId is non-null, so building_id is always present in the query.
     */
    @GET("agent-mgr/api/v1/location/building/floor_list")
    fun getFloorList(@Query("building_id") buildingId: String): Observable<JsonResult<List<Floor>>>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException, so locationId must be
     * non-null despite its type. The data list inside the result may itself be null.
     */
    @GET("door-access/api/v1/device/location/{location_id}")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getDevicesByLocation(@Path("location_id") locationId: String?): Observable<JsonResult<List<DeviceInfo>?>>

    /**
     * Returns one BuildingFloorDoors object and sends neither the marker header nor any parameter.
     */
    @GET("door-access/api/v1/location/building_floor_doors")
    fun getBuildingFloorDoors(): Observable<JsonResult<BuildingFloorDoors>>

    /**
     * 获取门的管理员列表
     */
    @GET("door-access/api/v1/location/door/admin_user/{door_id}")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getDoorAdminUsers(@Path("door_id") doorId: String?):
            Observable<JsonResult<List<DoorGuardResult>>>

    /**
     * 增加门的管理员
     */
    @POST("door-access/api/v1/location/door/admin_user")
    @Headers("header_mark_android_client_need_site_id:true")
    fun addDoorAdminUser(@Body body: UpdateDoorGuardParam):
            Observable<JsonResult<List<DoorGuardResult>>>

    /**
     * 删除门的管理员
     */
    @HTTP(method = "DELETE", path = "/door-access/api/v1/location/door/admin_user", hasBody = true)
    @Headers("header_mark_android_client_need_site_id:true")
    fun deleteDoorAdminUser(@Body body: UpdateDoorGuardParam):
            Observable<JsonResult<List<DoorGuardResult>>>

    /**
     * Shares its path with sendDoorFeedback, and only the body type differs. A null agentId or
     * siteId is left out of the query string.
     */
    @POST("door-access/api/v1/device/feedback_by_location")
    fun sendDeviceFeedback(
            @Body feedback: DeviceFeedback,
            @Query("agent_id") agentId: String?,
            @Query("site_id") siteId: String?
    ): Observable<ResponseBody>

    @POST("door-access/api/v1/device/feedback_by_location")
    fun sendDoorFeedback(
            @Body feedback: DoorFeedback,
            @Query("agent_id") agentId: String?,
            @Query("site_id") siteId: String?
    ): Observable<ResponseBody>

    /**
     * timeout is a non-null Int, so it is always sent, while a null agentId drops uum_agent_id.
     * The RequestBody is sent as the caller built it.
     */
    @POST("agent-mgr/api/v1/rpc/feedback")
    @Headers("header_mark_android_client_need_site_id:true")
    fun sendRpcFeedback(
            @Query("uum_agent_id") agentId: String?,
            @Body body: RequestBody,
            @Query("timeout") timeout: Int
    ): Observable<ResponseBody>

    /**
     * Uses the same uum_agent_id and timeout query pair as sendRpcFeedback but sends no body.
     */
    @POST("agent-mgr/api/v1/rpc/update_data_version")
    @Headers("header_mark_android_client_need_site_id:true")
    fun updateDataVersion(
            @Query("uum_agent_id") agentId: String?,
            @Query("timeout") timeout: Int
    ): Observable<ResponseBody>

    /**
     * Site-admin calls take site data as non-null arguments and live under eot/api rather than
     * agent-mgr or door-access.
     */
    @GET("eot/api/site/admin/list")
    fun getSiteAdmins(@Query("site_id") siteId: String): Observable<JsonResult<List<SiteAdmin>>>

    @POST("eot/api/site/admin")
    fun editSiteAdmin(@Body addSiteParam: EditSiteAdminParam): Observable<JsonResult<EditSiteAdminResult>>

    /**
     * Responds with a list of Building rather than a single item.
     */
    @POST("agent-mgr/api/v1/location/building/building_floor")
    fun addSite(@Body addSiteParam: AddSiteParam): Observable<JsonResult<List<Building>>>

    /**
     * Unlike addSite, it carries the marker header and responds with a single Door.
     */
    @POST("agent-mgr/api/v1/location/any")
    @Headers("header_mark_android_client_need_site_id:true")
    fun addLocation(@Body addLocationParam: AddLocationParam): Observable<JsonResult<Door>>

    /**
     * updateSite and updateLocation call the same location/any/{unique_id} path with different
     * bodies. Only updateLocation adds the marker header, and it expects no data back.
     */
    @PUT("agent-mgr/api/v1/location/any/{unique_id}")
    fun updateSite(@Path("unique_id") uniqueId: String, @Body addSiteParam: EditSiteParam): Observable<JsonResult<EditSiteParam>>

    @PUT("agent-mgr/api/v1/location/any/{unique_id}")
    @Headers("header_mark_android_client_need_site_id:true")
    fun updateLocation(@Path("unique_id") uniqueId: String, @Body param: UpdateNameParam): Observable<JsonResult<Void?>>

    /**
     * confirm_delete is sent as true or false; for example, deleteLocation(id, false) ends the URL
     * with ?confirm_delete=false.
     */
    @DELETE("agent-mgr/api/v1/location/any/{unique_id}")
    @Headers("header_mark_android_client_need_site_id:true")
    fun deleteLocation(@Path("unique_id") uniqueId: String, @Query("confirm_delete") confirmDelete: Boolean): Observable<JsonResult<Void?>>

    // The full request URL is supplied by the caller
    @GET
    @Headers("host_fix:ignore")
    fun getMapBoxLocation(@Url url: String): Observable<MapBoxLocationParam?>

    /**
     * Takes no arguments, so the marker header and the path are the only request inputs.
     */
    @GET("door-access/api/v1/device/dps")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getDeviceDps(): Observable<JsonResult<List<DeviceDpsInfo>>>
}
