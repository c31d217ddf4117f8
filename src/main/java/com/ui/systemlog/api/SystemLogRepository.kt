/*
 * Thin layer over SystemLogApi that passes each call through unchanged, except that it chooses
 * between site-filtered and unfiltered endpoints for topics and logs and fixes the type parameter
 * for user logs. The api field is lateinit and must be assigned before any method is called, or
 * the first call throws UninitializedPropertyAccessException.
 */
package com.ui.systemlog.api

import com.privovio.basebusiness.permission3.SessionManager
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
import javax.inject.Inject
import io.reactivex.Observable

class SystemLogRepository @Inject constructor() {
    
      lateinit var api: SystemLogApi
    
      lateinit var requestHelper: SessionManager

    fun getLimits(): Observable<JsonResult<List<LimitData>>> {
        return api.getLimits()
    }

    fun getSimpleSiteReport(condition: MetricsRequestBody): Observable<JsonResult<SimpleSiteReportBean>> {
        return api.getSimpleSiteReport(condition)
    }

    /**
     * Only the exact string "TYPE_ALL" selects the unfiltered endpoint; any other value, including
     * an empty one, goes to getTopicsBySite, unlike getLogs, which also treats null or empty as
     * all sites.
     */
    fun getTopics(site_id: String): Observable<JsonResult<List<TopicData>>> {
        return if (site_id == "TYPE_ALL") {
            api.getTopics()
        } else {
            api.getTopicsBySite(site_id)
        }
    }

    fun getWorkspaceActivities(condition: MetricsRequestBody): Observable<JsonResult<WorkspaceMetricsActivitiesBean>> {
        return api.getWorkspaceActivities(condition)
    }

    fun getWorkspaceCounts(condition: MetricsRequestBody): Observable<JsonResult<WorkspaceCountMetricsBean>> {
        return api.getWorkspaceCounts(condition)
    }

    fun getSiteReports(condition: MetricsRequestBody): Observable<JsonResult<List<SiteReportBean>>> {
        return api.getSiteReports(condition)
    }

    fun getWorkspaceUsersCount(condition: MetricsRequestBody): Observable<JsonResult<WorkspaceUsersCountMetricsBean>> {
        return api.getWorkspaceUsersCount(condition)
    }

    /**
     * A caller may pass an empty site id to get unfiltered logs, for example pageNum 1, pageSize
     * 20 with "", or null, as with all sites chosen.
     */
    fun getLogs(
        pageNum: Int,
        pageSize: Int,
        condition: SearchCondition,
        site_id: String?
    ): Observable<JsonPageResult<LogData>> {
        // A null, empty or "TYPE_ALL" site id queries the logs without a site filter
        return if (!site_id.isNullOrEmpty() && site_id != "TYPE_ALL") {
            // Smart cast: site_id is non-null here because isNullOrEmpty returned false.
            api.getLogsBySite(pageNum, pageSize, condition, site_id)
        } else {
            api.getLogs(pageNum, pageSize, condition)
        }
    }

    /**
     * Passes the condition straight through; the site flag header comes from the api declaration.
     */
    fun countLogs(condition: SearchLogCondition): Observable<JsonPageResult<LogData>> {
        return api.countLogs(condition)
    }

    fun getLogsByUser(
        pageNum: Int,
        pageSize: Int,
        userId: String,
        condition: SearchCondition
    ): Observable<JsonPageResult<LogData>> {
        // The type query is fixed to "user", so callers supply only the user id; for example
        // pageNum 2, pageSize 20 and userId "u1" post to the logs path with page_num 2, page_size
        // 20, type user and user_id u1 plus the condition body.
        return api.getLogsByUser(pageNum, pageSize, "user", userId, condition)
    }
}
