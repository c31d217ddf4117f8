/*
 * Drives a WiFi dashboard screen by loading three things in parallel: the channel list with its
 * connected-user total for the current network, a list of WiFi connect log entries, and log
 * counts. Each loader reads the current state, returns early if its own request is still Loading,
 * builds an Rx chain that writes its results into state inside map, and then records the request's
 * Async status in state through execute. The log loaders use the building ID chosen in
 * LocationPreferences as a site filter.
 */
package com.privovio.network.ui.wifi.dashboard

import android.content.Context
import app.logs.LogApi
import app.core.base.rx.SchedulerTransformer
import app.core.router.Router
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.errorCheck
import com.privovio.network.api.WifiVpnRepository
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider

class WifiDashboardViewModel(
    state: WiFiDashboardViewState,
    private val locationPreference: LocationPreferences,
    private val networkRepository: WifiVpnRepository,
    context: Context
) : BaseViewModel<WiFiDashboardViewState>(
    initialState = state
) {

    companion object Factory : DaggerMvRxViewModelFactory<WifiDashboardViewModel, WiFiDashboardViewState>(
        WifiDashboardViewModel::class.java,
        block = { app ->
            (NetworkComponentProvider.getComponent(app) as NetworkComponent).viewModels
        }
    )

    /**
     * Looked up through the Router; if it is null, both log loaders return without doing anything,
     * and only channel counts load.
     */
    private val systemLogService: LogApi? = Router.getService(LogApi::class.java, "/singleton", context)

    init {
        logStateChanges()
        loadData(true)
    }

    private fun loadData(showLoading: Boolean) {
        loadChannelCounts(showLoading)
        loadConnectLogs()
        loadLogCount()
    }

    private fun loadConnectLogs() {
        withState { state ->
            val logService = systemLogService ?: return@withState
            // This skips the call while a request is in flight, so repeated reloads do not stack
            // duplicate requests.
            if (state.logRequest is Loading) {
                return@withState
            }
            val obs = logService.searchLogsByRange(
                1,
                60,
                state.logRange,
                "event.type.unique_key eq \"network.wifi.connect\" and event.type.site eq \"${locationPreference.checkedBuildingId}\""
            ).errorCheck()
                .map {
                    // If the response has no data, the list becomes empty, but logsNum still takes
                    // the response total.
                    val logs = it.data?.buckets ?: listOf()
                    setState {
                        copy(logs = logs, logsNum = it.total)
                    }
                    logs
                }
            obs.execute { copy(logRequest = it) }
        }
    }

    private fun loadLogCount() {
        withState { state ->
            val logService = systemLogService ?: return@withState
            if (state.logCountRequest is Loading) {
                return@withState
            }
            val obs = logService.searchLogsCount(
                state.logRange,
                "(event.type.unique_key eq \"network.wifi.connect\" or event.type.unique_key eq \"network.wifi.disconnect\") and event.type.site eq \"${locationPreference.checkedBuildingId}\""
                ).errorCheck()
                .map {
                    val logs = it.data?.buckets ?: listOf()
                    setState {
                        copy(logsCount = logs)
                    }
                    logs
                }
            obs.execute { copy(logCountRequest = it) }
        }
    }

    fun loadChannelCounts(showLoading: Boolean) {
        withState { state ->
            if (state.usersCountRequest is Loading) {
                return@withState
            }
            // The loading flag is set before the ID check, so it is still updated when no network
            // is selected and nothing is requested.
            setState {
                copy(showLoading = showLoading)
            }
            val id = state.wifiInfo?.id ?: return@withState

            val obs = networkRepository.getChannelCounts(id)
                .compose(SchedulerTransformer()).errorCheck()
                .map { result ->
                    val channelInfos = result.data?.map {
                        it.channel_info
                    } ?: listOf()
                    // For example, a channel with 5 users and a "blocked" channel with 3 users
                    // give usersCount 5.
                    var connectedCount = 0
                    // Users on blocked channels are not counted as connected
                    result.data?.forEach {
                        if (it.channel_info.systemKey != "blocked") {
                            connectedCount += it.usersCount
                        }
                    }
                    setState {
                        // The network's channels are replaced by those in the response, and if
                        // wifiInfo is null it stays null.
                        copy(wifiInfo = wifiInfo?.copy(channels = channelInfos), usersCount = connectedCount)
                    }
                    result
                }
            // The stored Async value is what the Loading guard above reads.
            obs.execute { copy(usersCountRequest = it) }
        }
    }

    fun reload() {
        loadData(true)
    }

    fun reloadSilently() {
        // Same as reload, except that showLoading is set to false.
        loadData(false)
    }
}
