/*
 * Declares the identity-provider app-management HTTP API as a Retrofit interface, which Retrofit
 * implements at runtime. Endpoints cover listing apps, reading templates and SAML configuration,
 * and assigning or unassigning users and groups. Each call returns an RxJava Observable that wraps
 * the server reply in JsonResult, or in JsonPageResult for paged lists. Paths have no leading
 * slash, so they resolve against the base URL that Retrofit is configured with.
 */
package com.privovio.application.api

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.AppConfig
import com.privovio.data.models.idp.AppRoleContainer
import com.privovio.data.models.idp.AppTemplate
import com.privovio.data.models.idp.Application
import com.privovio.data.models.idp.AssignGroupParam
import com.privovio.data.models.idp.AssignResponse
import com.privovio.data.models.idp.AssignUserParam
import com.privovio.data.models.idp.AssignedOrganization
import com.privovio.data.models.idp.AssignedUser
import com.privovio.data.models.idp.UnassignedUser
import com.privovio.data.models.idp.UpdateGroupParam

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppService {


    @POST("idp/api/v1/app/assign_apps")
    fun assignApps(@Body user: List<@JvmSuppressWildcards AssignUserParam>): Observable<JsonResult<Any>>

    @GET("idp/api/v1/app/info/list")
    fun listAppInfo(@Query("status") status: Int): Observable<JsonResult<List<Application>>>


    /**
     * A Void type means the payload of the reply is not read, and callers only see the JsonResult
     * wrapper.
     */
    @POST("idp/api/v1/app/un_assign_user")
    fun unassignUser(@Body user: AssignUserParam): Observable<JsonResult<Void>>

    @GET("idp/api/v1/user/app/list")
    fun listUserApps(@Query("worker_id") workerId: String): Observable<JsonResult<List<Application>>>

    @POST("idp/api/v1/app/edit_group")
    fun editGroup(@Body body: UpdateGroupParam): Observable<JsonResult<String>>

    /**
     * appId is substituted into the {app_id} segment of the URL instead of being sent as a query.
     */
    @GET("idp/api/v1/store/template/{app_id}")
    fun getTemplate(@Path("app_id") appId: String): Observable<JsonResult<AppTemplate>>


    @GET("idp/api/v1/app/assign_user/extra_info")
    fun getAssignUserExtraInfo(@Query("app_id") appId: String): Observable<JsonResult<AppRoleContainer>>

    /**
     * page_num and page_size are passed straight through, and the paging details come back in
     * JsonPageResult. The same pattern holds for the other paged lists.
     */
    @GET("idp/api/v1/app/assigned_department")
    fun getAssignedDepartments(
            @Query("app_id") appId: String,
            @Query("page_num") pageNum: Int,
            @Query("page_size") pageSize: Int
    ): Observable<JsonPageResult<List<AssignedOrganization>>>

    @GET("idp/api/v1/app/user_application_list")
    fun getUserApplications(): Observable<JsonResult<List<Application>>>

    @GET("idp/api/v1/app/saml_conf/detail/{app_id}")
    fun getSamlConfig(@Path("app_id") appId: String): Observable<JsonResult<AppConfig>>

    /**
     * key is sent as a query alongside the paging values.
     */
    @GET("idp/api/v1/app/unassigned_user_list")
    fun getUnassignedUsers(
            @Query("app_id") appId: String,
            @Query("key") key: String,
            @Query("page_num") pageNum: Int,
            @Query("page_size") pageSize: Int
    ): Observable<JsonPageResult<List<UnassignedUser>>>

    @GET("idp/api/v1/app/assigned_user")
    fun getAssignedUsers(
            @Query("app_id") appId: String,
            @Query("page_num") pageNum: Int,
            @Query("page_size") pageSize: Int
    ): Observable<JsonPageResult<List<AssignedUser>>>

    /**
     * The group in the body is assigned as a whole, not user by user. The reply carries a plain
     * string.
     */
    @POST("idp/api/v1/app/assign_by_group")
    fun assignByGroup(@Body body: AssignGroupParam): Observable<JsonResult<String>>

    @POST("idp/api/v1/app/un_assign_user_by_group")
    fun unassignByGroup(@Body body: AssignGroupParam): Observable<JsonResult<Void>>

    @POST("idp/api/v1/app/update_user_attribute")
    fun updateUserAttribute(@Body body: AssignUserParam): Observable<JsonResult<Void>>

    @POST("idp/api/v1/app/assign_user")
    fun assignUser(@Body body: AssignUserParam): Observable<JsonResult<AssignResponse>>


}
