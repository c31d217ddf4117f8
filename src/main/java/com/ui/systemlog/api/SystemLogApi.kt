package com.ui.systemlog.api

import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LimitData
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.MetricsRequestBody2
import com.privovio.data.models.log.SearchCondition2
import com.privovio.data.models.log.SearchLogCondition
import com.privovio.data.models.log.SimpleSiteReportBean
import com.privovio.data.models.log.SiteReportBean
import com.privovio.data.models.log.TopicData
import com.privovio.data.models.log.WorkspaceCountMetricsBean
import com.privovio.data.models.log.WorkspaceMetricsActivitiesBean
import com.privovio.data.models.log.WorkspaceUsersCountMetricsBean
import io.reactivex.Observable
import retrofit2.y.e_2
import retrofit2.y.i_2
import retrofit2.y.l_2
import retrofit2.y.q_2

interface SystemLogApi {

    /**
     * Plan limits are fetched without the site id header or extended timeouts.
     */
    @e_2("eot/api/user/company/plan/limits")
    fun getLimits(): Observable<JsonResult<List<LimitData>>>

    /**
     * Metrics and topic calls allow 60 seconds for connect, read and write; the header_mark entry
     * asks the client to add the current site id.
     */
    @l_2("report/api/v1/site_insight/metrics")
    @i_2("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000", "header_mark_android_client_need_site_id:true")
    fun getSimpleSiteReport(@retrofit2.y.a requestBody: MetricsRequestBody2): Observable<JsonResult<SimpleSiteReportBean>>

    /**
     * Same path as getTopics, with the site given as a site_id query parameter.
     */
    @e_2("systemlog/api/v1/topics")
    @i_2("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000", "header_mark_android_client_need_site_id:true")
    fun getTopicsBySite(@q_2("site_id") siteId: String): Observable<JsonResult<List<TopicData>>>

    @e_2("systemlog/api/v1/topics")
    @i_2("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000", "header_mark_android_client_need_site_id:true")
    fun getTopics(): Observable<JsonResult<List<TopicData>>>

    /**
     * Workspace-wide metrics carry the longer timeouts but no site id marker.
     */
    @l_2("report/api/v1/ceo_insight/metrics/activities")
    @i_2("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun getWorkspaceActivities(@retrofit2.y.a requestBody: MetricsRequestBody2): Observable<JsonResult<WorkspaceMetricsActivitiesBean>>

    @l_2("report/api/v1/ceo_insight/metrics/counts")
    @i_2("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun getWorkspaceCounts(@retrofit2.y.a requestBody: MetricsRequestBody2): Observable<JsonResult<WorkspaceCountMetricsBean>>

    @l_2("report/api/v1/ceo_insight/metrics/sites")
    @i_2("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun getSiteReports(@retrofit2.y.a requestBody: MetricsRequestBody2): Observable<JsonResult<List<SiteReportBean>>>

    @i_2("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    @l_2("report/api/v1/ceo_insight/metrics/users")
    fun getWorkspaceUsersCount(@retrofit2.y.a requestBody: MetricsRequestBody2): Observable<JsonResult<WorkspaceUsersCountMetricsBean>>

    /**
     * Log queries are posted with paging as query parameters and the search condition as the body.
     */
    @l_2("systemlog/api/v1/logs")
    fun getLogsBySite(
        @q_2("page_num") pageNum: Int,
        @q_2("page_size") pageSize: Int,
        @retrofit2.y.a condition: SearchCondition2,
        @q_2("site_id") siteId: String
    ): Observable<JsonPageResult<LogData>>

    @l_2("systemlog/api/v1/logs")
    fun getLogs(
        @q_2("page_num") pageNum: Int,
        @q_2("page_size") pageSize: Int,
        @retrofit2.y.a condition: SearchCondition2
    ): Observable<JsonPageResult<LogData>>

    /**
     * Log query filtered to one user through the type and user_id query parameters.
     */
    @l_2("systemlog/api/v1/logs")
    fun getLogsByUser(
        @q_2("page_num") pageNum: Int,
        @q_2("page_size") pageSize: Int,
        @q_2("type") type: String,
        @q_2("user_id") userId: String,
        @retrofit2.y.a condition: SearchCondition2
    ): Observable<JsonPageResult<LogData>>

    /**
     * The count call uses the site id marker without the longer timeouts, and returns a page
     * result.
     */
    @l_2("systemlog/api/v1/logs/count")
    @i_2("header_mark_android_client_need_site_id:true")
    fun countLogs(@retrofit2.y.a condition: SearchLogCondition): Observable<JsonPageResult<LogData>>
}
