/*
 * Fetches one device's detail from AccessRepository, maps it into a DeviceDetail and keeps it in
 * DeviceDetailViewState. The other actions act on the same state id: config writes, rename,
 * item-list requests, firmware upgrade, reboot and remote unlock. Each public action reads state
 * through withState and returns early while its own request field is Loading, so a repeated tap
 * during a call is dropped. Most calls are subscribed on IO, observed on the main thread and
 * handed to an execute helper with a reducer object. A config write either patches the held device
 * after success or triggers a quiet reload.
 */
package com.ui.access.ui.device.detail

import android.content.Context
import android.widget.Toast
import com.airbnb.mvrx.Loading
import com.ui.access.StringResourceIds
import com.ui.access.api.AccessRepository
import com.ui.access.voip.room.RoomState
import com.ui.access.ui.devices.DeviceUpgradeUtils
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.helpers.ErrorMessageManager
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.observeMain
import com.privovio.basebusiness.result.subscribeIo
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceUpgradeInfo
import com.privovio.data.models.device.ImmutableDeviceConfigParam
import com.privovio.data.models.device.ImmutableDeviceInstallParam
import org.greenrobot.eventbus.EventBus

/**
 * Built through the companion Dagger factory, so constructing it starts the first detail load
 * straight away.
 */
class DetailViewModel(
    state: DeviceDetailViewState, private val accessRepository: AccessRepository,
    private val context: Context,
    private val apiErrorCodeUtils: ErrorMessageManager
) :
    BaseViewModel<DeviceDetailViewState>(state) {
    /**
     * initialize() runs before the first fetch, and that fetch passes true so the full loading
     * indicator shows.
     */
    init {
        initialize()
        loadDeviceDetail(true)
    }

    /**
     * Null upgrade info gives false; otherwise the status, which is null when firmware is null, is
     * left to DeviceUpgradeUtils.needsUpgradeAction.
     */
    private fun isUpgradeStatusActive(deviceUpgradeInfo: DeviceUpgradeInfo?): Boolean {
        if (deviceUpgradeInfo == null) {
            return false
        }
        val currentStatus = deviceUpgradeInfo.firmware?.deviceVersionUpgradeStatus
        return DeviceUpgradeUtils.needsUpgradeAction(currentStatus)
    }

    companion object DetailViewModelFactory :
        DaggerMvRxViewModelFactory<DetailViewModel, DeviceDetailViewState>(
            DetailViewModel::class.java,
            InjectorsMapper
        )

    /**
     * The text is kept in msg and the no-argument RuntimeException constructor is used, so the
     * inherited message stays null.
     */
    class DeleteDeviceException(val msg: String) : RuntimeException()

    /**
     * With isFirstLoad true, showLoading is set; with false, showLoading is cleared and the
     * refresh runs without it. A fetch still in flight makes this a no-op.
     */
    fun loadDeviceDetail(isFirstLoad: Boolean) {
        withState { state ->
            if (state.deviceRequest is Loading) {
                return@withState
            }
            setState {
                copy(showLoading = isFirstLoad)
            }

            // The mapping runs after observeMain, so DeviceInfoExtractor and the DeviceDetail
            // build run on the main thread before ApplyDeviceInfoAsync stores the result.
            subscribeIo(accessRepository.getDeviceInfo(state.id))
                .observeMain()
                .map(DeviceInfoExtractor)
                .map { info ->
                    val isOnline = (info.getRuntimeStatus() == "online")
                    // Positional arguments must match the DeviceDetail constructor order. A device
                    // counts as online only when the runtime status equals exactly "online". A
                    // missing location gives an empty building id.
                    val deviceDetail = DeviceDetail(
                        info.deviceType,
                        info.name,
                        isOnline,
                        info.mac,
                        info.ip,
                        info.firmware,
                        info.deviceVersionInfo?.firmware,
                        info.uptime,
                        info.config,
                        info.controllerId,
                        info.locationId,
                        info.location?.building_id ?: "",
                        info.uniqueId
                    )
                    // Only the "UAH" type gets hold time and ports. Every other type gets the
                    // door, pin and credential flags, so each branch leaves the other branch's
                    // fields unset here.
                    if (deviceDetail.type == "UAH") {
                        // Takes the first hold_relay_seconds entry and stays null when the config
                        // or the key is missing.
                        deviceDetail.holdTime =
                            info.config
                                ?.firstOrNull {
                                    it.key == "hold_relay_seconds"
                                }
                                ?.value
                        // port0 is fixed as online "all" with no extras. Ports 1 to 3 each come
                        // from a wiring-state key paired with a peer-id key.
                        deviceDetail.ports = Ports(
                            port0 = Port(status = PortStatus.ONLINE, portName = "all", showExtras = false),
                            port1 = resolveWiringState(
                                info.config,
                                "exit",
                                "wiring_state_poe-p1-exit",
                                "wiring_state_poe-p1-exit_id"
                            ),
                            port2 = resolveWiringState(
                                info.config,
                                "enter",
                                "wiring_state_poe-p2-enter",
                                "wiring_state_poe-p2-enter_id"
                            ),
                            port3 = resolveWiringState(
                                info.config,
                                "camera",
                                "wiring_state_poe-p3-camera",
                                "wiring_state_poe-p3-camera_id"
                            )
                        )
                    } else {
                        // True only for the exact value "in". A missing key or any other value
                        // reads as out.
                        deviceDetail.isIn =
                            info.config?.find { it.key == "door_entry_method" }?.value == "in"
                        // Depends only on whether the key is present, whatever its value. The
                        // pin_code credential below needs the value "yes".
                        deviceDetail.isSupportPinCode =
                            info.config?.find { it.key == "pin_code" } != null
                        deviceDetail.isShuffleLayout =
                            info.config?.find { it.key == "pin_code_shuffle" }?.value == "yes"
                        deviceDetail.isPinCodeDisable =
                            info.config?.find { it.key == "pin_code_disable" }?.value == "yes"
                        // The order is nfc, wave, face, bt_button, bt_tap, bt_shake, pin_code, and
                        // it must match the DeviceCredentials constructor.
                        deviceDetail.credentials = DeviceCredentials(
                            isConfigYes(info.config, "nfc"),
                            isConfigYes(info.config, "wave"),
                            isConfigYes(info.config, "face"),
                            isConfigYes(info.config, "bt_button"),
                            isConfigYes(info.config, "bt_tap"),
                            isConfigYes(info.config, "bt_shake"),
                            isConfigYes(info.config, "pin_code")
                        )
                    }
                    deviceDetail.canUpgrade = isUpgradeStatusActive(info.deviceVersionInfo)
                    deviceDetail
                }
                .execute(ApplyDeviceInfoAsync)
        }
    }

    /**
     * A null list, a missing key or any value but exact "yes" gives false. When a key appears
     * twice, the first entry wins.
     */
    private fun isConfigYes(configList: List<DeviceConfig>?, key: String): Boolean {
        return configList?.find { it.key == key }?.value == "yes"
    }

    /**
     * Example: wiring "on" with peer extras online=false and isSetup=true gives OFFLINE with
     * extras shown.
     */
    private fun resolveWiringState(
        configList: List<DeviceConfig>?,
        portName: String,
        wiringStateKey: String,
        peerDeviceIdKey: String
    ): Port {
        // With no config at all, every resolved port reads as disconnected with no extras.
        if (configList == null) {
            return Port(
                status = PortStatus.DISCONNECTED,
                portName = portName,
                showExtras = false,
                extras = null
            )
        }
        // Only the first entry for each key is read, and later duplicates are ignored.
        val wiringState = configList.firstOrNull { it.key == wiringStateKey }
        val peerDeviceState = configList.firstOrNull { it.key == peerDeviceIdKey }
        val peerExtras = peerDeviceState?.extras

        // isSetup=false is checked first, so an unconfigured peer reports NOT_CONFIGURED even when
        // it is also offline. Null extras or null flags fail both checks and give ONLINE.
        val status = if ("on" == wiringState?.value) {
            when {
                peerExtras?.isSetup == false -> PortStatus.NOT_CONFIGURED
                peerExtras?.online == false -> PortStatus.OFFLINE
                else -> PortStatus.ONLINE
            }
        } else {
            // Any wiring value other than "on", including a missing entry, counts as disconnected.
            PortStatus.DISCONNECTED
        }

        // Peer extras are passed even when the port is disconnected; only showExtras hides them.
        return Port(
            status = status,
            portName = portName,
            showExtras = status != PortStatus.DISCONNECTED,
            extras = peerExtras
        )
    }

    /**
     * Writes a single key. updateConfigRequest guards it, and PostRefreshEvent.run() fires at
     * subscription time, before the response arrives.
     */
    private fun updateConfig(key: String, value: String, onSucceed: () -> Unit) {
        withState { state ->
            if (state.updateConfigRequest is Loading) {
                return@withState
            }
            subscribeIo(
                accessRepository.setDeviceConfig(
                    state.id,
                    ImmutableDeviceConfigParam.builder()
                        .key(key)
                        .value(value)
                        .build()
                )
            )
                .observeMain()
                .doOnSubscribe { PostRefreshEvent.run() }
                .doOnSuccess {
                    // The caller patches the held device locally instead of reloading it.
                    onSucceed()
                }
                .executeSingleWithToast(context, SetVoidAsync)
        }
    }

    /**
     * Example: true sends "yes" and on success sets isShuffleLayout=true. With no device loaded,
     * device stays null.
     */
    fun setPinCodeShuffle(isShuffle: Boolean) {
        updateConfig("pin_code_shuffle", if (isShuffle) "yes" else "no") {
            setState { copy(device = device?.copy(isShuffleLayout = isShuffle)) }
        }
    }

    /**
     * true sends "in", false sends "out", matching the single value that the detail mapping reads
     * as in.
     */
    fun setDoorEntryMethod(isIn: Boolean) {
        updateConfig("door_entry_method", if (isIn) "in" else "out") {
            setState { copy(device = device?.copy(isIn = isIn)) }
        }
    }

    /**
     * The text goes to the server and into state unchanged, with no parsing or range check here.
     */
    fun setHoldTime(holdTime: String) {
        updateConfig("hold_relay_seconds", holdTime) {
            setState { copy(device = device?.copy(holdTime = holdTime)) }
        }
    }

    /**
     * Builds a batch so that the Bluetooth switches stay consistent. Tap and shake depend on the
     * button switch.
     */
    fun updateConfigSwitch(isSwitchOn: Boolean, key: String) {
        withState { state ->
            if (state.updateConfigRequest is Loading) {
                return@withState
            }
            state.device?.credentials
            val requests = ArrayList<ImmutableDeviceConfigParam>()
            // Turning bt_button off also sends bt_shake and bt_tap as "no". Turning it on sends
            // only bt_button.
            if (key == "bt_button") {
                if (!isSwitchOn) {
                    requests.add(
                        ImmutableDeviceConfigParam.builder().key("bt_shake").value("no").build()
                    )
                    requests.add(
                        ImmutableDeviceConfigParam.builder().key("bt_tap").value("no").build()
                    )
                }
            } else if (key == "bt_shake" || key == "bt_tap") {
                // Enabling shake or tap also forces bt_button to "yes". Disabling either one
                // leaves bt_button as it is.
                if (isSwitchOn) {
                    requests.add(
                        ImmutableDeviceConfigParam.builder().key("bt_button").value("yes")
                            .build()
                    )
                }
            }
            // The toggled key is always added last. Example: bt_tap on gives [bt_button=yes,
            // bt_tap=yes], and bt_button off gives [bt_shake=no, bt_tap=no, bt_button=no].
            requests.add(
                ImmutableDeviceConfigParam.builder().key(key).value(
                    if (isSwitchOn) "yes" else "no"
                ).build()
            )

            // All entries go in one call. Because several keys may change, success triggers a
            // quiet reload instead of a local patch.
            subscribeIo(accessRepository.setDeviceConfigs(state.id, requests))
                .observeMain()
                .doOnSubscribe { PostRefreshEvent.run() }
                .doOnSuccess {
                    loadDeviceDetail(false)
                }
                .executeSingleWithToast(context, SetRequestAsync)
        }
    }

    /**
     * A null name does nothing. Otherwise the name is sent as given and, on success, copied into
     * the held device.
     */
    fun updateDeviceName(name: String?) {
        withState {
            if (it.updateNameRequest is Loading) {
                return@withState
            }
            name?.let { _ ->
                subscribeIo(accessRepository.updateName(it.id, name))
                    .observeMain()
                    .doOnSuccess {
                        setState {
                            copy(device = device?.copy(name = name))
                        }
                    }
                    .executeSingleWithToast(context, SetAsyncField)
            }
        }
    }

    /**
     * isReset picks the enabled-items endpoint, and false picks the disabled one. forgotRequest
     * guards the call, and ResetAsyncState is applied before subscribing.
     */
    fun fetchConfigList(isReset: Boolean) {
        withState {
            if (it.forgotRequest is Loading) {
                return@withState
            }
            val rs = if (isReset) accessRepository.getEnabledDeviceItems(it.id)
            else accessRepository.getDisabledDeviceItems(it.id)
            setState(ResetAsyncState)
            // Subscribes with a ToastSubscriber instead of an execute helper, so error handling
            // can be customised per error type.
            subscribeIo(rs)
                .observeMain()
                .toObservable()
                .subscribe(object : ToastSubscriber<JsonResult<List<String>>>(context) {
                    // The base handling runs first. Retrofit response errors return without
                    // SetFailureState and leave state to showErrorToast.
                    override fun onError(error: Throwable) {
                        super.onError(error)
                        if (error is RetrofitResponseException) {
                            return
                        }
                        setState(SetFailureState(error))
                    }

                    override fun onSuccess(result: JsonResult<List<String>>) {
                        // Stores the list result, then posts a new RoomState on the default
                        // EventBus.
                        setState(SetSuccessState(result))
                        EventBus.getDefault().post(RoomState())
                    }

                    override fun showErrorToast(exception: RetrofitResponseException) {
                        // These six codes, three numeric and three string, skip the standard toast
                        // and store a built message through SetDeleteErrorState. Every other code
                        // gets the base toast plus SetRetrofitErrorState.
                        if (exception.matchesCode(600003) ||
                            exception.matchesCode(600004) ||
                            exception.matchesCode(600005) ||
                            exception.matchesCode("E_U_ACCESS_HUB_CONFIRM_UA_PRO_LITE_DELETE") ||
                            exception.matchesCode("E_U_ACCESS_HUB_CONFIRM_UA_LITE_DELETE") ||
                            exception.matchesCode("E_U_ACCESS_HUB_CONFIRM_UA_PRO_DELETE")
                        ) {
                            setState(
                                SetDeleteErrorState(
                                    ToastSubscriber.buildErrorMessage(exception, apiErrorCodeUtils)
                                )
                            )
                        } else {
                            super.showErrorToast(exception)
                            setState(SetRetrofitErrorState(exception))
                        }
                    }
                })
        }
    }

    /**
     * Does nothing unless the held device has a firmware version. The version string is lowercased
     * before it is sent, and the reply goes to UpgradeInfoReducer.
     */
    fun upgradeFirmware() {
        withState { state ->
            if (state.upgradeRequest is Loading) {
                return@withState
            }
            val deviceVersion = state.device?.firmware?.deviceVersion ?: return@withState
            subscribeIo(
                accessRepository.getDeviceUpgradesForInstall(
                    ImmutableDeviceInstallParam.builder()
                        .device_id(state.id)
                        .device_type(state.device?.type)
                        .version_type(deviceVersion.versionType)
                        .version(deviceVersion.version.lowercase())
                        .build()
                )
            )
                .observeMain()
                .executeSingleWithToast(context, UpgradeInfoReducer)
        }
    }

    /**
     * Needs a loaded device for its controllerId. The reply body is discarded by ignoreElement,
     * and the success toast appears in doOnComplete before the completion reaches SetDeleteAsync.
     */
    fun rebootDevice() {
        withState { state ->
            if (state.rebootRequest is Loading) {
                return@withState
            }
            val device = state.device ?: return@withState
            subscribeIo(accessRepository.getDeviceInfoByParam(state.id, device.controllerId))
                .observeMain()
                .ignoreElement()
                .doOnComplete {
                    Toast.makeText(
                        context,
                        StringResourceIds.uum_da_reboot_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                .executeCompletableWithToast(context, SetDeleteAsync)
        }
    }

    /**
     * Full load with the loading indicator shown.
     */
    fun reloadDetail() {
        loadDeviceDetail(true)
    }

    /**
     * Quiet load without the loading indicator.
     */
    fun refreshDetail() {
        loadDeviceDetail(false)
    }

    /**
     * The location comes from the caller, not from state. remoteUnlockRequest guards the call, and
     * the reply is turned into a Completable through EmptyCompletable before SetSecondAsync
     * records it.
     */
    fun unlockRelay(locationId: String) {
        withState {
            if (it.remoteUnlockRequest is Loading) {
                return@withState
            }
            accessRepository.remoteOpenDoorByLocation(locationId)
                .flatMapCompletable(EmptyCompletable)
                .executeCompletableWithToast(context, SetSecondAsync)
        }
    }
}
