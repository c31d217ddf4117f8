/*
 * Loads the data for an access dashboard screen into DashboardViewState: entity counts, a device
 * attention point total, door-unlock logs and capture-video log hits with their media urls. Each
 * loader either passes a request to MvRx execute, which records its progress in the state, or
 * calls setState directly with an update object. Construction starts the first loads and registers
 * with EventBus. The @Subscribe handlers and the public reload methods repeat the same loaders.
 * The counts, log and capture loaders return early while their own request is Loading, so
 * overlapping calls start no second request.
 */
package com.ui.access.ui.dashboard

import android.content.Context
import app.core.router.Router
import app.logs.LogApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.access.api.AccessRepository
import com.ui.access.voip.room.RoomConfig
import com.ui.access.voip.room.RoomState
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.model.Message2
import com.privovio.basebusiness.model.Notice
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.bindRequest
import com.privovio.basebusiness.result.bindResult
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.access.AccessCaptureInfoBean
import com.privovio.data.models.access.AccessCaptureParam
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The constructor arguments other than initialState come from Dagger, and the state comes from
 * DashboardViewModelFactory. context is used only for Router service lookups.
 */
class DashboardViewModel @AssistedInject constructor(
    @Assisted initialState: DashboardViewState,
    val context: Context,
    private val categoryValidator: PrivilegeChecker,
    private val accessRepository: AccessRepository,
    private val locationPreference: LocationPreferences
) : BaseViewModel<DashboardViewState>(initialState) {

    /**
     * This service is resolved once and used only by loadCaptureLimits. The log loaders look up
     * the same path again on every call.
     */
    private val systemLogService = Router.getService(LogApi::class.java, "/singleton", context)

    override fun onCleared() {
        // Unregistering first means no EventBus handler runs on a view model that is being
        // cleared.
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Every load here is asynchronous. loadCaptureVideos reads whatever captureVideoLimit the
     * state holds when it is called, not the result of loadCaptureLimits started just before it.
     */
    init {
        initialize()
        loadCaptureLimits()
        // Registers with EventBus during construction so the @Subscribe handlers below receive
        // refresh events. The registration is undone in onCleared.
        EventBus.getDefault().register(this)
        // This sends no request if the initial state's logRange already equals 0, because the call
        // is not forced.
        loadUnlockLogs(0)
        setRefreshing(true)
        loadCaptureVideos()
    }

    /**
     * Works in two stages: it searches logs for capture events, then fetches the capture records
     * those logs reference and copies their urls onto the hits.
     */
    private fun loadCaptureVideos() = withState {
        // Without capture access the method returns before any request and leaves the state
        // unchanged.
        if (!categoryValidator.hasCaptureAccess()) {
            return@withState
        }

        if (it.captureRequest is Loading) {
            return@withState
        }

        val logService = Router.getService(LogApi::class.java, "/singleton", context)

        // While the state holds no limit, 3 is passed in the argument position that loadUnlockLogs
        // fills with its range.
        val captureLimit = it.captureVideoLimit ?: 3
        val flowable = logService
            .searchLogsByRange(
                1,
                12,
                captureLimit,
                "pr target(type eq \"capture_video\") and event.type.site eq \"${locationPreference.checkedBuildingId}\""
            )
            .bindResult()

        val observable = flowable.flatMap { page ->
            val captureImgIds = ArrayList<String>()
            // Targets with a null id are still collected, as "". For example, targets
            // [capture_image "a", door "d", capture_video null] give ["a", ""].
            page.data?.hits?.forEach { hit ->
                val captureIds = hit.source.target?.filter { target ->
                    target.type == "capture_image" || target.type == "capture_video"
                }?.map { target ->
                    target.id ?: ""
                }
                if (!captureIds.isNullOrEmpty()) {
                    captureImgIds.addAll(captureIds)
                }
            }

            // These source objects are mutated in place below, so the list published to the state
            // carries the urls that were set on them.
            val captureHits = page.data?.hits?.map { it.source } ?: emptyList()
            val infos = ArrayList<AccessCaptureInfoBean>()

            if (captureImgIds.isNotEmpty()) {
                val buildingId = locationPreference.checkedBuildingId
                val body = AccessCaptureParam(captureImgIds, buildingId)

                // The captures request sends all collected ids together with the currently checked
                // building.
                accessRepository.getAccessCapture(body)
                    .bindResult()
                    .map { res ->
                        val data = res.data
                        if (data != null) {
                            val imagePayload = data.payload
                            if (imagePayload != null) {
                                infos.addAll(imagePayload)
                                // Attach the matching capture image and video urls to each log source
                                captureHits.forEach { eventTypes ->
                                    val captureIds =
                                        eventTypes.target?.filter { target ->
                                            target.type == "capture_image" || target.type == "capture_video"
                                        }
                                    // Each target is matched by unique_id with firstOrNull. A
                                    // target with no matching record gets an empty string, not
                                    // null.
                                    captureIds?.forEach { target ->
                                        if (target.type == "capture_image") {
                                            eventTypes.imgUrl =
                                                infos.firstOrNull { img -> img.unique_id == target.id }?.url
                                                    ?: ""
                                            // This equals target.id when a record matches, and is
                                            // an empty string otherwise.
                                            eventTypes.captureImgId =
                                                infos.firstOrNull { img -> img.unique_id == target.id }?.unique_id
                                                    ?: ""
                                        } else if (target.type == "capture_video") {
                                            eventTypes.videoUrl =
                                                infos.firstOrNull { img -> img.unique_id == target.id }?.url
                                                    ?: ""
                                        }
                                    }
                                }
                            }
                        }
                        // Hits are published whether or not the captures response holds a
                        // payload; without one they keep empty image and video urls.
                        setState {
                            copy(
                                captureHits = captureHits
                            )
                        }
                        // The record list becomes the value stored in captureRequest. The hits
                        // themselves reach the UI through the setState above.
                        infos
                    }
            } else {
                // When no log references a capture, the hits are published as they are. An empty
                // list is emitted so captureRequest still completes with a success.
                setState(DashboardLogsUpdate(captureHits))
                Observable.just(infos)
            }
        }

        // captureRequest goes Loading, then Success or Fail, and the guard above relies on that
        // Loading value.
        observable.bindRequest().execute {
            copy(captureRequest = it)
        }
    }

    /**
     * The result is subscribed to directly rather than through execute, so no request state tracks
     * this load.
     */
    private fun loadCaptureLimits() {
        val observable = systemLogService.setPlanSystemLogLimit()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

        observable.bindResult().subscribe {
            it.data?.forEach { data ->
                if (data.limitKey?.contains("access.capture_video") == true) {
                    setState(LimitUpdate(data))
                }
            }
        }
    }

    /**
     * Besides toggling the spinner, this fetches the entity counts. The refreshing flag only
     * chooses the showLoading value set before the request.
     */
    private fun setRefreshing(refreshing: Boolean) = withState {
        if (it.dashboardRequest is Loading) {
            return@withState
        }
        setState { copy(showLoading = refreshing) }

        val accessNumObservable = accessRepository.getAccessNumber()
            .compose(ResultTransformer())

        val deviceStatsObservable = accessRepository.getDeviceStateCount()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

        // zipWith pairs the first result of each request, so the block runs once, after both
        // requests have emitted.
        val combinedObservable = accessNumObservable
            .zipWith(deviceStatsObservable.bindResult()) { accessRes, deviceRes ->
                val devices = accessRes.data?.devices?.count ?: 0
                val doors = accessRes.data?.doors?.count ?: 0
                val users = accessRes.data?.users?.count ?: 0
                val userNfc = accessRes.data?.user_nfc?.count ?: 0
                val userNotSetNum = accessRes.data?.user_nfc?.not_set_count ?: 0
                val visitingVisitorNum = accessRes.data?.visitors?.visiting_count ?: 0
                val upComingVisitorNum = accessRes.data?.visitors?.up_coming_count ?: 0
                val accessPolicyNum = accessRes.data?.access_policy?.count ?: 0
                val offlineNum = deviceRes.data?.offline_devices?.count ?: 0
                val numbers = DashboardNumbers(
                    devices,
                    doors,
                    users,
                    userNfc,
                    userNotSetNum,
                    visitingVisitorNum,
                    upComingVisitorNum,
                    accessPolicyNum,
                    offlineNum = offlineNum,
                )
                setState(DashboardNumbersUpdate(numbers))
                numbers
            }

        combinedObservable.execute {
            copy(dashboardRequest = it)
        }
    }

    /**
     * Unlike the other loaders, this one has no Loading guard. Each call issues both requests and
     * replaces reloadRequest.
     */
    fun loadDashboardData() {
        val deviceStatsObservable =
            accessRepository.getDeviceStateCount().subscribeOn(io.reactivex.schedulers.Schedulers.io()).bindResult()

        val deviceVersionObservable =
            accessRepository.getAllDeviceVersions().subscribeOn(io.reactivex.schedulers.Schedulers.io()).bindResult()

        val combinedObservable = deviceStatsObservable
            .zipWith(deviceVersionObservable) { deviceCount, deviceUpgradeRes ->
                val devicePoint = AtomicReference<Int?>(0)
                // The points add unconfigured and offline devices. With 2 unconfigured devices, 3
                // offline devices and any pending upgrade, the total is 6.
                devicePoint.set((devicePoint.get() ?: 0) + (deviceCount.data?.unconfigure_devices_count ?: 0))
                devicePoint.set((devicePoint.get() ?: 0) + (deviceCount.data?.offline_devices?.count ?: 0))
                // Pending upgrades count as a single point
                if (deviceUpgradeRes.data?.any { it.devices.isNotEmpty() } == true) {
                    devicePoint.set((devicePoint.get() ?: 0) + 1)
                }

                // The AtomicReference object itself is passed to the update, not the Int, and the
                // Int is what goes into reloadRequest.
                setState(DevicePointUpdate(devicePoint))
                devicePoint.get() ?: 0
            }

        combinedObservable.execute {
            copy(reloadRequest = it)
        }
    }

    /**
     * Forces a refetch of the current log range and leaves showLoading false.
     * reloadDashboardWithRefresh differs only by setting it to true.
     */
    fun reloadDashboard() = withState { state ->
        loadDashboardData()
        loadUnlockLogs(state.logRange, true)
        setRefreshing(false)
        loadCaptureVideos()
    }

    fun reloadDashboardWithRefresh() = withState { state ->
        loadDashboardData()
        loadUnlockLogs(state.logRange, true)
        setRefreshing(true)
        loadCaptureVideos()
    }

    /**
     * This public entry point is not forced, so asking for the range already shown does nothing.
     */
    fun loadUnlockLogs(logRange: Int) = loadUnlockLogs(logRange, false)

    private fun loadUnlockLogs(logRange: Int, force: Boolean) = withState {
        // Skips when a log request is still loading or, unless forced, the range equals the one
        // already loaded, so repeated calls with the same range start no request. reloadDashboard
        // and reloadDashboardWithRefresh force a refetch of the current range.
        if (it.logRequest is Loading || (!force && it.logRange == logRange)) {
            return@withState
        }
        // Saved so that a failed request can restore the range that was shown before.
        val previousRange = it.logRange

        val logService = Router.getService(LogApi::class.java, "/singleton", context)
        val flowable = logService
            .searchLogsByRange(
                1,
                60,
                logRange,
                "(event.type.unique_key eq \"access.door.unlock\" or event.type.unique_key eq \"resource.da.open\") and event.type.site eq \"${locationPreference.checkedBuildingId}\""
            )
            .bindRequest()
            .bindResult()

        val observable = flowable.map { res ->
            setState(LogsPageUpdate(res))
            res.data?.buckets ?: listOf()
        }

        // logs comes from it.invoke(), which holds no value while the request is Loading or has
        // failed, so logs is empty in both cases. For example, going from range 0 to 7 and failing
        // leaves logRange at 0 with an empty log list.
        observable.execute {
            copy(
                logRequest = it,
                logs = it.invoke() ?: listOf(),
                logRange = if (it is Fail) previousRange else logRange
            )
        }
    }

    companion object : MvRxViewModelFactory<DashboardViewModel, DashboardViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: DashboardViewState
        ): DashboardViewModel? {
            // Assumes the hosting activity is a DashboardActivity. Any other host makes the cast
            // throw.
            return (viewModelContext.activity() as DashboardActivity)
                .viewModelFactory.create(state)
        }
    }

    @AssistedFactory
    interface DashboardViewModelFactory {
        fun create(initialState: DashboardViewState): DashboardViewModel
    }

    /**
     * The event payload is not read. Any Message2 post refreshes device points and counts without
     * showing the spinner.
     */
    @Subscribe
    fun onRefreshNotificationEvent(event: Message2) {
        loadDashboardData()
        setRefreshing(false)
    }

    @Subscribe
    fun onUpdateDaConfigEvent(event: RoomState) {
        loadDashboardData()
        setRefreshing(false)
    }

    /**
     * Notice events only refresh the counts, not the device points or the logs.
     */
    @Subscribe
    fun onUpdateDoorEvent(event: Notice) {
        setRefreshing(false)
    }

    /**
     * Like the RoomState handler, this reloads device points and counts and does not touch the
     * logs or captures.
     */
    @Subscribe
    fun onUpdateStateChanged(event: RoomConfig) {
        loadDashboardData()
        setRefreshing(false)
    }
}
