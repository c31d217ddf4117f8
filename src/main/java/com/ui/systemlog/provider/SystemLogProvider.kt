/*
 * Builds the log screens, searches and dashboard metrics behind LogApi, and creates the Epoxy
 * models those screens show. The fragment factories put a query-language filter string into
 * LogsFragment, LogsFilterFragment or LogFragmentFactory. The search methods build a request body
 * from SystemLogFormatter time bounds and the preference's checkedBuildingId, then hand it to the
 * repository. The metric methods each build a rolling window of about 24 hours on whole hours and
 * send named metrics in a MetricsRequestBody. The model factories set up chart or item models and
 * wrap the caller's optional listener, so a null listener just drops the events.
 */
package com.ui.systemlog.provider

import android.content.Context
import android.text.TextUtils
import app.logs.LogApi
import app.resources.BaseFragment
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.ui.capture.CaptureItemModel2
import com.ui.systemlog.ui.logs.LogsFragment
import com.ui.systemlog.ui.logs.SystemLogFormatter
import com.ui.systemlog.ui.logs.VisitorLogsItemModel
import com.ui.systemlog.ui.logs.VisitorLogsModel
import com.ui.systemlog.ui.logs.bottomsheet.LogFragmentFactory
import com.ui.systemlog.ui.logs.chart.ChartEventListener
import com.ui.systemlog.ui.logs.chart.ChartModel
import com.ui.systemlog.ui.logs.chart.LogsChartModel
import com.ui.systemlog.ui.logs.chart.LogsChartWithNumTabEpoxyModel
import com.ui.systemlog.ui.logs.chart.LogsChartWithNumTabModel
import com.ui.systemlog.ui.logs.filter.LogsFilterFragment
import com.ui.systemlog.ui.main.filter.SystemLogFragment
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.Door
import com.privovio.data.models.log.ImmutableSearchCondition
import com.privovio.data.models.log.LimitData
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.log.LogHit
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.log.MetricsRequestBody
import com.privovio.data.models.log.SearchLogCondition
import com.privovio.data.models.log.SimpleSiteReportBean
import com.privovio.data.models.log.SiteReportBean
import com.privovio.data.models.log.WorkspaceCountMetricsBean
import com.privovio.data.models.log.WorkspaceMetricsActivitiesBean
import com.privovio.data.models.log.WorkspaceUsersCountMetricsBean
import com.privovio.library.ui.base.ModelClickListener
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Calendar

class SystemLogProvider(val context: Context) : LogApi {

    /**
     * The repository and the preferences are each resolved from SystemLogComponentFactory once, at
     * construction; checkedBuildingId is read from the preferences on every request rather than
     * stored here.
     */
    private val systemLogRepository: SystemLogRepository = SystemLogComponentFactory.getComponent(context).router
    private val locationPreference = SystemLogComponentFactory.getComponent(context).preferences

    /**
     * Hourly bucket width shared by the metric requests; getWorkspaceUserCount passes "1 day"
     * instead.
     */
    private val bucketWidth = "1 hour"

    override fun getAccessLogFragment(): BaseFragment {
        // Matches either the door-unlock event key or the resource-open event key; the parentheses
        // keep the or-pair together if more clauses are appended.
        return LogsFragment.newInstanceWithFilter(4, "(event.type.unique_key eq \"access.door.unlock\" or event.type.unique_key eq \"resource.da.open\") ", true)
    }

    override fun getUsersLogFragment(): BaseFragment {
        return LogsFilterFragment.newInstance(2, "actor.type eq \"user\" or actor.type eq \"visitor\"", true, null)
    }

    override fun getNfcLogFragment(nfcUUID: String?, bleUUID: String?): BaseFragment {
        // Kotlin string templates turn a null bleUUID or nfcUUID into the text null inside the
        // quotes, so that clause then matches on that literal.
        return LogsFragment.newInstanceWithFilter(4, "(event.type.unique_key eq \"access.door.unlock\" or event.type.unique_key eq \"resource.da.open\") and (authentication.issuer sw \"$bleUUID\" or authentication.issuer sw \"$nfcUUID\") ", false)
    }

    override fun getUserDetailLogFragment(staffId: String?, userName: String?): BaseFragment {
        // A null staffId is embedded as the text null, in the same way.
        return LogsFragment.newInstanceForUser(3, "actor.id eq \"$staffId\" ", false, userName, staffId)
    }

    override fun getDoorLogFragment(door: Door): BaseFragment {
        return LogsFragment.newInstanceForDoor(door)
    }

    override fun getVisitorBottomSheetLogsFragment(staffId: String, isVisitor: Boolean, keycodeName: String?): BottomSheetDialogFragment {
        // Matches this visitor's door unlocks, or status updates that target the visitor's id,
        // minus the two time-up display messages; the whole expression is wrapped in parentheses
        // so the or binds inside it.
        val filter = "((event.type.unique_key eq \"access.door.unlock\" and actor.type eq \"visitor\" and actor.id eq \"$staffId\" ) or " +
                "(event.type.unique_key eq \"access.visitor.status.update\" and pr target(id eq \"$staffId\") " +
                "and event.display_message ne \"Visitor time up - No show\" and event.display_message ne \"Vistor time up\"))"
        // Full-screen mode follows isVisitor, and keycodeName becomes the sheet title.
        return LogFragmentFactory.newInstance(5, filter, isFullScreen = isVisitor, title = keycodeName)
    }

    fun getUserBottomSheetLogsFragment(userId: String?, userName: String?, isVisitor: Boolean, nfcUUID: String?): BottomSheetDialogFragment {
        // TextUtils.isEmpty is true for both null and "", so either one gives a bare sheet with no
        // filter and no query.
        if (TextUtils.isEmpty(userId)) {
            return BottomSheetDialogFragment()
        } else {
            // Limits the sheet to ACCESS-category events by this user.
            val filter = "actor.type eq \"user\" and actor.id eq \"$userId\" " +
                    "and event.type.category eq \"ACCESS\""
            return LogFragmentFactory.newInstance(3, filter, userName, isVisitor, nfcUUID, userId)
        }
    }

    override fun getSystemLogFragment(): BaseFragment {
        return SystemLogFragment()
    }

    /**
     * The window runs from the formatter's start for range up to now; the same range also chooses
     * the bucket-width label, and the building id is passed alongside the body.
     */
    override fun searchLogsByRange(page: Int, perPage: Int, range: Int, filter: String?): Observable<JsonPageResult<LogData>> {
        val body = ImmutableSearchCondition.builder()
            .since(SystemLogFormatter.getDateBeforeString(range))
            .until(SystemLogFormatter.getCurrentDateString())
            .timezone(SystemLogFormatter.getTimeZoneId(context))
            .bucket_width(SystemLogFormatter.getRangeIntervalLabel(range))
            .filter(filter)
            .build()
        return systemLogRepository.getLogs(page, perPage, body, locationPreference.checkedBuildingId)

    }

    override fun searchLogsForNfc(page: Int, perPage: Int, filter: String?): Observable<JsonPageResult<LogData>> {
        // Same request as searchLogsByRange with range fixed at 3.
        val body = ImmutableSearchCondition.builder()
                .since(SystemLogFormatter.getDateBeforeString(3))
                .until(SystemLogFormatter.getCurrentDateString())
                .timezone(SystemLogFormatter.getTimeZoneId(context))
                .bucket_width(SystemLogFormatter.getRangeIntervalLabel(3)).filter(filter).build()
        return systemLogRepository.getLogs(page, perPage, body, locationPreference.checkedBuildingId)
    }

    fun searchLogsMoreByRange(page: Int, perPage: Int, range: Int, filter: String?): Observable<JsonPageResult<LogData>> {
        // Differs from searchLogsByRange only in its bounds, which come from
        // getDateMoreBeforeString and getUntilCurrentDateString.
        val body = ImmutableSearchCondition.builder()
                .since(SystemLogFormatter.getDateMoreBeforeString(range))
                .until(SystemLogFormatter.getUntilCurrentDateString())
                .timezone(SystemLogFormatter.getTimeZoneId(context))
                .bucket_width(SystemLogFormatter.getRangeIntervalLabel(range))
                .filter(filter)
                .build()
        return systemLogRepository.getLogs(page, perPage, body, locationPreference.checkedBuildingId)
    }

    override fun getNetworkLogFragment(filter: String): BaseFragment {
        // The caller's filter is parenthesised so the site clause binds to all of it. If
        // checkedBuildingId is null, the literal text null is embedded in quotes.
        return LogsFragment.newInstanceWithFilter(6, "(" + filter + ") and event.type.site eq \"" + locationPreference.checkedBuildingId + "\"", true)
    }

    /**
     * Keyed by the hit id and bound to its source; a click ignores the clicked model and only
     * calls callback.onDone.
     */
    override fun getDoorLogModel(hit: LogHit, callback: LogApi.LogDoneListener): EpoxyModelWithHolder<*> {
        val model = VisitorLogsItemModel()
        model.setKey(hit.id)
        model.setLog(hit.source)
        model.setListener(object : ModelClickListener<VisitorLogsModel>() {
            override fun handleClick(model: VisitorLogsModel?) {
                callback.onDone()
            }
        })
        return model
    }

    override fun searchLogsCount(range: Int, filter: String?): Observable<JsonPageResult<LogData>> {
        // Unlike the paged searches, a null filter or a null building id becomes an empty string
        // here, and the count request carries no page or time-zone fields.
        val body = SearchLogCondition(filter
                ?: "", SystemLogFormatter.getDateBeforeString(range), SystemLogFormatter.getCurrentDateString(), site_id = locationPreference.checkedBuildingId
                ?: "")
        return systemLogRepository.countLogs(body)
    }

    fun getChartModel(logs: MutableList<LogEntryData>?, range: Int, hasNext: Boolean, isLoading: Boolean, isUserDetail: Boolean, linear: Boolean, timeZone: String, listener: LogApi.LogPageSelectListener?): EpoxyModel<*> {
        // All three chart factories give their model the same id string, "log chart".
        val model = ChartModel()
        model.setIdCharSequence("log chart")
        model.setLogRange(range)
        model.setLogs(logs)
        model.setTimeZone(timeZone)
        model.setHasNext(hasNext)
        model.setIsLoading(isLoading)
        model.setIsUserDetail(isUserDetail)
        model.setLinear(linear)
        // Clear and page-selection events go straight to the optional listener; with a null
        // listener they are dropped.
        model.setCallback(object : ChartEventListener.ChartEventCallback {
            override fun onClear() {
                listener?.onClear()
            }

            override fun onPageSelected(selectedPage: Int) {
                listener?.onPageSelected(selectedPage)
            }
        })
        return model
    }

    fun getRoundChartModel(logs: MutableList<LogEntryData>?, range: Int, isFirst: Boolean, isSelectLogType: Boolean, isLoading: Boolean, listener: LogApi.LogDoneListener?): EpoxyModel<*> {
        // The chart's single action is forwarded as onDone.
        val model = com.ui.systemlog.ui.logs.chart.RoundChartModel()
        model.setIdCharSequence("log chart")
        model.setLogRange(range)
        model.setLogs(logs)
        model.setIsFirst(isFirst)
        model.setIsSelectLogType(isSelectLogType)
        model.setIsLoading(isLoading)
        model.setCallback(object : LogsChartModel.ActionListener {
            override fun onAction() {
                listener?.onDone()
            }
        })
        return model
    }

    fun getCharWithNumModel(logs: MutableList<LogEntryData>?, countData: List<Int>?, logType: Int, range: Int, isFirst: Boolean, isLoading: Boolean, listener: LogApi.LogRangeListener?): EpoxyModel<*> {
        // countData is positional: index 0 users, 1 doors, 2 wifis, 3 apps. A null list yields
        // four zeros, but a non-null list must hold at least four entries: with [5, 2], get(2)
        // throws IndexOutOfBoundsException.
        val usersNum = countData?.get(0) ?: 0
        val doorsNum = countData?.get(1) ?: 0
        val wifisNum = countData?.get(2) ?: 0
        val appsNum = countData?.get(3) ?: 0
        val model = LogsChartWithNumTabModel()
        model.setIdCharSequence("log chart")
        model.setLogTypeRange(logType)
        model.setLogRange(range)
        model.setLogs(logs)
        model.setUsersNum(usersNum)
        model.setDoorsNum(doorsNum)
        model.setWifisNum(wifisNum)
        model.setAppsNum(appsNum)
        model.setIsFirst(isFirst)
        model.setIsLoading(isLoading)
        // A tab click hands both the item and the type to onRangeSelected unchanged.
        model.setCallback(object : LogsChartWithNumTabEpoxyModel.OnTabClickListener {
            override fun onTabClick(item: Int, type: Int) {
                listener?.onRangeSelected(item, type)
            }
        })
        return model
    }

    /**
     * Passes the repository's limits request straight through; nothing is stored here.
     */
    override fun setPlanSystemLogLimit(): Observable<JsonResult<List<LimitData>>> {
        return systemLogRepository.getLimits()
    }

    override fun getSiteMetricsData(): Observable<JsonResult<SimpleSiteReportBean>> {
        // The pattern fixes minutes and seconds to 00, so each bound is truncated to its hour and
        // ends with the ZZZZZ offset; it formats in the device's default time zone and locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00ZZZZZ")
        val toCalendar = Calendar.getInstance()
        // The upper bound is one hour ahead and the lower bound 23 hours back. At 14:37 that sends
        // from yesterday 15:00 to today 15:00, 24 hourly buckets that include the current partial
        // hour.
        toCalendar.add(Calendar.HOUR_OF_DAY, 1)
        val toDate = sdf.format(toCalendar.timeInMillis)
        val fromCalendar = Calendar.getInstance()
        fromCalendar.add(Calendar.HOUR_OF_DAY, -23)
        val fromDate = sdf.format(fromCalendar.timeInMillis)
        // Success and failure counts for site Wi-Fi, door unlocks and VPN, three pairs in all.
        val metricNames = arrayOf("site_wifi_connections_count", "site_door_unlocks_count", "site_vpn_connections_count", "failed_site_wifi_connections_count", "failed_site_door_unlocks_count", "failed_site_vpn_connections_count")
        // The time zone goes as a formatter label with isTimeZoneTA false, not as the zone id the
        // log searches use.
        val timeZone = SystemLogFormatter.getTimeZoneLabel(context, isTimeZoneTA = false)
        val body = MetricsRequestBody(metricNames, fromDate, toDate, bucketWidth, timeZone)
        return systemLogRepository.getSimpleSiteReport(body)
    }

    /**
     * Same window and bucket width as getSiteMetricsData, but with workspace-wide metric names
     * that add application logins.
     */
    override fun getWorkspaceMetricsCount(): Observable<JsonResult<WorkspaceCountMetricsBean>> {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00ZZZZZ")
        val toCalendar = Calendar.getInstance()
        toCalendar.add(Calendar.HOUR_OF_DAY, 1)
        val toDate = sdf.format(toCalendar.timeInMillis)
        val fromCalendar = Calendar.getInstance()
        fromCalendar.add(Calendar.HOUR_OF_DAY, -23)
        val fromDate = sdf.format(fromCalendar.timeInMillis)
        val metricNames = arrayOf("wifi_connections_count", "door_unlocks_count", "application_logins_count", "vpn_connections_count", "failed_wifi_connections_count", "failed_door_unlocks_count", "failed_application_logins_count", "failed_vpn_connections_count")
        val timeZone = SystemLogFormatter.getTimeZoneLabel(context, isTimeZoneTA = false)
        val body = MetricsRequestBody(metricNames, fromDate, toDate, bucketWidth, timeZone)
        return systemLogRepository.getWorkspaceCounts(body)
    }

    /**
     * The request body matches getWorkspaceMetricsCount exactly; only the repository endpoint
     * differs.
     */
    override fun getWorkspaceMetricsActivities(): Observable<JsonResult<WorkspaceMetricsActivitiesBean>> {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00ZZZZZ")
        val toCalendar = Calendar.getInstance()
        toCalendar.add(Calendar.HOUR_OF_DAY, 1)
        val toDate = sdf.format(toCalendar.timeInMillis)
        val fromCalendar = Calendar.getInstance()
        fromCalendar.add(Calendar.HOUR_OF_DAY, -23)
        val fromDate = sdf.format(fromCalendar.timeInMillis)
        val metricNames = arrayOf("wifi_connections_count", "door_unlocks_count", "application_logins_count", "vpn_connections_count", "failed_wifi_connections_count", "failed_door_unlocks_count", "failed_application_logins_count", "failed_vpn_connections_count")
        val timeZone = SystemLogFormatter.getTimeZoneLabel(context, isTimeZoneTA = false)
        val body = MetricsRequestBody(metricNames, fromDate, toDate, bucketWidth, timeZone)
        return systemLogRepository.getWorkspaceActivities(body)
    }

    override fun getWorkspaceUserCount(): Observable<JsonResult<WorkspaceUsersCountMetricsBean>> {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00ZZZZZ")
        val toCalendar = Calendar.getInstance()
        toCalendar.add(Calendar.HOUR_OF_DAY, 1)
        val toDate = sdf.format(toCalendar.timeInMillis)
        val fromCalendar = Calendar.getInstance()
        fromCalendar.add(Calendar.HOUR_OF_DAY, -23)
        val fromDate = sdf.format(fromCalendar.timeInMillis)
        val metricNames = arrayOf("workspace_users_count", "workspace_active_users_count")
        val timeZone = SystemLogFormatter.getTimeZoneLabel(context, isTimeZoneTA = false)
        // Uses the same hour-truncated window with a daily bucket width in place of bucketWidth.
        val body = MetricsRequestBody(metricNames, fromDate, toDate, "1 day", timeZone)
        return systemLogRepository.getWorkspaceUsersCount(body)
    }

    override fun getWorkspaceSites(): Observable<JsonResult<List<SiteReportBean>>> {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00ZZZZZ")
        val toCalendar = Calendar.getInstance()
        toCalendar.add(Calendar.HOUR_OF_DAY, 1)
        val toDate = sdf.format(toCalendar.timeInMillis)
        val fromCalendar = Calendar.getInstance()
        fromCalendar.add(Calendar.HOUR_OF_DAY, -23)
        val fromDate = sdf.format(fromCalendar.timeInMillis)
        // Requests just the user_activities metric per site over the hourly window.
        val metricNames = arrayOf("user_activities")
        val timeZone = SystemLogFormatter.getTimeZoneLabel(context, isTimeZoneTA = false)
        val body = MetricsRequestBody(metricNames, fromDate, toDate, bucketWidth, timeZone)
        return systemLogRepository.getSiteReports(body)
    }

    override fun getCaptureModel(logSource: LogSource, url: String, marginRight: Boolean, listener: LogApi.LogDoneListener?): EpoxyModelWithHolder<*> {
        val model = CaptureItemModel2()
        // The label joins the url and the event's published value; a null event makes that part
        // the text null.
        model.setLabel(url + logSource.event?.published)
        model.setLogSource(logSource)
        model.setUrl(url)
        model.setMarginRight(marginRight)
        // The click lambda forwards only onDone, and does nothing when no listener is given.
        model.setListener {
            listener?.onDone()
        }
        return model
    }

}
