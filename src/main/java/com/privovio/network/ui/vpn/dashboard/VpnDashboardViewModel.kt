/*
 * Holds and loads the VPN dashboard state, and creating the view model starts loading at once. The
 * user count comes from the selected VPN. Logs come from an optional LogApi service found through
 * Router. A page of connect events and a count of connect or disconnect events for the checked
 * building are requested together and written into state only when both succeed. The Async status
 * of that pair lives in logRequest, which the activity reads to choose its view. The VPN list from
 * WifiVpnRepository only replaces the selected VPN and the user count.
 */
package com.privovio.network.ui.vpn.dashboard

import android.content.Context
import app.core.router.Router
import app.logs.LogApi
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.scheduler
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.LogData
import com.privovio.data.models.network.VpnBean
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Vpn-dashboard-vm
 */
class VpnDashboardViewModel(
    state: VpnDashboardViewState, context: Context,
    private val networkRepository: WifiVpnRepository,
    private val locationPreference: LocationPreferences
) :
    BaseViewModel<VpnDashboardViewState>(state) {

    /**
     * Looked up once; when null, loadLogs never starts a request and logRequest keeps its initial
     * value.
     */
    private val systemLogService: LogApi? =
        Router.getService(LogApi::class.java, "/singleton", context) as LogApi?

    init {
        logStateChanges()
        // Loading starts at construction with the loading view shown, so the first screen shows
        // progress right away.
        reloadWithLoading(true)
    }

    /**
     * The factory takes view models from the NetworkComponent that NetworkComponentProvider
     * returns for the given argument.
     */
    companion object :
        DaggerMvRxViewModelFactory<VpnDashboardViewModel, VpnDashboardViewState>(
            VpnDashboardViewModel::class.java,
            { (NetworkComponentProvider.getComponent(it) as NetworkComponent).viewModels }
        )

    /**
     * The user count is read from current state at once; only the logs go over the network.
     */
    private fun reloadWithLoading(showLoading: Boolean) {
        loadUsersCount()
        loadLogs(showLoading)
    }

    private fun loadLogs(showLoading: Boolean) {
        withState() {
            // A request already in flight is not duplicated; a reload or refresh arriving while
            // Loading is dropped, and the earlier showLoading value stays.
            if (it.logRequest is Loading) {
                return@withState
            }
            setState { copy(showLoading = showLoading) }
            if (systemLogService != null) {
                if (it.logRequest is Loading) {
                    return@withState
                }
                // Page 1 with 60 entries of connect events in the checked building, over the
                // state's logRange.
                systemLogService.searchLogsByRange(
                    1, 60, it.logRange,
                    "event.type.unique_key eq \"network.vpn.connect\" and event.type.site eq \"${locationPreference.checkedBuildingId}\""
                )

                        .scheduler()
                        .zipWith(
                            systemLogService.searchLogsCount(
                                it.logRange,
                                "(event.type.unique_key eq \"network.vpn.connect\" or event.type.unique_key eq \"network.vpn.disconnect\") " +
                                        "and event.type.site eq \"${locationPreference.checkedBuildingId}\""
                            )
                                .scheduler(), object :
                                BiFunction<JsonPageResult<LogData>, JsonPageResult<LogData>, Boolean> {
                                // Runs only when both calls succeed; if either fails the zip
                                // fails, old logs stay in state and logRequest becomes Fail.
                                override fun apply(
                                    t1: JsonPageResult<LogData>,
                                    t2: JsonPageResult<LogData>
                                ): Boolean {
                                    // Missing data becomes empty lists; logsNum takes the page
                                    // result's total rather than the size of the buckets.
                                    setState {
                                        copy(
                                            logsCount = t2.data?.buckets ?: listOf(),
                                            logs = t1.data?.buckets ?: listOf(),
                                            logsNum = t1.total
                                        )
                                    }
                                    // Returns true so the stream emits once; execute stores its
                                    // Async wrapper in logRequest, moving it from Loading to
                                    // Success or Fail.
                                    return true
                                }
                            }).scheduler()
                        .execute {
                            (copy(logRequest = it))
                        }
            }
        }
    }


    private fun loadUsersCount() {
        withState() {
            // A missing VPN or assigned user gives 0; for example, a null vpnBean yields
            // usersCount = 0.
            val user = it.vpnBean?.assigned_user?.usersCount ?: 0
            setState { copy(usersCount = user) }
        }
    }

    fun reload() {
        reloadWithLoading(true)
    }

    fun refreshSilently() {
        reloadWithLoading(false)
    }

    /**
     * Only vpnBean changes; usersCount keeps its old value until the next reload or refresh.
     */
    fun selectVpn(bean: VpnBean?) {
        setState { copy(vpnBean = bean) }
    }

    fun loadVpnList() {
        // Fetched on the io scheduler; the result is applied in map, and execute returns the state
        // unchanged, so this request's own status is never stored.
        networkRepository.getVpnBeans()
            .subscribeOn(Schedulers.io())
            .map(object : Function<JsonResult<List<VpnBean>>, List<VpnBean>> {
                override fun apply(it: JsonResult<List<VpnBean>>): List<VpnBean> {
                    it.data?.let { list ->
                        if (list.isNotEmpty()) {
                            // With a non-empty list the first VPN is selected; flipping update
                            // makes the new state differ from the old one even when the first VPN
                            // and count are unchanged.
                            setState {
                                copy(vpnBean = list[0], usersCount = list[0]?.assigned_user?.usersCount ?: 0, update = !update)
                            }
                        }
                    }
                    // Null data maps to an empty list; an empty or null list leaves the selection
                    // as it was.
                    return it.data ?: listOf()
                }
            }).execute { copy() }
    }
}
