/*
 * Retrofit interface for the system log and insight report endpoints; each call returns an RxJava
 * Observable that emits the parsed JsonResult or JsonPageResult wrapper. Metric calls post a
 * MetricsRequestBody, while log queries put paging in query parameters and post a SearchCondition
 * body. Many calls carry header entries for connect, read and write timeouts and a flag asking for
 * the site id, set per method by the Headers annotation.
 */
package com.ui.systemlog.api

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LimitData
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.MetricsRequestBody
import com.privovio.data.models.log.SearchCondition
import com.privovio.data.models.log.SearchLogCondition
import com.privovio.data.models.log.SimpleSiteReportBean
import com.privovio.data.models.log.SiteReportBean
import com.privovio.data.models.log.TopicData
import com.privovio.data.models.log.WorkspaceCountMetricsBean
import com.privovio.data.models.log.WorkspaceMetricsActivitiesBean
import com.privovio.data.models.log.WorkspaceUsersCountMetricsBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SystemLogApi {

    /**
     * Takes no arguments and sends no extra headers.
     */
    @GET("eot/api/user/company/plan/limits")
    fun getLimits(): Observable<JsonResult<List<LimitData>>>

    /**
     * Unlike the ceo_insight report calls, this one also carries the site id flag header.
     */
    @POST("report/api/v1/site_insight/metrics")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000", "header_mark_android_client_need_site_id:true")
    fun getSimpleSiteReport(@retrofit2.http.Body requestBody: MetricsRequestBody): Observable<JsonResult<SimpleSiteReportBean>>

    /**
     * Both topic calls hit the same path with the same headers; this one adds site_id as a query
     * parameter, while the next sends no query at all.
     */
    @GET("systemlog/api/v1/topics")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000", "header_mark_android_client_need_site_id:true")
    fun getTopicsBySite(@Query("site_id") siteId: String): Observable<JsonResult<List<TopicData>>>

    @GET("systemlog/api/v1/topics")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000", "header_mark_android_client_need_site_id:true")
    fun getTopics(): Observable<JsonResult<List<TopicData>>>

    /**
     * The four ceo_insight calls share the timeout headers but omit the site id flag, and differ
     * only in path and result type.
     */
    @POST("report/api/v1/ceo_insight/metrics/activities")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun getWorkspaceActivities(@retrofit2.http.Body requestBody: MetricsRequestBody): Observable<JsonResult<WorkspaceMetricsActivitiesBean>>

    @POST("report/api/v1/ceo_insight/metrics/counts")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun getWorkspaceCounts(@retrofit2.http.Body requestBody: MetricsRequestBody): Observable<JsonResult<WorkspaceCountMetricsBean>>

    @POST("report/api/v1/ceo_insight/metrics/sites")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun getSiteReports(@retrofit2.http.Body requestBody: MetricsRequestBody): Observable<JsonResult<List<SiteReportBean>>>

    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    @POST("report/api/v1/ceo_insight/metrics/users")
    fun getWorkspaceUsersCount(@retrofit2.http.Body requestBody: MetricsRequestBody): Observable<JsonResult<WorkspaceUsersCountMetricsBean>>

    /**
     * All three log queries post to the same path with no extra headers; they differ only in the
     * query parameters added: site_id here, none in getLogs, and type plus user_id in
     * getLogsByUser.
     */
    @POST("systemlog/api/v1/logs")
    fun getLogsBySite(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @retrofit2.http.Body condition: SearchCondition,
        @Query("site_id") siteId: String
    ): Observable<JsonPageResult<LogData>>

    @POST("systemlog/api/v1/logs")
    fun getLogs(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @retrofit2.http.Body condition: SearchCondition
    ): Observable<JsonPageResult<LogData>>

    @POST("systemlog/api/v1/logs")
    fun getLogsByUser(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: String,
        @Query("user_id") userId: String,
        @retrofit2.http.Body condition: SearchCondition
    ): Observable<JsonPageResult<LogData>>

    /**
     * Posts a SearchLogCondition rather than a SearchCondition yet still returns a page result of
     * LogData, and carries only the site id flag header without timeouts.
     */
    @POST("systemlog/api/v1/logs/count")
    @Headers("header_mark_android_client_need_site_id:true")
    fun countLogs(@retrofit2.http.Body condition: SearchLogCondition): Observable<JsonPageResult<LogData>>
}
