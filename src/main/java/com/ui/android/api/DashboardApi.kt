/*
 * Declares the Retrofit endpoints behind the dashboard. They list devices by service type, check
 * and install device upgrades, delete an agent, manage the members of a service role, and fetch
 * announcements and a site's user counts over a date range. Every method returns an RxJava
 * Observable of JsonResult wrapping a typed payload, and DashboardRepository forwards to each one.
 * Most endpoints carry the header_mark_android_client_need_site_id header. getAnnouncements and
 * getSiteUserCount do not, and getSiteUserCount passes site_id as a query parameter itself.
 */
package com.ui.android.api

import com.privovio.data.models.JsonResult
import com.privovio.data.models.app.AnnouncementBean
import com.privovio.data.models.device.AddDeviceAdminParam
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.data.models.device.HostDeviceDeleteParam
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceUpgrade
import com.privovio.data.models.device.HostDeviceUpgradeParam
import com.privovio.data.models.log.SiteUserCount
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Dashboard API
 */
interface DashboardApi {

    /**
     * GET: 根据类型获取 devices
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("location/api/v1/device")
    fun getDevicesByServiceTypes(@Query("with_service_of_types") serviceType: String): Observable<JsonResult<MutableList<HostDeviceParam>>>

    /**
     * GET: 获取硬件最近版本升级信息
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/device/upgrade/last_version")
    fun getLastUpgradeVersion(@Query("device_id") deviceId: String, @Query("device_type") deviceType: String): Observable<JsonResult<HostDeviceUpgrade>>

    /**
     * GET: 获取公告列表
     */
    @GET("announcement/api/v1/global/anns")
    fun getAnnouncements(): Observable<JsonResult<AnnouncementBean>>

    /**
     * POST: 执行硬件升级
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @POST("door-access/api/v1/device/upgrade/version/install")
    fun installUpgradeVersion(@Body param: HostDeviceUpgradeParam): Observable<JsonResult<MutableList<HostDeviceUpgrade>>>

    @HTTP(method = "DELETE", path = "/agent-mgr/api/v1/agent/{device_id}", hasBody = true)
    @Headers("header_mark_android_client_need_site_id:true")
    fun deleteAgent(
        @Path("device_id") deviceId: String,
        @Body param: HostDeviceDeleteParam,
        @Query("confirm_delete") confirm_delete: Boolean
    ): Observable<JsonResult<Any>>

    /**
     * Sends the whole list of AddDeviceAdminParam in one request body, with service_id and
     * role_type substituted into the path.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @POST("location/api/v1/service/{service_id}/role/{role_type}/member")
    fun addRoleMembers(
        @Path("service_id") serviceId: String,
        @Path("role_type") roleType: String,
        @Body param: MutableList<AddDeviceAdminParam>
    ): Observable<JsonResult<String>>

    /**
     * Targets one member of the collection that addRoleMembers posts to, selected by user_id in
     * the path, with a single AddDeviceAdminParam body.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @PUT("location/api/v1/service/{service_id}/role/{role_type}/member/{user_id}")
    fun updateRoleMember(
        @Path("service_id") serviceId: String,
        @Path("role_type") roleType: String,
        @Path("user_id") user_id: String,
        @Body param: AddDeviceAdminParam
    ): Observable<JsonResult<String>>

    @DELETE("location/api/v1/service/{service_id}/role/{role_type}/member/{user_id}")
    @Headers("header_mark_android_client_need_site_id:true")
    fun removeRoleMember(
        @Path("service_id") serviceId: String,
        @Path("role_type") roleType: String,
        @Path("user_id") userId: String
    ): Observable<JsonResult<String>>

    /**
     * Reads that same member collection, typed as HostDeviceAdminParam rather than the
     * AddDeviceAdminParam used for writes.
     */
    @GET("location/api/v1/service/{service_id}/role/{role_type}/member")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getRoleMembers(
        @Path("service_id") serviceId: String,
        @Path("role_type") roleType: String
    ): Observable<JsonResult<MutableList<HostDeviceAdminParam>>>

    /**
     * 查询站点在指定日期范围内的用户统计信息接口
     */
    @GET("eot/api/statistics/site/date_range_users_count")
    fun getSiteUserCount(
        @Query("site_id") siteId: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Observable<JsonResult<SiteUserCount>>

}
