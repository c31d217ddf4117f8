/*
 * Declares the Retrofit HTTP endpoints behind UserRepository, covering departments, department
 * membership, company workers, tags, invitations, plan limits, MFA factors, door-access data and
 * bulk lifecycle operations. Each method returns an RxJava Observable, and the request is sent
 * only when that Observable is subscribed. Responses come wrapped in JsonResult, in JsonPageResult
 * for paged lists, or in JsonResultWithRevision when the server also reports an organization
 * revision. Several methods hit the same company_worker/simple_list path with different query
 * sets. Retrofit leaves out any @Query whose value is null, so every nullable parameter here acts
 * as an optional filter.
 */
package com.privovio.user.api

import com.privovio.data.models.IdsParam
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.JsonResultWithRevision
import com.privovio.data.models.account.AddUserParam
import com.privovio.data.models.account.AddUserResult
import com.privovio.data.models.account.SendActiveEmailParam
import com.privovio.data.models.device.UserDeviceBean
import com.privovio.data.models.permission.UpdateDepartmentInfoParams
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentMemberParams
import com.privovio.data.models.user.DepartmentWithRevision
import com.privovio.data.models.user.InviteUserParam
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.StaffInfo
import com.privovio.data.models.user.UpdateUserInfoParam
import com.privovio.data.models.user.UpdateUserSiteParam
import com.privovio.data.models.user.UserGroupParam
import com.privovio.data.models.user.UserLifecycleOperationParam
import com.privovio.data.models.user.UserLifecycleOperationResult
import com.privovio.data.models.user.UserMfaInfoModel
import com.privovio.data.models.user.UserMfaInfoParam
import com.privovio.data.models.user.UserPlanLimit
import com.privovio.data.models.user.UserTags
import com.privovio.data.models.user.UserTagsParam
import com.privovio.data.models.user.WorkerData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PUT

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL it was built
 * with, including any path segments that base URL carries.
 */
interface UserApi {

    @POST("eot/api/user/department/add")
    fun addDepartment(@Body department: Department): Observable<JsonResult<Department>>

    /**
     * A null includeMember drops the include_member parameter, which leaves the choice to the
     * server's default.
     */
    @GET("eot/api/user/department/list")
    fun getDepartments(@Query("include_member") includeMember: Boolean?): Observable<JsonResult<List<Department>>>

    /**
     * UserRepository.getDepartments sends the last department revision it stored. It treats a
     * returned revision equal to the one sent as meaning nothing has changed.
     */
    @GET("eot/api/user/department/all")
    fun getAllDepartments(@Query("organization_revision") organizationRevision: String?,
                          @Query("include_deprovisioned") includeDeprovisioned: Boolean?) : Observable<JsonResult<DepartmentWithRevision>>

    /**
     * UserRepository.getFreeAllDepartments calls this with the revision kept in StaffPreference
     * rather than the one the session holds.
     */
    @GET("eot/api/user/department/free_all")
    fun getAllFreeDepartments(@Query("organization_revision") organizationRevision: String?) : Observable<JsonResult<DepartmentWithRevision>>

    @POST("eot/api/user/department/delete")
    fun deleteDepartment(@Query("department_id") departmentId: String): Observable<JsonResult<String>>

    /**
     * The new name travels as a query parameter, which Retrofit URL-encodes; it is not sent in a
     * body.
     */
    @POST("eot/api/user/department/update_name")
    fun updateDepartmentName(@Query("department_id") departmentId: String, @Query("name") name: String): Observable<JsonResult<Department>>

    @PUT("eot/api/user/department/update_info")
    fun updateDepartmentInfo(@Body params: UpdateDepartmentInfoParams): Observable<JsonResult<Void>>

    /**
     * Pages are chosen by page_num and page_size. UserRepository passes page first here but takes
     * perPage first in getDepartmentMember.
     */
    @GET("eot/api/user/department_member/list")
    fun getDepartmentMember(@Query("department_id") departmentId: String,
                            @Query("page_num") pageNum: Int,@Query("page_size") pageSize: Int) : Observable<JsonPageResult<List<StaffInfo>>>

    @POST("eot/api/user/department_member/delete")
    fun removeDepartmentMember(@Query("worker_id") workerId: String,
                               @Query("department_id") departmentId: String,): Observable<JsonResult<Void>>

    /**
     * The three headers carry 60000 under the connect, read and write timeout names.
     * UserRepository.getDepartmentStaff asks for page 1 with a page size of Int.MAX_VALUE
     * (2147483647) so that the whole unassigned list comes back at once.
     */
    @GET("eot/api/user/department_member/not_department")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun getUnassignedStaff(@Query("organization_revision") organizationRevision: String?,
                          @Query("page_size") pageSize: Int,
                          @Query("page_num") pageNum: Int,
                          @Query("department_id") departmentId: String?,
                           @Query("include_deprovisioned") includeDeprovisioned: Boolean?): Observable<JsonResultWithRevision<List<StaffInfo>>>


    /**
     * The department ids travel in the JSON body, while the worker and company ids go in the query
     * string.
     */
    @POST("eot/api/user/department_member/update_departments")
    fun updateMemberDepartments(@Body departmentIds: IdsParam,
                                @Query("worker_id") workerId: String,
                                @Query("company_id") departmentId: String): Observable<JsonResult<Void>>

    @POST("eot/api/user/department_member/batch_update")
    fun batchUpdateDepartmentMembers(@Body staffId: DepartmentMemberParams): Observable<JsonResult<Void>>

    /**
     * Mixes a query parameter with a body: the department id goes in the URL and the member ids
     * are serialized from IdsParam.
     */
    @POST("eot/api/user/department_member/batch/delete")
    fun deleteDepartmentMembers(@Query("department_id") departmentId: String, @Body idsParam : IdsParam): Observable<JsonResult<Void>>

    @POST("eot/api/user/department_member/batch/move")
    fun batchMoveDepartmentMembers(@Body params: UserGroupParam) : Observable<JsonResult<Void>>


    @GET("esm/api/v1/device/{userId}/list")
    fun getUserDevices(@Path("userId") userId: String): Observable<JsonResult<List<UserDeviceBean>>>

    /**
     * Kotlin tells this overload apart from the next one only by the trailing isAll parameter.
     * Both build the same URL, except that this one always sends is_all.
     */
    @GET("eot/api/user/company_worker/simple_list")
    fun getSimpleWorkerList(@Query("page_size") pageSize: Int,
                            @Query("page_num") pageNum: Int,
                            @Query("is_assign") isAssign: Boolean,
                            @Query("exclude_status") excludeStatus: String?,
                            @Query("is_all") isAll: Boolean): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    @GET("eot/api/user/company_worker/simple_list")
    fun getSimpleWorkerList(@Query("page_size") pageSize: Int,
                            @Query("page_num") pageNum: Int,
                            @Query("is_assign") isAssign: Boolean,
                            @Query("exclude_status") excludeStatus: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    /**
     * Same query set as the first overload, plus search. A null searchKey drops the search filter.
     */
    @GET("eot/api/user/company_worker/simple_list")
    fun getAllSimpleWorkers(@Query("page_size") pageSize: Int,
                            @Query("page_num") pageNum: Int,
                            @Query("search") searchKey: String?,
                            @Query("is_assign") isAssign: Boolean,
                            @Query("exclude_status") excludeStatus: String?,
                            @Query("is_all") isAll: Boolean): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    @GET("eot/api/user/company_worker/simple_list")
    fun searchSimpleWorkers(@Query("page_size") pageSize: Int,
                             @Query("page_num") pageNum: Int,
                             @Query("search") searchKey: String?,
                             @Query("is_assign") isAssign: Boolean,
                             @Query("exclude_status") excludeStatus: String?,): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    /**
     * Adds a marker header asking for the site id and is otherwise identical to the four-argument
     * getSimpleWorkerList. Its effect depends on whatever handles that header in the HTTP client.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("eot/api/user/company_worker/simple_list")
    fun getSimpleWorkerListWithSite(@Query("page_size") pageSize: Int,
                             @Query("page_num") pageNum: Int,
                             @Query("is_assign") isAssign: Boolean,
                             @Query("exclude_status") excludeStatus: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    /**
     * site_ids is a single string, sent exactly as the caller formats it. Null omits the site
     * filter.
     */
    @GET("eot/api/user/company_worker/simple_list")
    fun getSimpleWorkerListBySites(@Query("page_size") pageSize: Int,
                            @Query("page_num") pageNum: Int,
                            @Query("is_assign") isAssign: Boolean,
                            @Query("exclude_status") excludeStatus: String?,
                            @Query("site_ids") siteIds: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    @GET("eot/api/user/company_worker/simple_list")
    fun searchSimpleWorkersBySites(@Query("page_size") pageSize: Int,
                            @Query("page_num") pageNum: Int,
                            @Query("search") searchKey: String?,
                            @Query("is_assign") isAssign: Boolean,
                            @Query("exclude_status") excludeStatus: String?,
                            @Query("site_ids") siteIds: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    /**
     * Combines the site-id marker header with a search term.
     * UserRepository.searchSimpleWorkersByMode chooses it when perDepart is set and all is not.
     */
    @Headers("header_mark_android_client_need_site_id:true")
    @GET("eot/api/user/company_worker/simple_list")
    fun getAssignedSimpleWorkers(@Query("page_size") pageSize: Int,
                                  @Query("page_num") pageNum: Int,
                                  @Query("search") searchKey: String?,
                                  @Query("is_assign") isAssign: Boolean,
                                  @Query("exclude_status") excludeStatus: String?,): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    /**
     * Both search and status are non-null, so both parameters are always sent, even when empty.
     */
    @GET("eot/api/user/company_worker/simple_list")
    fun getSimpleWorkersByStatus(@Query("page_size") pageSize: Int,
                            @Query("page_num") pageNum: Int,
                            @Query("search") search: String,
                            @Query("status") status: String,): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    /**
     * Every parameter is nullable, so any filter the caller leaves null disappears from the URL. A
     * call with all nulls requests the bare list.
     */
    @GET("eot/api/user/company_worker/simple_list")
    fun searchSimpleWorkersWithFilters(@Query("search") searchKey: String?,
                                       @Query("page_size")pageSize: Int?,
                                       @Query("page_num") pageNum: Int?,
                                       @Query("is_assign") isAssign: Boolean?,
                                       @Query("exclude_status") excludeStatus: String?,
                                       @Query("is_all") isAll: Boolean?,
                                       @Query("include_role") includeRole: Boolean?,
                                       @Query("site_id") siteId: String?,
                                       ): Observable<JsonPageResult<List<SimpleWorkerInfo>>>

    @GET("eot/api/user/company_worker/info")
    fun getWorkerInfo(@Query("worker_id") workerId: String): Observable<JsonResult<CompanyWorkerInfo>>

    /**
     * The worker id is placed in the path and the changes go in the body, using PUT rather than
     * the POST the other worker calls use.
     */
    @PUT("eot/api/user/company_worker/{unique_id}")
    fun updateWorkerInfo(@Path("unique_id") workerId: String, @Body updateInfo: UpdateUserInfoParam): Observable<JsonResult<Void>>

    @DELETE("eot/api/user/role_worker/delete/{role_worker_id}")
    fun deleteRoleWorker(@Path("role_worker_id") roleWorkerId: String?): Observable<JsonResult<Void>>

    /**
     * A null keyword omits the filter and asks for the tag list without a keyword.
     */
    @GET("eot/api/user/company/tag/list")
    fun getUserTags(@Query("keyword")keyword: String?): Observable<JsonResult<List<UserTags>>>

    @POST("eot/api/user/directory/tags/{user_id}")
    fun updateUserTags(@Path("user_id") uid: String, @Body params: UserTagsParam?): Observable<JsonResult<Void>>

    /**
     * Both UserRepository.updateWorkerSite and UserRepository.updateUserSite send this same
     * request.
     */
    @POST("eot/api/user/company_worker/location/application/review")
    fun updateUserSite(@Body params: UpdateUserSiteParam?): Observable<JsonResult<Void>>

    //通过邮箱发送激活用户账号或者更新密码
    @POST("eot/api/user/company_manager/send_email")
    fun sendActiveEmail(@Body params: SendActiveEmailParam?): Observable<JsonResult<Any?>>

    /**
     * Result type is Void, so a caller can only check the JsonResult status fields, not any
     * returned content.
     */
    @POST("eot/api/user/company_worker/invite/add")
    fun inviteUser(@Body userParam: InviteUserParam?): Observable<JsonResult<Void>>

    /**
     * Unlike inviteUser, this returns an AddUserResult describing the created worker.
     */
    @POST("eot/api/user/company_manager/add_worker")
    fun addUserToCompany(@Body addParam: AddUserParam?): Observable<JsonResult<AddUserResult>>

    /**
     * limit_key picks which plan limit to check, and null omits it.
     */
    @GET("eot/api/user/company/plan/check_limits")
    fun getPlanLimitContent(@Query("limit_key") key: String?): Observable<JsonResult<UserPlanLimit>>

    /**
     * The mfa prefix targets a separate service path from the eot user endpoints. The company-wide
     * settings take no parameters.
     */
    @GET("mfa/api/v1/manager/company/settings")
    fun getMfaCompanySettings(): Observable<JsonResult<UserMfaInfoModel>>

    /**
     * Returns the same UserMfaInfoModel type as the company settings, but for one worker.
     */
    @GET("mfa/api/v1/manager/user/{worker_id}/mfa_factors")
    fun getUserMfaFactors(@Path("worker_id") workerId: String): Observable<JsonResult<UserMfaInfoModel>>

    /**
     * Targets the users collection path without an id, so the body must name the users being
     * changed.
     */
    @PUT("mfa/api/v1/manager/users/mfa_factors")
    fun updateUserMfaInfo(@Body modify: UserMfaInfoParam?): Observable<JsonResult<Void>>

    /**
     * Uses the door-access service prefix and returns a list of WorkerData for the worker whose id
     * is in the path.
     */
    @GET("door-access/api/v1/user_data/{worker_id}")
    fun getWorkerDoorData(@Path("worker_id") userId: String): Observable<JsonResult<List<WorkerData>>>

    /**
     * The operation string becomes a path segment, so each bulk lifecycle action is a separate URL
     * sharing one body type.
     */
    @POST("eot/api/user/lifecycle/bulk/{operation}")
    fun performLifecycleOperation(@Path("operation") operation: String, @Body params: UserLifecycleOperationParam): Observable<JsonResult<UserLifecycleOperationResult>>

}
