/*
 * Declares the HTTP endpoints for permission groups and their members and items, door policies,
 * holiday groups and schedules, for Retrofit to turn into an implementation. Each method returns
 * an RxJava Observable of a JsonResult or JsonPageResult envelope, so with Retrofit's RxJava
 * adapter no request goes out until something subscribes, and each subscription sends its own
 * request. Retrofit places Path and Query values into the URL, and Body parameters are serialized
 * by the converter the Retrofit instance is built with. Most paths have no leading slash and
 * resolve under the base URL's path.
 */
package com.privovio.policy.permission

import com.privovio.data.models.Id
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UniqueId
import com.privovio.data.models.permission.AddOrUpdateHolidayGroupParam
import com.privovio.data.models.permission.AddOrUpdatePermissionGroupParam
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.DoorPolicy
import com.privovio.data.models.permission.DoorPolicyParams
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.LocationPermissionGroup
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.permission.PermissionGroupDetail
import com.privovio.data.models.permission.PermissionGroupItem
import com.privovio.data.models.permission.PermissionUserToDelete
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.permission.UpdatePermissionGroupOfWorkerParam
import com.privovio.data.models.permission.UsersRevision
import com.privovio.data.models.user.WorkerPermissionGroup
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Some methods carry the static header header_mark_android_client_need_site_id:true and others do
 * not; getPermissionGroupSimpleListBySite and getPermissionGroupSimpleList hit the same path and
 * differ only in that header. deleteUsersFromGroup uses HTTP with hasBody because Retrofit's
 * DELETE annotation does not allow a request body, and its path starts with a slash, so it
 * resolves from the host root rather than under the base URL's path. In
 * getPermissionGroupDetailList the parameter named pageable fills page_size. getScheduleList takes
 * paging queries but is typed as JsonResult rather than JsonPageResult.
 */
interface PermissionApi {

    /**
     * 【用户管理】获取单个用户的权限组
     */
    @GET("permission/api/v1/permission/group/of_worker/{worker_id}")
    fun getPermissionGroupOfWorker(
        @Path("worker_id") workId: String,
        @Query("permission_type") permissionType: String
    ): Observable<JsonResult<WorkerPermissionGroup>>

    /**
     * 【权限管理】获取权限组列表
     */
    @GET("permission/api/v1/permission/group/simple_list")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getPermissionGroupSimpleListBySite(
        @Query("permission_type") permissionType: String,
        @Query("permission_name") permissionName: String
    ): Observable<JsonPageResult<List<PermissionGroup>>>

    /**
     * 【权限管理】获取权限组列表（permission_type & pageable）
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("permission/api/v1/permission/group/detail_list")
    fun getPermissionGroupDetailList(
        @Query("permission_type") permissionType: String,
        @Query("page_size") pageable: Int,
        @Query("page_num") page: Int
    ): Observable<JsonPageResult<List<PermissionGroup>>>

    /**
     * 【权限管理】获取权限组列表
     */
    @GET("permission/api/v1/permission/group/simple_list")
    fun getPermissionGroupSimpleList(
        @Query("permission_type") permissionType: String,
        @Query("permission_name") permissionName: String
    ): Observable<JsonPageResult<List<PermissionGroup>>>

    /**
     * 【权限管理】获取权限组详情
     */
    @GET("permission/api/v1/permission/group/{unique_id}")
    fun getPermissionGroupDetail(
        @Path("unique_id") uniqueId: String,
        @Query("format") format: String
    ): Observable<JsonResult<PermissionGroupDetail>>

    /**
     * 【权限管理】获取VPN权限详情
     */
    @GET("eot/api/permission/group/detail_of_vpn/{uum_agent_id}")
    fun getPermissionGroupDetailOfVpn(
        @Path("uum_agent_id") uumId: String,
        @Query("format") format: String
    ): Observable<JsonResult<PermissionGroupDetail>>

    /**
     * 【权限管理】修改权限组
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @PUT("permission/api/v1/permission/group/{unique_id}")
    fun updatePermissionGroup(
        @Path("unique_id") id: String,
        @Body param: AddOrUpdatePermissionGroupParam
    ): Observable<JsonResult<UsersRevision>>

    /**
     * 【权限管理】添加权限组
     */
    @POST("permission/api/v1/permission/group/")
    fun addPermissionGroup(@Body param: AddOrUpdatePermissionGroupParam): Observable<JsonResult<Id>>

    /**
     * 【权限管理】给权限组列表用户权限
     */
    @PUT("permission/api/v1/permission/group/{unique_id}/assign_user")
    @Headers("header_mark_android_client_need_site_id:true")
    fun assignUsersToPermissionGroup(
        @Path("unique_id") id: String,
        @Body param: AddOrUpdatePermissionGroupParam
    ): Observable<JsonResult<UsersRevision>>

    /**
     * 【权限管理】删除权限组
     */
    @DELETE("permission/api/v1/permission/group/{unique_id}")
    fun deletePermissionGroup(
        @Path("unique_id") id: String
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】获取一个权限组的成员
     */
    @GET("permission/api/v1/permission/users_of_group/{unique_id}")
    fun getUsersOfGroup(
        @Path("unique_id") id: String,
        @Query("format") format: String
    ): Observable<JsonResult<PermissionUsers>>

    /**
     * 【权限管理】删除权限组的用户
     */
    @HTTP(method = "DELETE", path = "/permission/api/v1/permission/users_of_group", hasBody = true)
    fun deleteUsersFromGroup(
        @Query("unique_id") targetAuthorityGroup: String,
        @Body users: List<PermissionUserToDelete>
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】获取一个权限组的门禁、车场
     */
    @GET("permission/api/v1/permission/items_of_group/{unique_id}")
    fun getPermissionGroupItems(
        @Path("unique_id") id: String,
        @Query("page_size") pageSize: Int,
        @Query("page_num") pageNum: Int
    ): Observable<JsonPageResult<ArrayList<PermissionGroupItem>>>

    /**
     * 【权限管理】获取一个权限组指定区域内的门禁、车场
     */
    @GET("permission/api/v1/permission/group/for_location/{location_id}")
    fun getPermissionGroupForLocation(
        @Path("location_id") locationId: String,
        @Query("permission_type") permissionType: String
    ): Observable<JsonResult<LocationPermissionGroup>>

    /**
     * 【用户管理】更新单用户权限信息
     */
    @PUT("permission/api/v1/permission/group/of_worker/{worker_id}")
    fun updatePermissionGroupOfWorker(
        @Path("worker_id") workId: String,
        @Body bodyData: UpdatePermissionGroupOfWorkerParam
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】获取权限组的门禁通行策略
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("door-access/api/v1/permission/door_policy/{unique_id}")
    fun getDoorPolicy(
        @Path("unique_id") id: String
    ): Observable<JsonResult<DoorPolicy>>

    /**
     * 【权限管理】更新权限组的门禁通行策略
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @PUT("door-access/api/v1/permission/door_policy/{unique_id}")
    fun updateDoorPolicy(
        @Path("unique_id") id: String,
        @Body params: DoorPolicyParams
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】获取特殊日期设置
     */
    @GET("permission/api/v1/holiday_group/system_holiday/{id}")
    fun getSystemHolidays(
        @Path("id") id: String
    ): Observable<JsonResult<List<Holiday>>>

    /**
     * 【权限管理】获取日期详情
     */
    @GET("permission/api/v1/holiday_group/{id}")
    fun getHolidayGroupDetail(
        @Path("id") id: String
    ): Observable<JsonResult<HolidayGroupDetail>>

    /**
     * 【权限管理】获取日历
     */
    @GET("permission/api/v1/holiday_group/calendar")
    fun getHolidayCalendar(): Observable<JsonResult<ArrayList<String>>>

    /**
     * 【权限管理】更新日期详情
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @PUT("permission/api/v1/holiday_group/{id}")
    fun updateHolidayGroup(
        @Path("id") id: String,
        @Body param: AddOrUpdateHolidayGroupParam
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】删除日期详情
     */
    @DELETE("permission/api/v1/holiday_group/{id}")
    fun deleteHolidayGroup(
        @Path("id") id: String
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】添加日期
     */
    @POST("permission/api/v1/holiday_group")
    fun addHolidayGroup(
        @Body param: AddOrUpdateHolidayGroupParam
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】获取日期列表
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("permission/api/v1/holiday_group")
    fun getHolidayGroupList(
        @Query("page_size") pageSize: Int,
        @Query("page_num") pageNum: Int
    ): Observable<JsonPageResult<List<HolidayGroup>>>

    /**
     * 【权限管理】获取计划列表
     */
    @GET("permission/api/v1/schedule")
    @Headers("header_mark_android_client_need_site_id:true")
    fun getScheduleList(
        @Query("page_size") pageSize: Int,
        @Query("page_num") pageNum: Int
    ): Observable<JsonResult<List<Schedule>>>

    /**
     * 【权限管理】获取计划详情
     */
    @GET("permission/api/v1/schedule/{id}")
    fun getScheduleDetail(
        @Path("id") id: String
    ): Observable<JsonResult<ScheduleDetail>>

    /**
     * 【权限管理】删除计划
     */
    @DELETE("permission/api/v1/schedule/{id}")
    fun deleteSchedule(
        @Path("id") id: String
    ): Observable<JsonResult<Void>>

    /**
     * 【权限管理】更新计划
     */
    @PUT("permission/api/v1/schedule/{id}")
    @Headers("header_mark_android_client_need_site_id:true")
    fun updateSchedule(
        @Path("id") id: String,
        @Body param: AddOrUpdateScheduleParam
    ): Observable<JsonResult<UniqueId>>

    /**
     * 【权限管理】添加计划
     */
    @POST("permission/api/v1/schedule")
    fun addSchedule(
        @Body param: AddOrUpdateScheduleParam
    ): Observable<JsonResult<UniqueId>>
}
