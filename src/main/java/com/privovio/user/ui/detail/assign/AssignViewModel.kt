/*
 * Backs the screen that assigns access policies, devices, Wi‑Fi, VPNs, applications and pin codes
 * to the worker in state.workerInfo. Each loader reads state through withState, returns early when
 * its request is already Loading or its privilege check fails, and stores the Async result plus
 * any reducer output in UserAssignViewState. Wi‑Fi and VPN choices pile up in state through
 * setVpns and setWifis, and submitVpns and submitWifis send the collected ids and reload the list
 * once the update completes. The model registers with EventBus in init and unregisters in
 * onCleared, and a Version event reloads the access groups.
 */
package com.privovio.user.ui.detail.assign

import android.content.Context
import app.access.service.AccessApi
import app.idp.application.IdpApplicationApi
import app.zalbenex.ZalbeNexApi
import app.permission.policy.PermissionPolicyApi
import app.core.router.Router
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.model.Version
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.result.ioToMain
import com.privovio.basebusiness.result.mapResult
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.idp.Application
import com.privovio.data.models.idp.ImmutableAssignUserParam
import com.privovio.data.models.network.UpdateUsersVpnParam
import com.privovio.data.models.network.UpdateUsersWifiParam
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.WifiInfo
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.WorkerData
import com.privovio.user.api.UserRepository
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Dependencies come from the hosting fragment's viewModelFactory, which the companion below calls
 * instead of building the model directly.
 */
class AssignViewModel (
    initialState: UserAssignViewState,
    private val userRepository: UserRepository,
    private val privilegeValidator: PermissionChecker,
    private val context: Context
) : BaseViewModel<UserAssignViewState>(initialState) {

    interface AssignViewModelFactory {
        fun create(state: UserAssignViewState): AssignViewModel
    }

    companion object : MvRxViewModelFactory<AssignViewModel, UserAssignViewState> {
        override fun create(viewModelContext: ViewModelContext, state: UserAssignViewState): AssignViewModel {
            // The cast assumes the model is requested from a fragment context whose fragment is a
            // UserAssignFragment, and any other context fails here with a ClassCastException.
            return (viewModelContext as FragmentViewModelContext).fragment<UserAssignFragment>().viewModelFactory.create(state)
        }
    }

    // Services are resolved from the router's singleton scope
    private val accessGroupService = Router.getService(PermissionPolicyApi::class.java, "/singleton", context)
    private val networkService = Router.getService(ZalbeNexApi::class.java, "/singleton", context)
    private val accessService = Router.getService(AccessApi::class.java, "/singleton", context)
    /**
     * Calls on this service go through ?.let, so when it resolves to null, loadApplications and
     * unassignApplication do nothing and no request state changes.
     */
    private val applicationService = Router.getService(IdpApplicationApi::class.java, "/singleton", context)

    /**
     * MvRx queues withState blocks behind pending setState reducers, so every loader below sees
     * the reset state and its ids.
     */
    init {
        logStateChanges()
        setState { resetAssignState }
        loadAccessGroups(false)
        observeWorkerDetail()
        loadWifiList()
        loadVpnList()
        loadApplications()
        loadPinCodes()
        observePinCodeLength()
        // The model must be registered for onUpdateStaffEvent to fire, and onCleared undoes this.
        EventBus.getDefault().register(this)
    }

    /**
     * While the request is loading or after it fails, it() is null, so the previous
     * accessPinCodeLimit is kept rather than cleared.
     */
    private fun observePinCodeLength() {
        withState { state ->
            if (state.accessPinCodeLimitRequest is Loading<*>) return@withState
            val observable = accessService.getWorkSpacePinCodeLength()
                .subscribeOn(Schedulers.io())
            observable.execute { copy(accessPinCodeLimitRequest = it, accessPinCodeLimit = it()?.data?.pinCodeLength ?: accessPinCodeLimit) }
        }
    }

    /**
     * A null data list maps to an empty list, so hasAccessPinCode becomes false on an empty or
     * null response and keeps its old value while loading or on error.
     */
    fun loadPinCodes() {
        withState { state ->
            if (state.getUserPinCodeRequest is Loading<*>) return@withState
            accessService.getUserPinCode(state.workerInfo.id)
                .subscribeOn(Schedulers.io())
                .map { it.data ?: listOf() }
                .execute { copy(getUserPinCodeRequest = it, hasAccessPinCode = it()?.isNotEmpty() ?: hasAccessPinCode) }
        }
    }

    fun loadApplications() {
        withState { state ->
            if (!privilegeValidator.canViewUserDetail(getWorkerIds(state), getRoles(state))) return@withState
            if (state.userAppsRequest is Loading<*>) return@withState
            applicationService?.let { service ->
                service.getUserApplicationList(state.workerInfo.id)
                    .mapResult()
                    .ioToMain()
                    .map {
                        (it.data ?: listOf()).also { data -> setState { userAppsReducer(data) } }
                    }
                    .execute { copy(userAppsRequest = it) }
            }
        }
    }

    private fun loadWifiList() {
        withState { state ->
            if (state.userWiFiRequest is Loading<*>) return@withState
            if (!privilegeValidator.canViewWifi(getWorkerIds(state), getRoles(state))) return@withState
            networkService.getWifiSitesOb(state.workerInfo.id)
                .mapResult()
                .map {
                    val list = it.data ?: listOf()
                    // An empty Wi‑Fi response leaves the previous Wi‑Fi list in state, while
                    // loadVpnList applies its reducer even for an empty list.
                    if (list.isNotEmpty()) {
                        setState { wifiListReducer(list) }
                    }
                    list
                }
                .execute { copy(userWiFiRequest = it) }
        }
    }

    private fun loadVpnList() {
        withState { state ->
            if (state.userVPNRequest is Loading<*>) return@withState
            if (!privilegeValidator.canViewVpn(getWorkerIds(state), getRoles(state))) return@withState
            networkService.getUserVpnListOb(state.workerInfo.id)
                .mapResult()
                .ioToMain()
                .map {
                    val data = it.data ?: listOf()
                    setState { userVpnsReducer(data) }
                    data
                }
                .execute { copy(userVPNRequest = it) }
        }
    }

    /**
     * Policies of type door_access are fetched, and the mapped list lands only in policiesRequest,
     * with an empty list when the response has no permissionGroups.
     */
    private fun loadAccessGroups(initTagWifi: Boolean) {
        withState { state ->
            if (state.policiesRequest is Loading<*>) return@withState
            if (!privilegeValidator.canViewAccessPolicy(getWorkerIds(state), getRoles(state))) return@withState
            accessGroupService.getWorkerPolicy(state.workerInfo.id, "door_access")
                .subscribeOn(Schedulers.io())
                .ioToMain()
                .map { it.data?.permissionGroups ?: listOf() }
                .execute { copy(policiesRequest = it) }
        }
    }

    /**
     * Does nothing when no user_nfc entry exists. For [face, nfc(1), pin] and value 5 the result
     * is [face, pin, nfc(5)]. Every user_nfc entry is dropped and only a copy of the first one is
     * added back, so duplicates collapse into one.
     */
    fun setNfcValue(value :Int) {
        withState { state ->
            val dataNfc = state.workerDatas.find { it.type == "user_nfc"}
            dataNfc?.apply {
                // The NFC entry is moved to the end with its new value
                val list = state.workerDatas.filter { it.type != "user_nfc"} + dataNfc.copy(value = value)
                setState {
                    copy(workerDatas = list)
                }
            }
        }
    }

    private fun observeWorkerDetail() {
        withState { state ->
            if (!privilegeValidator.canViewDeviceAssignment(getWorkerIds(state), getRoles(state))) return@withState
            if (state.userDeviceRequest is Loading<*>) return@withState
            userRepository.getUserDevices(state.workerInfo.id)
                .mapResult()
                .ioToMain()
                .map {
                    (it.data ?: listOf()).also {
                        setState { userDevicesReducer(it) }
                    }
                }
                .execute { copy(userDeviceRequest = it) }
        }
    }

    fun toggleVpn(vpn: VpnBean) {
        setState {
            toggleVpnReducer(vpn)
        }
    }

    fun toggleWifi(wifiInfo: WifiInfo) {
        setState {
            toggleWifiReducer(wifiInfo)
        }
    }

    /**
     * The request is skipped while a previous unassign is still loading.
     */
    fun unassignApplication(application: Application) {
        withState { state ->
            if (state.deleteApplicationRequest is Loading<*>) return@withState
            val param = ImmutableAssignUserParam.builder()
                .app_id(application.appId)
                .user_name(state.workerInfo.name)
                .worker_id(state.workerInfo.id)
                .build()
            applicationService?.let { service ->
                service.unAssignUserApplication(param)
                    .ioToMain()
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        // Uses the userApps captured when the call was made, and passes the
                        // entries with the unassigned appId to the removal reducer once the server
                        // emits.
                        val list = state.userApps.filter { it.appId == application.appId}
                        setState { userAppsRemovedReducer(list) }
                    }
                    .executeObservableWithToast(context) { copy(deleteApplicationRequest = it) }
            }
        }
    }

    fun setCompanyWorkerInfo(data: CompanyWorkerInfo) {
        setState {
            companyWorkerInfoReducer(data)
        }
    }

    fun setWorkerData(data: List<WorkerData>) {
        setState {
            workerDataReducer(data)
        }
    }

    fun resetState() {
        setState {
            resetAssignState
        }
    }

    /**
     * Removes every user_face entry, and a list without one is left the same.
     */
    fun removeFaceData() {
        withState { state ->
            val data = state.workerDatas.filterNot { it.type == "user_face"  }
            setState { copy(workerDatas = data) }
        }
    }

    fun removeNfcData() {
        withState { state ->
            val data = state.workerDatas.filterNot { it.type == "user_nfc" }
            setState { copy(workerDatas = data) }
        }
    }

    /**
     * Keeps the existing policies not assigned by the user and appends the given groups. For [A
     * (user-assigned), B] and [C] the result is [B, C]. A null argument skips the merge, but the
     * policies are still reloaded.
     */
    fun setPermissionGroups(groups: List<PermissionGroup>?) {
        groups?.let { accessGroups ->
            setState {
                copy(
                    policies = policies.filter {!it.isAssignedByUser() } + accessGroups
                )
            }
        }
        // The reload is ignored if a policy request is already in flight, because loadAccessGroups
        // returns early on Loading.
        loadAccessGroups(false)
    }

    fun submitVpns() {
        withState { state ->
            if (state.updateVPNRequest is Loading<*>) return@withState
            // A VPN without an id is sent as an empty string, so the id list stays the same length
            // as the selection.
            val param = UpdateUsersVpnParam(state.userCurChooseVPNsByUser.map { it.id ?: "" })
            // The reload starts only after the update completes. An error emits no completion, so
            // the list stays as it was.
            networkService.updateUserVpns(state.workerInfo.id, param).doOnComplete {
                loadVpnList()
            }.mapResult().ioToMain().execute { copy(updateVPNRequest = it) }
        }
    }

    fun submitWifis() {
        withState { state ->
            if (state.updateWifiRequest is Loading<*>) return@withState
            // Wi‑Fi entries without an id are sent as empty strings, as in submitVpns.
            val param = UpdateUsersWifiParam(state.userCurChooseWifiByUser.map { it.id ?: "" })
            networkService.updateUserWIFIs(state.workerInfo.id, param).doOnComplete {
                loadWifiList()
            }.mapResult().ioToMain().execute { copy(updateWifiRequest = it) }
        }
    }

    fun placeholder() = Unit

    /**
     * The given VPNs are appended without de-duplication, so choosing the same VPN twice puts its
     * id into the submitted list twice.
     */
    fun setVpns(vpns: ArrayList<VpnBean>?) {
        vpns?.let {
            setState { copy(userCurChooseVPNsByUser = userCurChooseVPNsByUser + vpns) }
        }
    }

    fun setWifis(wifis: ArrayList<WifiInfo>?) {
        wifis?.let {
            setState { copy(userCurChooseWifiByUser = userCurChooseWifiByUser + wifis) }
        }
    }

    // Privilege checks are made without a worker scope
    private fun getWorkerIds(state: UserAssignViewState): List<String>? {
        return null
    }

    // Privilege checks are made without a role scope
    private fun getRoles(state: UserAssignViewState): List<Role>? {
        return null
    }

    /**
     * Unregistering before super.onCleared keeps EventBus from holding on to or delivering events
     * to a cleared model.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Repeats the init loaders after a reset, but not the pin code or pin length loads. The
     * EventBus registration from init stays in place.
     */
    fun reload() {
        setState { resetAssignState }
        loadAccessGroups(false)
        observeWorkerDetail()
        loadWifiList()
        loadVpnList()
        loadApplications()
    }

    /**
     * Any Version event on the default bus triggers a reload of the access groups. The reload is
     * skipped if a policy request is already running.
     */
    @Subscribe
    fun onUpdateStaffEvent(event: Version) {
        loadAccessGroups(false)
    }
}
