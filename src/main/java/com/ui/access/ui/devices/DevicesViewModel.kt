/*
 * Drives a device overview screen: it loads three independent data sets into DevicesViewState,
 * which are the unconfigured-device count, the device hierarchy with per-location counts and
 * offline devices, and the firmware upgrade list by building. Each loader skips its call while its
 * own request field is Loading, and it writes the resulting Async back to state through execute.
 * Construction starts all three loads and registers with EventBus. Bus events and the upgrade
 * actions then trigger reloads, and onCleared unregisters. Instances come from the companion
 * factory, which delegates to the hosting activity's viewModelFactory.
 */
package com.ui.access.ui.devices

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.access.voip.room.RoomConfig
import com.ui.access.voip.room.RoomState
import com.ui.access.api.AccessRepository
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.model.Message2
import com.privovio.basebusiness.result.observeMainResult
import com.privovio.basebusiness.result.observeOnMain
import com.privovio.data.models.da.UnConfigureDevice
import com.privovio.data.models.device.AgentList
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceOfflineInfo
import com.privovio.data.models.device.DeviceUpgradeInfo
import com.privovio.data.models.device.DeviceUpgradeResult
import com.privovio.data.models.device.Firmware
import com.privovio.data.models.device.ImmutableDeviceInstallParam
import com.privovio.data.models.device.UahList
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The context is only passed to executeObservableWithToast by the two upgrade actions.
 */
class DevicesViewModel(initialState: DevicesViewState, private val accessRepository: AccessRepository, private val context: Context) : BaseViewModel<DevicesViewState>(initialState) {

    init {
        initialize()
        // Registration is paired with the unregister in onCleared, so the bus drops this instance
        // once the view model is cleared.
        EventBus.getDefault().register(this)
        // The first load passes true so the loading indicator is shown, unlike the refreshes
        // triggered by events.
        loadDeviceCounts(true)
        loadUnConfiguredDevices()
        loadUpgradeList(true)
    }

    private fun loadUnConfiguredDevices() {
        withState { state ->
            if (state.unConfigRequest is Loading) return@withState
            val dads = accessRepository.getUnConfiguredDevices()
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .map {
                    // A null data payload becomes an empty list, so the count below ends at 0
                    // rather than failing.
                    it.data ?: listOf<UnConfigureDevice>()
                }.doOnNext {daList->
                    var unConfigCount = 0
                    // Counts unconfigured entries across three nesting levels. For example, an
                    // unconfigured top entry with two children, one of them unconfigured and
                    // holding one unconfigured child, gives 3.
                    daList.forEach { daInfo ->
                        if (!daInfo.isConfigured) unConfigCount++
                        daInfo.devices?.forEach { dtInfo ->
                            if (!dtInfo.isConfigured) unConfigCount++
                            dtInfo.devices?.forEach { duInfo ->
                                if (!duInfo.isConfigured) unConfigCount++
                            }
                        }
                    }
                    // The update flag is flipped on every result, so the state changes even when
                    // unConfigCount keeps its old value.
                    setState {
                        copy(unConfigCount = unConfigCount, update = !update)
                    }
                }
            dads.execute { copy(unConfigRequest = it) }
        }
    }

    /**
     * showLoading is only written to state here; the request itself is the same either way.
     */
    private fun loadDeviceCounts(showLoading: Boolean) {
        withState { state ->
            if (state.allDevicesRequest is Loading) return@withState
            setState {
                copy(showLoading = showLoading)
            }
            val dads = accessRepository.getDevices()
                .map { hierarchicalData ->
                    fun AgentList.getAgentName(): String {
                        // Display name for an agent, formed from its hostname followed by "
                        // (Agent)".
                        return agent?.hostname + " (Agent)"
                    }
                    fun UahList.getAidName(): String {
                        return uah.doorName + ", " + uah.floorName
                    }
                    fun Device.getDeviceName(): String {
                        return doorName + ", " + floorName
                    }
                    // Calculate device counts and offline devices
                    var deviceCount = 0
                    val offlineDevices = mutableListOf<DeviceOfflineInfo>()
                    // Each location's count covers its agent (if present), every uah, and every
                    // device under each uah.
                    hierarchicalData.locationList.forEach { hierarchy ->
                        var count = 0
                        hierarchy.agentList?.forEach { agent ->
                            fun AgentList.isAgentMissingOnlineStatus(): Boolean = !isOnline
                            fun AgentList.getAidFloorName(): String =
                                if (!uahList.isNullOrEmpty()) uahList[0].getAidName() else ""
                            // An agent entry counts only when its agent object is present, and its
                            // offline record uses the agent's uniqueId as both the device id and
                            // the parent id.
                            if (agent.agent != null) {
                                count++
                                if (agent.isAgentMissingOnlineStatus()) {
                                    offlineDevices.add(
                                        DeviceOfflineInfo(
                                            agent.agent?.uniqueId ?: "",
                                            agent.agent?.deviceType ?: "",
                                            agent.getAgentName(),
                                            agent.getAidFloorName(),
                                            agent.agent?.uniqueId ?: ""
                                        )
                                    )
                                }
                            }
                            // Each uah adds 1 for itself plus its device count. An agent with two
                            // uahs holding 3 and 1 devices gives 1 + (1+3) + (1+1) = 7.
                            agent.uahList?.forEach { aid ->
                                count++
                                count += aid.deviceList.size
                                fun UahList.isAidMissingOnlineStatus(): Boolean = !isOnline
                                fun UahList.getAidFloorName(): String = uah.doorName + ", " + uah.floorName
                                fun Device.isDeviceMissingOnlineStatus(): Boolean = !isOnline
                                // An offline uah is recorded with its own name and its door and
                                // floor, tied to the parent agent's uniqueId.
                                if (aid.isAidMissingOnlineStatus()) {
                                    offlineDevices.add(
                                        DeviceOfflineInfo(
                                            aid.uah.uniqueId,
                                            aid.uah.deviceType,
                                            aid.uah.name,
                                            aid.getAidFloorName(),
                                            agent.agent?.uniqueId ?: ""
                                        )
                                    )
                                }
                                // Offline leaf devices are recorded in the same way, with the door
                                // and floor text as the location label.
                                aid.deviceList?.forEach { device ->
                                    if (device.isDeviceMissingOnlineStatus()) {
                                        offlineDevices.add(
                                            DeviceOfflineInfo(
                                                device.uniqueId,
                                                device.deviceType,
                                                device.name,
                                                device.getDeviceName(),
                                                agent.agent?.uniqueId ?: ""
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // This writes the count into the location object itself, so the locations
                        // list handed to state carries per-location totals.
                        hierarchy.location.deviceCount = count
                        deviceCount += count
                    }
                    // The total deviceCount is the sum of all per-location counts.
                    Triple(hierarchicalData.locationList, offlineDevices, deviceCount)
                }
                .observeMainResult()
            // Until a value arrives, async() gives null, so the lists fall back to empty and the
            // count falls back to 0.
            dads.execute { async ->
                copy(
                    allDevicesRequest = async,
                    locations = async()?.first ?: listOf(),
                    offlineDevices = async()?.second ?: listOf(),
                    deviceCount = async()?.third ?: 0
                )
            }
        }
    }

    private fun loadUpgradeList(showLoading: Boolean) {
        withState { state ->
            if (state.versionInfoRequest is Loading) return@withState
            setState {
                copy(showLoading = showLoading)
            }
            val dads = accessRepository.getAllDeviceVersions()
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .map { infoList ->
                    val list = mutableListOf<DeviceUpgradeResult>()
                    var upgradeCount = 0
                    infoList.data?.forEach { item ->
                        val devices = mutableListOf<DeviceUpgradeInfo>()
                        // upgradeCount is the number of devices across all buildings, so buildings
                        // with 3 and 2 devices give 5.
                        upgradeCount += item.devices.size
                        item.devices.forEach { device ->
                            devices.add(device)
                        }
                        list.add(
                            DeviceUpgradeResult(
                                item.building,
                                devices
                            )
                        )
                    }
                    // The list and the count go into state from inside map, and the list is also
                    // returned so that versionInfoRequest holds it.
                    setState {
                        copy(
                            versionInfoList = list,
                            upgradeCount = upgradeCount,
                            update = !update
                        )
                    }
                    list
                }
            dads.execute { copy(versionInfoRequest = it) }
        }
    }

    /**
     * Reloads everything without the loading indicator, whereas reloadDevices below shows it.
     */
    fun refreshDevices() {
        loadUnConfiguredDevices()
        loadDeviceCounts(false)
        loadUpgradeList(false)
    }

    fun reloadDevices() {
        loadUnConfiguredDevices()
        loadDeviceCounts(true)
        loadUpgradeList(true)
    }

    /**
     * Sends one upgrade request per building in the last loaded versionInfoList. flatMap merges
     * the results as they arrive, and the upgrade list is reloaded after all of them complete.
     */
    fun installAllDevices() {
        withState {state->
            if (state.installUpdateRequest is Loading) return@withState
            val dups = Observable.fromIterable(state.versionInfoList)
                .flatMap {
                    // If versionInfoList is empty, the stream completes at once and only the
                    // reload runs.
                    accessRepository.getDeviceUpgradesByBuilding(it.building.uniqueId)
                        .subscribeOn(Schedulers.io()).observeOnMain()
                }
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .doOnComplete {
                    loadUpgradeList(false)
                }
            // The combined stream's Async is stored in installUpdateRequest, which also blocks
            // overlapping install calls.
            dups.executeObservableWithToast(context) { copy(installUpdateRequest = it) }
        }
    }

    /**
     * Installs a single firmware. Nothing happens for a null firmware or for one whose status does
     * not call for an upgrade action.
     */
    fun upgradeFirmware(firmware: Firmware?) {
        withState {state->
            if (state.installUpdateRequest is Loading) return@withState
            fun Firmware.needsUpgradeAction(): Boolean = DeviceUpgradeUtils.needsUpgradeAction(deviceVersionUpgradeStatus)
            if (firmware != null && firmware.needsUpgradeAction()) {
                // The install parameters come from the firmware's deviceVersion, and the version
                // string is sent lowercased.
                val dups = accessRepository.getDeviceUpgradesForInstall(ImmutableDeviceInstallParam.builder()
                    .device_id(firmware.deviceVersion?.deviceId)
                    .device_type(firmware.deviceVersion?.deviceType)
                    .version_type(firmware.deviceVersion?.versionType)
                    .version(firmware.deviceVersion?.version?.lowercase())
                    .build())
                    .subscribeOn(Schedulers.io())
                    .observeOnMain()
                    .doOnComplete {
                        // Once the install stream completes, the upgrade list is reloaded so that
                        // counts and statuses reflect the new state.
                        loadUpgradeList(false)
                    }
                dups.executeObservableWithToast(context) { copy(installUpdateRequest = it) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshNotificationEvent(event: Message2) {
        loadDeviceCounts(false)
        loadUnConfiguredDevices()
        loadUpgradeList(false)
    }

    @Subscribe
    fun onUpdateDaConfigEvent(event: RoomState) {
        loadDeviceCounts(false)
        loadUpgradeList(false)
    }

    @Subscribe
    fun onUpdateStateChanged(event: RoomConfig) {
        loadDeviceCounts(false)
    }

    /**
     * The hosting activity must be a DevicesActivity, since creation casts to it and uses its
     * viewModelFactory.
     */
    companion object : MvRxViewModelFactory<DevicesViewModel, DevicesViewState> {
        override fun create(viewModelContext: ViewModelContext, state: DevicesViewState) =
            (viewModelContext.activity() as DevicesActivity).viewModelFactory.create(state)
    }

    /**
     * Implemented by whatever DevicesActivity exposes as viewModelFactory, and it builds a view
     * model from the given initial state.
     */
    interface ViewModelFactory {
        fun create(state: DevicesViewState): DevicesViewModel
    }
}
