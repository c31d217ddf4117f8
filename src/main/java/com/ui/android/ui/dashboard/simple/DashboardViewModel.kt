/*
 * Backs a dashboard screen with an MvRx-style view model that gathers site users, site metrics,
 * Wi‑Fi, VPN, host devices, device state and permission flags into one DashboardViewState.
 * Construction checks permissions, starts every load and subscribes to the EventBus, and onCleared
 * later unsubscribes. Each loader builds an Rx chain on an IO scheduler and runs it with execute,
 * so the request's Async status lands in state through one reducer. Many loaders also push their
 * parsed data with a separate setState from inside the chain. Most loaders skip a new call while
 * their request field is still Loading, so refreshes can overlap without duplicate requests.
 */
package com.ui.android.ui.dashboard.simple

import android.content.Context
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.checkResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.AccessState
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.log.LogEntryData
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.repo.AppRepository
import com.ui.android.api.DashboardRepository
import com.ui.android.event.device.UlpDeviceInfoChangedEvent
import app.access.service.AccessApi
import app.zalbenex.ZalbeNexApi
import app.logs.LogApi
import app.core.base.rx.SchedulerTransformer
import app.core.router.Router
import bolts.Task
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * The fragment's factory supplies the constructor dependencies through create5 in the companion
 * factory, so the view model is not built directly.
 */
class DashboardViewModel(
        initialState: DashboardViewState,
        private val context: Context,
        appPreference: AppPreferences,
        private val appRepository: AppRepository,
        private val dashboardRepository: DashboardRepository,
        private val validator: PermissionChecker,
        private val categoryValidator: PrivilegeChecker,
        private val locationPreference: LocationPreferences) : BaseViewModel<DashboardViewState>(initialState) {


    /**
     * Each service is looked up once through Router under the same path at construction and is
     * shared by every load that follows.
     */
    private val systemLogService = Router.getService(LogApi::class.java, "/singleton", context)

    private val accessService = Router.getService(AccessApi::class.java, "/singleton", context)

    private val networkService = Router.getService(ZalbeNexApi::class.java, "/singleton", context)

    /**
     * loadAll runs with the default timeZone of "", so loadSiteUsers uses the stored time zone, or
     * "" when none is stored.
     */
    init {
        logStateChanges()
        loadPermissions()
        loadAll(true, false)
        // Register to receive event bus
        EventBus.getDefault().register(this)
    }

    /**
     * The permission flags are recomputed only after the profile fetch emits, so the checks can
     * see the refreshed profile.
     */
    private fun loadProfile() {
        appRepository.fetchProfile(true)
                .compose(SchedulerTransformer())
                .subscribe {
                    loadPermissions()
                }
    }

    /**
     * The counts request is zipped with the version info and then with the access state, so
     * nothing is reduced until all three results arrive.
     */
    private fun loadDeviceState() {
        val deviceStateCountRequest = checkResult(accessService.deviceStateCount
                .subscribeOn(Schedulers.io()))

        val deviceCountRequest = deviceStateCountRequest.zipWith(
                checkResult(accessService.allVersionInfo
                        .subscribeOn(Schedulers.io())), DeviceCountCombiner())

        val setupAndDevicesRequest = deviceCountRequest.zipWith(checkResult(accessService.accessState
                .subscribeOn(Schedulers.io())), BiFunction<Int, JsonResult<AccessState>, Pair<Boolean, Boolean>> { t1, t2 ->
            val isSetup = AtomicReference<Boolean?>(false)
            val data = t2.data
            if (data != null) {
                isSetup.set(data.is_setup)
            }
            setState(UpgradeCountStateReducer(isSetup, t1))
            // The pair reports whether setup is done and whether the combined count is positive; a
            // count of 3 with is_setup true gives (true, true).
            Pair(isSetup.get() == true, t1 > 0)
        })

        setupAndDevicesRequest.execute(ResetStateReducer)
    }

    /**
     * The request is skipped while a previous one is still Loading, so repeated reloads do not
     * stack.
     */
    private fun loadSiteUsers(timeZone: String?) {
        withState {
            if (it.userCountRequest is Loading) {
                return@withState
            }

            val startDate = Companion.getLastWeekDate()
            val endDate = Companion.getCurrentDate()
            // A stored time zone wins over the argument; the argument is used only when the stored
            // one is null or empty, and null becomes "".
            val timeZoneSite = if (locationPreference.getTimeZone().isNullOrEmpty()) {
                timeZone ?: ""
            } else {
                locationPreference.getTimeZone() ?: ""
            }

            // The count is pushed into state inside map, so it shows as soon as the response is
            // parsed; the result is also passed on to SiteUserCountAsyncReducer.
            val siteUserCountRequest = checkResult(applySchedulers(dashboardRepository.getSiteUserCount(timeZoneSite, startDate, endDate))).map {
                it.data?.let { siteUserCount ->
                    setState(SiteUserCountStateReducer(siteUserCount))
                }
                return@map it
            }

            siteUserCountRequest.execute(SiteUserCountAsyncReducer)
        }
    }

    private fun loadVpnList() {
        val vpnListRequest = networkService.allVpnListOb
                .subscribeOn(Schedulers.io())
                .map(VpnListMapper)

        vpnListRequest.execute(VpnListAsyncReducer)
    }

    /**
     * onlyRemote is passed only to the IoT Wi‑Fi check, not to the Wi‑Fi list request.
     */
    private fun loadWifiList(onlyRemote: Boolean) {
        val wifiListRequest = networkService.wifiListOb
                .subscribeOn(Schedulers.io())
                .map(WifiListMapper)

        wifiListRequest.execute(WifiListAsyncReducer)

        val iotWifiAvailableRequest = networkService.isIotWiFIAvailable(onlyRemote).subscribeOn(Schedulers.io())

        iotWifiAvailableRequest.execute {
            val iotDeviceViewAllowed = validator.isIotDeviceViewAllowed(true)
            // While the request is Loading or has failed, invoke() returns null, so iotWifiEnable
            // keeps its old value and showIotWifi is derived from that old value too. showIotWifi
            // also needs the Wi‑Fi and IoT device view permissions.
            copy(iotWifiEnable = (it.invoke()
                    ?: iotWifiEnable), showIotWifi = (it.invoke()
                    ?: iotWifiEnable)
                    && validator.isWifiViewAllowed(true)
                    && iotDeviceViewAllowed)
        }

    }

    private fun loadHostDevices() {
        withState {
            if (it.hostDeviceRequest is Loading) {
                return@withState
            }

            // Only devices with the listed service types are requested.
            val hostDeviceListRequest = dashboardRepository.getDevicesByServiceTypes("uid_agent,ulp")
                    .subscribeOn(Schedulers.io())
                    .map {
                        val hostDeviceParams = mutableListOf<HostDeviceParam>()
                        it.data?.forEach {
                            // controllers is reset first, so a device without a "ulp" hosted
                            // service ends up with an empty list and not a stale one. If there are
                            // several "ulp" services, the last one wins.
                            it.controllers = emptyList()
                            it.hosted_services?.forEach { service ->
                                if ("ulp" == service.type) {
                                    it.service = service
                                    it.controllers = service.resources ?: emptyList()
                                }
                            }
                            hostDeviceParams.add(it)
                        }
                        // The parsed list goes into state here and is also emitted for
                        // HostDeviceListAsyncReducer.
                        setState(HostDeviceListStateReducer(hostDeviceParams))
                        hostDeviceParams
                    }

            hostDeviceListRequest.execute(HostDeviceListAsyncReducer)
        }
    }

    /**
     * showSpinner is written to state before the request starts, so a refresh without the spinner
     * also clears a spinner left on.
     */
    private fun loadSiteMetrics(showSpinner: Boolean) {
        withState {
            if ( it.logsRequest is Loading) {
                return@withState
            }

            setState { copy(showLoading = showSpinner) }

            val logService = systemLogService
            val siteMetrics = checkResult(applySchedulers(logService.siteMetricsData))

            // Each of the three metric groups (VPN, door unlocks, Wi‑Fi) goes through the same
            // steps: total = success total + failure total, then per-bucket merging, then a
            // success percentage.
            val siteStatusRequest = siteMetrics.map {
                it.data?.let { report ->
                    report.metrics?.let { metrics ->


                        val vpnSuccessCount = metrics.site_vpn_connections_count?.total ?: 0
                        val vpnFailureCount = metrics.failed_site_vpn_connections_count?.total ?: 0

                        var vpnTotal = vpnSuccessCount + vpnFailureCount // 总数=成功+失败
                        // It stays -1 when vpnTotal is 0, so the state can tell "no attempts" apart from
                        // a 0% success rate.
                        val vpnPercent = AtomicReference<Int?>(-1) // 不能做除数的时候，比如vpnTotal==0
                        val vpnUseRatio = mutableListOf<LogEntryData>() // 成功+失败

                        metrics.site_vpn_connections_count?.let {
                            // Each success bucket takes in the failure bucket with the same
                            // key_as_string, and its doc_count is changed in place. A failure-only
                            // key is left out of the list, and a bucket with no matching failure
                            // bucket adds 0.
                            it.buckets?.forEach { data ->
                                val docCount = data.doc_count
                                var docCount2 = 0
                                metrics.failed_site_vpn_connections_count?.let { treeBean ->
                                    val list: List<LogEntryData>? = treeBean.buckets
                                    val data1 = list?.find { l -> l.key_as_string == data.key_as_string }
                                    docCount2 = data1?.doc_count ?: 0
                                }

                                data.doc_count = docCount + docCount2
                                vpnUseRatio.add(data)
                            }
                        }

                        // With a success total of 3 and a failure total of 1, vpnTotal is 4 and
                        // calculatePercent(3, 4) gives 75.
                        if (vpnTotal != 0) {
                            vpnPercent.set(calculatePercent(metrics.site_vpn_connections_count?.total ?: 0, vpnTotal))
                        }


                        val doorSuccessCount = metrics.site_door_unlocks_count?.total ?: 0
                        val doorFailureCount = metrics.failed_site_door_unlocks_count?.total ?: 0

                        var doorTotal = doorSuccessCount + doorFailureCount
                        val doorPercent = AtomicReference<Int?>(-1)
                        val doorUseSuccessRatio = mutableListOf<LogEntryData>()

                        metrics.site_door_unlocks_count?.let {
                            it.buckets?.forEach { data ->
                                val docCount = data.doc_count
                                var docCount2 = 0
                                metrics.failed_site_door_unlocks_count?.let { treeBean ->
                                    val list: List<LogEntryData>? = treeBean.buckets
                                    val data1 = list?.find { l -> l.key_as_string == data.key_as_string }
                                    docCount2 = data1?.doc_count ?: 0
                                }

                                data.doc_count = docCount + docCount2
                                doorUseSuccessRatio.add(data)
                            }
                        }

                        if (doorTotal != 0) {
                            doorPercent.set(calculatePercent(metrics.site_door_unlocks_count?.total ?: 0, doorTotal))
                        }


                        val wifiSuccessCount = metrics.site_wifi_connections_count?.total ?: 0
                        val wifiFailureCount = metrics.failed_site_wifi_connections_count?.total ?: 0

                        var wifiTotal = wifiSuccessCount + wifiFailureCount
                        val wifiPercent = AtomicReference<Int?>(-1)
                        val wifiUseSuccessRatio = mutableListOf<LogEntryData>()

                        metrics.site_wifi_connections_count?.let {
                            it.buckets?.forEach { data ->
                                val docCount = data.doc_count
                                var docCount2 = 0
                                metrics.failed_site_wifi_connections_count?.let { treeBean ->
                                    val list: List<LogEntryData>? = treeBean.buckets
                                    val data1 = list?.find { l -> l.key_as_string == data.key_as_string }
                                    docCount2 = data1?.doc_count ?: 0
                                }

                                data.doc_count = docCount + docCount2
                                wifiUseSuccessRatio.add(data)
                            }
                        }

                        if (wifiTotal != 0) {
                            wifiPercent.set(calculatePercent(metrics.site_wifi_connections_count?.total ?: 0, wifiTotal))
                        }

                        // All three groups are stored in a single reducer call, so the metrics
                        // section updates at once.
                        setState(SiteStatusStateReducer(
                                doorUseSuccessRatio, doorTotal, doorPercent,
                                wifiUseSuccessRatio, wifiTotal, wifiPercent,
                                vpnUseRatio, vpnTotal, vpnPercent))
                    }
                }
                ""
            }
            siteStatusRequest.execute(ErrorMessageAsyncReducer)

        }
    }


    /**
     * The six loads are started one after another but run on their own, so their results can reach
     * state in any order.
     */
    private fun loadAll(showSpinner: Boolean, onlyRemote: Boolean, timeZone: String? = "") {
        loadSiteUsers(timeZone)
        loadSiteMetrics(showSpinner)
        loadWifiList(onlyRemote)
        loadVpnList()

        loadHostDevices()

        loadDeviceState()
    }

    /**
     * The checks run on a Bolts background thread. The system log flag also needs the category
     * check hasBaseAccessAlias, so the view permission alone is not enough.
     */
    private fun loadPermissions() {
        Task.callInBackground(Callable {
            val deviceViewAllowed = validator.isDeviceViewAllowed(true)
            val layoutViewAllowed = validator.isLayoutViewAllowed(true)
            val userViewAllowed = validator.isUserViewAllowed(true)
            val vpnViewAllowed = validator.isVpnViewAllowed(true)
            val wifiViewAllowed = validator.isWifiViewAllowed(true)
            val doorDetailsViewAllowed = validator.isDoorDetailsViewAllowed(true)
            val iotDeviceViewAllowed = validator.isIotDeviceViewAllowed(true)
            val systemLogViewAllowed = validator.isSystemLogViewAllowed(true) && categoryValidator.hasBaseAccessAlias()

            setState(DeviceFlagsStateReducer(deviceViewAllowed, doorDetailsViewAllowed, vpnViewAllowed, wifiViewAllowed, iotDeviceViewAllowed, layoutViewAllowed, userViewAllowed, systemLogViewAllowed))
        })
    }

    /**
     * A pull-to-refresh style reload: the profile and permissions are refreshed, no spinner is
     * shown, and onlyRemote is true.
     */
    fun refresh() {
        loadProfile()
        loadAll(false, true)
    }

    /**
     * Like refresh, but it shows the spinner, keeps the profile, and lets the caller supply a time
     * zone, which is used only when none is stored.
     */
    fun reload(timeZone: String?) {
        loadAll(true, true, timeZone)
    }

    /**
     * Replaces one host device in state without a network call.
     */
    fun updateHostDevice(device: HostDeviceParam) {
        setState(HostDeviceParamStateReducer(device))
    }


    /**
     * Unregistering here matches the registration in init; the default EventBus keeps a reference
     * to registered subscribers until they are unregistered.
     */
    override fun onCleared() {
        super.onCleared()
        // Unregister to receive event bus
        EventBus.getDefault().unregister(this)
    }

    /**
     * The handler runs on the thread that posts the event, and the Loading guard in
     * loadHostDevices drops the event if a fetch is already running.
     */
    @Subscribe
    fun onHostDeviceInfoChange(event: UlpDeviceInfoChangedEvent) {
        loadHostDevices()
    }

    companion object : MvRxViewModelFactory<DashboardViewModel, DashboardViewState> {

        /**
         * The format is pattern-based and uses the device's default time zone, so both dates
         * follow local calendar days.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        fun getCurrentDate(): String {
            val localDate = Calendar.getInstance()
            return dateFormat.format(localDate.timeInMillis)
        }

        /**
         * Rolls the calendar back one week, so the range sent by loadSiteUsers covers the last
         * seven days up to today.
         */
        fun getLastWeekDate(): String {
            val localDate = Calendar.getInstance()
            localDate.add(Calendar.WEEK_OF_YEAR, -1)
            return dateFormat.format(localDate.timeInMillis)
        }

        /**
         * Returns -1 for a zero total so callers can tell "no data" apart from 0%. Otherwise the
         * ratio is rounded half-up to two decimals before it is scaled: 1/8 = 0.125 becomes 0.13,
         * which gives 13.
         */
        fun calculatePercent(part: Int, total: Int): Int {
            return if (total == 0) {
                -1
            } else {
                val bigDecimal = BigDecimal(part.toDouble() / total)
                ((bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)).toDouble() * 100.0).toInt()
            }
        }

        /**
         * Delegates to the default behaviour and adds nothing of its own.
         */
        override fun initialState(viewModelContext: ViewModelContext): DashboardViewState? {
            return super.initialState(viewModelContext)
        }

        override fun create(viewModelContext: ViewModelContext, state: DashboardViewState): DashboardViewModel {
            // Both casts assume the view model is created from a SimpleDashboardFragment; any
            // other owner throws a ClassCastException here.
            val wifiCheckFragment = (viewModelContext as FragmentViewModelContext).fragment as SimpleDashboardFragment
            return wifiCheckFragment.viewModelFactory.create5(state)
        }
    }
    /**
     * Implemented by the fragment's viewModelFactory so that create can build the view model with
     * its dependencies.
     */
    interface DashboardViewModelFactory {
        fun create5(state: DashboardViewState): DashboardViewModel
    }

}
