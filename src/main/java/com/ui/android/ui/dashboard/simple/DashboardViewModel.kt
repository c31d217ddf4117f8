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

class DashboardViewModel(
        initialState: DashboardViewState,
        private val context: Context,
        appPreference: AppPreferences,
        private val appRepository: AppRepository,
        private val dashboardRepository: DashboardRepository,
        private val validator: PermissionChecker,
        private val categoryValidator: PrivilegeChecker,
        private val locationPreference: LocationPreferences) : BaseViewModel<DashboardViewState>(initialState) {


    private val systemLogService = Router.getService(LogApi::class.java, "/singleton", context)

    private val accessService = Router.getService(AccessApi::class.java, "/singleton", context)

    private val networkService = Router.getService(ZalbeNexApi::class.java, "/singleton", context)

    init {
        logStateChanges()
        loadPermissions()
        // The first load shows the metrics spinners and passes false to the IoT Wi-Fi availability
        // check. refresh() and reload() pass true.
        loadAll(true, false)
        // Register to receive event bus
        EventBus.getDefault().register(this)
    }

    private fun loadProfile() {
        appRepository.fetchProfile(true)
                .compose(SchedulerTransformer())
                .subscribe {
                    loadPermissions()
                }
    }

    private fun loadDeviceState() {
        val n = checkResult(accessService.deviceStateCount
                .subscribeOn(Schedulers.io()))

        val n2 = n.zipWith(
                checkResult(accessService.allVersionInfo
                        .subscribeOn(Schedulers.io())), DeviceCountCombiner())

        val n3 = n2.zipWith(checkResult(accessService.accessState
                .subscribeOn(Schedulers.io())), BiFunction<Int, JsonResult<AccessState>, Pair<Boolean, Boolean>> { t1, t2 ->
            val isSetup = AtomicReference<Boolean?>(false)
            val data = t2.data
            if (data != null) {
                isSetup.set(data.is_setup)
            }
            setState(UpgradeCountStateReducer(isSetup, t1))
            // The second element is true when the device count passed from DeviceCountCombiner is
            // greater than zero.
            Pair(isSetup.get() == true, t1 > 0)
        })

        n3.execute(ResetStateReducer)
    }

    private fun loadSiteUsers(o: String?) {
        withState {
            // A count request already in flight is not started again.
            if (it.userCountRequest is Loading) {
                return@withState
            }

            // The query window runs from the same date one week ago through today, with both ends
            // formatted as yyyy-MM-dd.
            val s = Companion.getLastWeekDate()
            val s2 = Companion.getCurrentDate()
            // The time zone saved in location preferences wins. The caller's value is used only
            // when that preference is null or empty, and an empty string is sent when both are
            // absent.
            val timeZoneSite = if (locationPreference.getTimeZone().isNullOrEmpty()) {
                o ?: ""
            } else {
                locationPreference.getTimeZone() ?: ""
            }

            val n = checkResult(applySchedulers(dashboardRepository.getSiteUserCount(timeZoneSite, s, s2))).map {
                it.data?.let { siteUserCount ->
                    setState(SiteUserCountStateReducer(siteUserCount))
                }
                return@map it
            }

            n.execute(SiteUserCountAsyncReducer)
        }
    }

    private fun loadVpnList() {
        val n = networkService.allVpnListOb
                .subscribeOn(Schedulers.io())
                .map(VpnListMapper)

        n.execute(VpnListAsyncReducer)
    }

    private fun loadWifiList(z: Boolean) {
        val n = networkService.wifiListOb
                .subscribeOn(Schedulers.io())
                .map(WifiListMapper)

        n.execute(WifiListAsyncReducer)

        val n2 = networkService.isIotWiFIAvailable(z).subscribeOn(Schedulers.io())

        n2.execute {
            val z0 = validator.isIotDeviceViewAllowed(true)
            // When the availability call yields null, the previous isIotWiFIAvailable value is
            // kept. iOTSiteNew additionally requires both network-device permissions.
            copy(iotWifiEnable = (it.invoke()
                    ?: iotWifiEnable), showIotWifi = (it.invoke()
                    ?: iotWifiEnable)
                    && validator.isWifiViewAllowed(true)
                    && z0)
        }

    }

    private fun loadHostDevices() {
        withState {
            // A list request already in flight is not started again. This also debounces repeated
            // device-change events.
            if (it.hostDeviceRequest is Loading) {
                return@withState
            }

            val n = dashboardRepository.getDevicesByServiceTypes("uid_agent,ulp")
                    .subscribeOn(Schedulers.io())
                    .map {
                        val hostDeviceParams = mutableListOf<HostDeviceParam>()
                        it.data?.forEach {
                            // Controllers are reset for every host, so a host with no "ulp"
                            // service ends up with an empty list rather than stale data. If
                            // several services are "ulp", the last one wins.
                            it.controllers = emptyList()
                            it.hosted_services?.forEach { service ->
                                if ("ulp" == service.type) {
                                    it.service = service
                                    it.controllers = service.resources ?: emptyList()
                                }
                            }
                            hostDeviceParams.add(it)
                        }
                        setState(HostDeviceListStateReducer(hostDeviceParams))
                        hostDeviceParams
                    }

            n.execute(HostDeviceListAsyncReducer)
        }
    }

    private fun loadSiteMetrics(o: Boolean) {
        withState {
            // A request already in flight is not started again. This keeps a second call from
            // racing the first one's setState.
            if ( it.logsRequest is Loading) {
                return@withState
            }

            // Both spinner flags follow the caller's flag, so refresh() (false) reloads without
            // showing them, while the first load and reload() (true) do show them.
            setState { copy(showLoading = o) }

            val logService = systemLogService
            val siteMetrics = checkResult(applySchedulers(logService.siteMetricsData))

            val n = siteMetrics.map {
                it.data?.let { report ->
                    report.metrics?.let { metrics ->


                        val t0 = metrics.site_vpn_connections_count?.total ?: 0
                        val t1 = metrics.failed_site_vpn_connections_count?.total ?: 0

                        var i2 = t0 + t1 // 总数=成功+失败
                        // It stays -1 when i2 is 0, so the state can tell "no attempts" apart from
                        // a 0% success rate.
                        val i3 = AtomicReference<Int?>(-1) // 不能做除数的时候，比如i2==0
                        val vpnUseRatio = mutableListOf<LogEntryData>() // 成功+失败

                        metrics.site_vpn_connections_count?.let {
                            it.buckets?.forEach { data ->
                                val docCount = data.doc_count
                                var docCount2 = 0
                                metrics.failed_site_vpn_connections_count?.let { treeBean ->
                                    val list: List<LogEntryData>? = treeBean.buckets
                                    val data1 = list?.find { l -> l.key_as_string == data.key_as_string }
                                    docCount2 = data1?.doc_count ?: 0
                                }

                                // Each success bucket is overwritten in place with success plus
                                // failure for the same key_as_string, so the list ends up holding
                                // total attempts per bucket. Failure buckets whose key has no
                                // success bucket are dropped, and a missing failure bucket adds 0.
                                data.doc_count = docCount + docCount2
                                vpnUseRatio.add(data)
                            }
                        }

                        if (i2 != 0) {
                            // The ratio is successes over successes plus failures, e.g. 30 ok and
                            // 10 failed gives calculatePercent(30, 40) = 75.
                            i3.set(calculatePercent(metrics.site_vpn_connections_count?.total ?: 0, i2))
                        }


                        val t4 = metrics.site_door_unlocks_count?.total ?: 0
                        val t5 = metrics.failed_site_door_unlocks_count?.total ?: 0

                        var i4 = t4 + t5
                        val i5 = AtomicReference<Int?>(-1)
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

                                // This merges the same way as the VPN buckets: it uses the success
                                // buckets' keys, adds the matching failure count, and mutates the
                                // success entries.
                                data.doc_count = docCount + docCount2
                                doorUseSuccessRatio.add(data)
                            }
                        }

                        if (i4 != 0) {
                            i5.set(calculatePercent(metrics.site_door_unlocks_count?.total ?: 0, i4))
                        }


                        val t6 = metrics.site_wifi_connections_count?.total ?: 0
                        val t7 = metrics.failed_site_wifi_connections_count?.total ?: 0

                        var i6 = t6 + t7
                        val i7 = AtomicReference<Int?>(-1)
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

                                // This merges the same way as the VPN buckets: it uses the success
                                // buckets' keys, adds the matching failure count, and mutates the
                                // success entries.
                                data.doc_count = docCount + docCount2
                                wifiUseSuccessRatio.add(data)
                            }
                        }

                        if (i6 != 0) {
                            i7.set(calculatePercent(metrics.site_wifi_connections_count?.total ?: 0, i6))
                        }

                        setState(SiteStatusStateReducer(
                                doorUseSuccessRatio, i4, i5,
                                wifiUseSuccessRatio, i6, i7,
                                vpnUseRatio, i2, i3))
                    }
                }
                ""
            }
            n.execute(ErrorMessageAsyncReducer)

        }
    }


    private fun loadAll(z: Boolean, z2: Boolean, s: String? = "") {
        loadSiteUsers(s)
        loadSiteMetrics(z)
        loadWifiList(z2)
        loadVpnList()

        loadHostDevices()

        loadDeviceState()
    }

    private fun loadPermissions() {
        // The permission checks run inside a Task off the caller's thread, and the result is
        // published through a single reducer.
        Task.callInBackground(Callable {
            val z = validator.isDeviceViewAllowed(true)
            val z3 = validator.isLayoutViewAllowed(true)
            val z4 = validator.isUserViewAllowed(true)
            val c2 = validator.isVpnViewAllowed(true)
            val j2 = validator.isWifiViewAllowed(true)
            val j1 = validator.isDoorDetailsViewAllowed(true)
            val z5 = validator.isIotDeviceViewAllowed(true)
            // Permanent access needs both the permission check and the category privilege.
            val z6 = validator.isSystemLogViewAllowed(true) && categoryValidator.hasBaseAccessAlias()

            setState(DeviceFlagsStateReducer(z, j1, c2, j2, z5, z3, z4, z6))
        })
    }

    fun refresh() {
        // The profile is fetched first. When it completes, loadPermissions runs again, so the
        // flags reflect the fetched profile.
        loadProfile()
        loadAll(false, true)
    }

    fun reload(s: String?) {
        loadAll(true, true, s)
    }

    fun updateHostDevice(device: HostDeviceParam) {
        setState(HostDeviceParamStateReducer(device))
    }


    override fun onCleared() {
        super.onCleared()
        // Unregister to receive event bus
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any device-info change reloads the whole host list instead of patching a single entry.
     */
    @Subscribe
    fun onHostDeviceInfoChange(event: UlpDeviceInfoChangedEvent) {
        loadHostDevices()
    }

    companion object : MvRxViewModelFactory<DashboardViewModel, DashboardViewState> {

        /**
         * A single shared SimpleDateFormat is used, and that class is not thread-safe. These date
         * helpers must be called from one thread at a time.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        fun getCurrentDate(): String {
            val localDate = Calendar.getInstance()
            return dateFormat.format(localDate.timeInMillis)
        }

        fun getLastWeekDate(): String {
            val localDate = Calendar.getInstance()
            localDate.add(Calendar.WEEK_OF_YEAR, -1)
            return dateFormat.format(localDate.timeInMillis)
        }

        fun calculatePercent(i1: Int, i2: Int): Int {
            // A zero denominator returns -1, the same sentinel the site metrics use for "no
            // ratio", rather than dividing by zero.
            return if (i2 == 0) {
                -1
            } else {
                // Worked example: 2 / 3 becomes 0.666..., which rounds half up to 0.67, and 0.67 *
                // 100.0 yields 67. The quotient is computed as a double first, so the scale-2
                // rounding applies to an already approximate value.
                val bigDecimal = BigDecimal(i1.toDouble() / i2)
                ((bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)).toDouble() * 100.0).toInt()
            }
        }

        override fun initialState(viewModelContext: ViewModelContext): DashboardViewState? {
            return super.initialState(viewModelContext)
        }

        override fun create(viewModelContext: ViewModelContext, state: DashboardViewState): DashboardViewModel {
            // This cast assumes the ViewModel is always created from a DashboardFragment. Any
            // other host throws ClassCastException.
            val wifiCheckFragment = (viewModelContext as FragmentViewModelContext).fragment as SimpleDashboardFragment
            return wifiCheckFragment.viewModelFactory.create5(state)
        }
    }
    interface DashboardViewModelFactory {
        fun create5(state: DashboardViewState): DashboardViewModel
    }

}
