/*
 * Drives the CEO insight dashboard: on creation and on each refresh it fetches workspace metric
 * counts, per-bucket activity, site reports and user counts through LogApi, and the profile
 * through AppRepository. Each answer is folded into CeoInsightViewState through small reducer
 * classes. loadDashboard starts two independent streams, and the metrics stream zips three calls
 * and derives totals, success percentages and merged activity buckets before setting state. Each
 * stream records its Async status in its own request field, and that field stops a second load of
 * the same stream while one is Loading. The second init block assigns the log service before the
 * first load.
 */
package com.ui.android.ui.dashboard.ceo

import android.annotation.SuppressLint
import android.content.Context
import app.logs.LogApi
import app.core.router.Router
import app.core.base.rx.SchedulerTransformer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.ui.android.ui.dashboard.simple.DashboardViewModel
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.repo.AppRepository
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.toDataStream
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LogEntryData
import com.privovio.data.models.log.SiteReportBean
import com.privovio.data.models.log.WorkspaceCountMetricsBean
import com.privovio.data.models.log.WorkspaceMetricsActivitiesBean
import com.privovio.data.models.log.WorkspaceUsersCountBean
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.util.Collections

/**
 * MvRx view model over CeoInsightViewState; only initialState is assisted, so the factory supplies
 * the state while Context and AppRepository come from injection. The lint check on ignored
 * subscribe results is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
class CeoDashboardViewModel @AssistedInject constructor(
    @Assisted
    initialState: CeoInsightViewState, context: Context,
    private val appRepository: AppRepository
) :
    BaseViewModel<CeoInsightViewState>(initialState) {
    /**
     * Assigned from the constructor argument in the first init block.
     */
    private val context: Context
    /**
     * Assigned in the second init block from Router before the first loadDashboard; every LogApi
     * call in the load methods reads it.
     */
    private val systemLogService: LogApi
    /**
     * Reloads metrics and user counts with the loading indicator shown.
     */
    fun refresh() {
        loadDashboard(true)
    }

    /**
     * Refetches the profile, then reloads with false, which goes into showLoading and so keeps the
     * indicator hidden.
     */
    fun refreshProfileAndMetrics() {
        loadProfile()
        loadDashboard(false)
    }

    fun refreshAll() {
        loadDashboard(true)
    }

    /**
     * The fetched profile is not stored here; each emission only flips newProfile, so the state
     * changes on every fetch and observers of that flag can react even when nothing else changed.
     */
    private fun loadProfile() {
        appRepository.fetchProfile(true)
            .compose(SchedulerTransformer())
            .subscribe {
                setState {
                    copy(newProfile = !newProfile)
                }
            }
    }

    private fun loadWorkspaceUserCount() {
        withState {
            // execute puts Loading into userCountRequest at once, so a call made before the
            // previous request finishes returns here instead of starting another.
            if (it.userCountRequest is Loading) {
                return@withState
            }
            // The counts reach the state through setState inside map; the empty string only
            // carries the Async status into SetStringAsyncReducer. A response without data or
            // metrics leaves the counts as they were.
            systemLogService.getWorkspaceUserCount().toDataStream().applySchedulers().map {
                if (it.data != null && it.data!!.metrics != null) {
                    setState(UserCountsReducer(it.data!!.metrics!!))
                }
                ""
            }.execute(SetStringAsyncReducer)
        }
    }

    private fun loadWorkspaceMetrics(loading: Boolean) {
        withState {
            // Same guard as the user count: a metrics load already in Loading makes this call do
            // nothing, including leaving showLoading untouched.
            if (it.metricsRequest is Loading) {
                return@withState
            }
            setState {
                copy(
                    showLoading = loading
                ) }

            val getWorkspaceMetricsCount = systemLogService.getWorkspaceMetricsCount()
                .applySchedulers()
            val getWorkspaceSites = systemLogService.getWorkspaceSites().applySchedulers()
            val getWorkspaceMetricsActivities =
                systemLogService.getWorkspaceMetricsActivities().applySchedulers()


            // zip emits once all three calls have answered. An error from any of them fails the
            // whole stream, so MetricsRequestUpdater stores Fail and none of the three parts below
            // touches the state. The returned empty string serves only as the Async value that
            // MetricsRequestUpdater stores.
            Observable.zip(getWorkspaceSites, getWorkspaceMetricsCount, getWorkspaceMetricsActivities,
                Function3 { sites: JsonResult<List<SiteReportBean>>, metricsCount: JsonResult<WorkspaceCountMetricsBean>, activities: JsonResult<WorkspaceMetricsActivitiesBean> ->
                    if (metricsCount.data != null) {
                        // Percentages are -1 when there were no attempts at all
                        val appTry = (metricsCount.data!!.application_logins_count
                            ?: 0) + (metricsCount.data!!.failed_application_logins_count
                            ?: 0)
                        // Missing counts count as 0. Example: 8 logins and 2 failures give appTry
                        // 10 and calculatePercent(8, 10); 0 and 0 give appTry 0 and appPer -1
                        // without calling it.
                        val appPer = if (appTry == 0) -1 else DashboardViewModel.calculatePercent(
                            metricsCount.data!!.application_logins_count ?: 0,
                            appTry
                        )

                        // Door, WiFi and VPN below follow the same total and -1 rule as the
                        // application logins.
                        val doorTry = (metricsCount.data!!.door_unlocks_count
                            ?: 0) + (metricsCount.data!!.failed_door_unlocks_count ?: 0)
                        val doorPer =
                            if (doorTry == 0) -1 else DashboardViewModel.calculatePercent(
                                metricsCount.data!!.door_unlocks_count ?: 0,
                                doorTry
                            )

                        val wifiTry = (metricsCount.data!!.wifi_connections_count
                            ?: 0) + (metricsCount.data!!.failed_wifi_connections_count ?: 0)

                        val wifiPer =
                            if (wifiTry == 0) -1 else DashboardViewModel.calculatePercent(
                                metricsCount.data!!.wifi_connections_count ?: 0,
                                wifiTry
                            )

                        val vpnTry = (metricsCount.data!!.vpn_connections_count
                            ?: 0) + (metricsCount.data!!.failed_vpn_connections_count ?: 0)

                        val vpnPer =
                            if (vpnTry == 0) -1 else DashboardViewModel.calculatePercent(
                                metricsCount.data!!.vpn_connections_count ?: 0,
                                vpnTry
                            )


                        // Totals and percentages go in through one reducer, in the constructor's
                        // order: door, wifi and app totals, their percents, then vpn total and
                        // percent.
                        setState(
                            MetricsCountsReducer(
                                doorTry,
                                wifiTry,
                                appTry,
                                doorPer,
                                wifiPer,
                                appPer, vpnTry, vpnPer
                            )
                        )
                    }



                    if (activities.data != null && activities.data!!.metrics != null) {
                        // Each bucket gets the failed count of the bucket with the same key added
                        val appEntry = mutableListOf<LogEntryData>()
                        // Adds to doc_count in place on the success bucket object, using the first
                        // failed bucket whose key_as_string matches. For example, success 5 and
                        // failed 2 for the same key give 7, and no match adds 0. Keys that appear
                        // only among failed buckets are left out of the list.
                        activities.data!!.metrics!!.application_logins_count?.buckets?.forEach {
                            it.doc_count += activities.data!!.metrics!!.failed_application_logins_count
                                ?.buckets?.firstOrNull { failed -> failed.key_as_string == it.key_as_string }?.doc_count
                                ?: 0
                            appEntry.add(it)
                        }

                        // Door, WiFi and VPN lists are merged the same way; a missing count or
                        // bucket list leaves that list empty.
                        val doorEntry = mutableListOf<LogEntryData>()
                        activities.data!!.metrics!!.door_unlocks_count?.buckets?.forEach {
                            it.doc_count += activities.data!!.metrics!!.failed_door_unlocks_count
                                ?.buckets?.firstOrNull { failed -> failed.key_as_string == it.key_as_string }?.doc_count
                                ?: 0
                            doorEntry.add(it)
                        }

                        val wifiEntry = mutableListOf<LogEntryData>()
                        activities.data!!.metrics!!.wifi_connections_count?.buckets?.forEach {
                            it.doc_count += activities.data!!.metrics!!.failed_wifi_connections_count
                                ?.buckets?.firstOrNull { failed -> failed.key_as_string == it.key_as_string }?.doc_count
                                ?: 0
                            wifiEntry.add(it)
                        }

                        val vpnEntry = mutableListOf<LogEntryData>()
                        activities.data!!.metrics!!.vpn_connections_count?.buckets?.forEach {
                            it.doc_count += activities.data!!.metrics!!.failed_vpn_connections_count
                                ?.buckets?.firstOrNull { failed -> failed.key_as_string == it.key_as_string }?.doc_count
                                ?: 0
                            vpnEntry.add(it)
                        }

                        // All four lists replace the previous ones together, including any left
                        // empty.
                        setState(
                            ActivityListsReducer(doorEntry, wifiEntry, appEntry, vpnEntry)
                        )
                    }


                    // Sites are sorted in place with SiteActivityComparator before they go into
                    // state; null data leaves the site list unchanged.
                    sites.data?.let { list ->
                        Collections.sort(list, SiteActivityComparator)
                        setState(
                            SiteListUpdater(list)
                        )
                    }

                    ""
                }).toDataStream().execute(MetricsRequestUpdater)
        }


    }


    /**
     * Starts both streams one after the other; each one checks its own request field to avoid
     * running twice.
     */
    private fun loadDashboard(loading: Boolean) {
        loadWorkspaceMetrics(loading)
        loadWorkspaceUserCount()
    }


    /**
     * A missing total becomes 0.
     */
    internal class UserCountsReducer(private val bean: WorkspaceUsersCountBean) : (CeoInsightViewState) -> CeoInsightViewState {
        override fun invoke(receiver: CeoInsightViewState): CeoInsightViewState =
            receiver.copy(
                userTotalCount = bean.workspace_users_count?.total ?: 0,
                userActiveCount = bean.workspace_active_users_count?.total ?: 0
            )
    }




    /**
     * Takes already derived values; a percent of -1 means there were no attempts.
     */
    internal class MetricsCountsReducer(
        private val doorTotal: Int,
        private val wifiTotal: Int,
        private val appTotal: Int,
        private val doorPercent: Int,
        private val wifiPercent: Int,
        private val appPercent: Int,
        private val vpnTotal: Int,
        private val vpnPercent: Int
    ) : (CeoInsightViewState) -> CeoInsightViewState {
        override fun invoke(receiver: CeoInsightViewState): CeoInsightViewState =
            receiver.copy(
                doorNum = doorTotal, wifiNum = wifiTotal, appNum = appTotal,
                logsAppPer = appPercent,
                logsDoorPer = doorPercent,
                logsWifiPer = wifiPercent,
                logsVpnPer = vpnPercent,
                vpnNum = vpnTotal
            )
    }

    /**
     * Replaces all four activity lists in one copy.
     */
    internal class ActivityListsReducer(private val doorEntries: List<LogEntryData>, private val wifiEntries: List<LogEntryData>, private val appEntries: List<LogEntryData>, private val vpnEntries: List<LogEntryData>) : (CeoInsightViewState) -> CeoInsightViewState {
        override fun invoke(receiver: CeoInsightViewState): CeoInsightViewState =
            receiver.copy(
                appLogs = appEntries,
                doorLogs = doorEntries,
                wifiLogs = wifiEntries,
                vpnLogs = vpnEntries
            )
    }

    /**
     * Stores the user count stream's Async status, which loadWorkspaceUserCount checks to skip
     * duplicate loads.
     */
    internal object SetStringAsyncReducer : (CeoInsightViewState, Async<String>) -> CeoInsightViewState {
        override fun invoke(receiver: CeoInsightViewState, it: Async<String>): CeoInsightViewState =
            receiver.copy(userCountRequest = it)
    }


    /**
     * Stores the metrics stream's Async status in metricsRequest, which loadWorkspaceMetrics
     * checks the same way.
     */
    internal object MetricsRequestUpdater :
        (CeoInsightViewState, Async<String>) -> CeoInsightViewState {
        override fun invoke(
            viewState: CeoInsightViewState,
            it: Async<String>
        ): CeoInsightViewState =
            viewState.copy(metricsRequest = it)
    }






    /**
     * Runs before the init block that assigns systemLogService, since Kotlin runs init blocks in
     * declaration order.
     */
    init {
        this.context = context
        logStateChanges()
    }






    /**
     * Assisted factory: create takes only the state, and the companion reaches it through the
     * fragment.
     */
    interface CeoDashboardViewModelFactory {
        fun create(state: CeoInsightViewState): CeoDashboardViewModel
    }

    companion object :
        MvRxViewModelFactory<CeoDashboardViewModel, CeoInsightViewState> {
        /**
         * The cast needs a FragmentViewModelContext; any other context type throws
         * ClassCastException.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: CeoInsightViewState
        ): CeoDashboardViewModel? {
            // The view model belongs to its CeoDashboardFragment (fragmentViewModel), whose injected
            // factory builds it.
            return (viewModelContext as FragmentViewModelContext).fragment<CeoDashboardFragment>().viewModelFactory.create(
                state
            )
        }
    }



    init {
        // The lookup result is cast to LogApi, so a service of another type throws here.
        systemLogService = Router.getService(
            LogApi::class.java,
            "/singleton",
            context
        ) as LogApi
        // Loads only now: the load's state blocks run on MvRx's thread and read systemLogService.
        loadDashboard(true)
    }
}
