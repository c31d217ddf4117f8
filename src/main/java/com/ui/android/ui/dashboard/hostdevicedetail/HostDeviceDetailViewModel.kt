/*
 * Drives the host device detail screen: it fetches the newest firmware version for the device's
 * "uid_agent" service, and can delete that agent or install the upgrade. Each request writes its
 * Async progress into the view state, and each entry point returns early while its own request is
 * Loading. Once an upgrade request ends, a two-second timer re-fetches the version until a reply
 * has no firmware entry or reports an upgrade in progress. The timer is disposed when the view
 * model is cleared.
 */
package com.ui.android.ui.dashboard.hostdevicedetail

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.android.api.DashboardRepository
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.result.applyResultTransform
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.data.models.device.HostDeviceDeleteParam
import com.privovio.data.models.device.HostDeviceUpgradeParam
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class HostDeviceDetailViewModel(
    initialState: HostDeviceDetailViewState,
    private val dashboardRepository: DashboardRepository
): BaseViewModel<HostDeviceDetailViewState>(initialState) {

    /**
     * Holds the polling subscription so that stopPolling and onCleared can dispose it; it is not
     * reset to null after disposal.
     */
    private var timerDisposable: Disposable? = null

    init {
        logStateChanges()
        fetchLastUpgradeVersion()
    }

    private fun fetchLastUpgradeVersion() = withState {
        if (it.getVersionRequest is Loading) {
            return@withState
        }
        // Takes the id of the first hosted service typed "uid_agent"; with no such service, the
        // request is still sent with an empty id.
        val uid = it.param?.hosted_services
            ?.firstOrNull { i -> i.type == "uid_agent" }?.unique_id ?: ""

        val observable = dashboardRepository
            .getLastUpgradeVersion(deviceId = uid, deviceType = "uid_agent")
            .applySchedulers()
            .applyResultTransform()
            .map { result ->
                val version = result.data?.version_infos
                    ?.firstOrNull { i -> i.version_type == "firmware" }
                // Polling stops when there is no firmware entry or isUpgrading is true; a null
                // status counts as not upgrading, so polling goes on.
                if (version == null || version.device_version_upgrade_status?.isUpgrading == true) {
                    stopPolling()
                }

                val updateVersion = version?.version

                // A null or empty version keeps the old updateVersion, so a reply of "" after
                // "1.2" leaves "1.2". Flipping update makes each reply differ from the previous
                // state even when the version data is equal.
                setState { copy(
                    updateVersion = if (updateVersion.isNullOrEmpty()) this.updateVersion else updateVersion,
                    versionInfo = version,
                    update = !update
                ) }
                result
            }

        observable.execute { copy(getVersionRequest = it) }
    }

    fun deleteAgent() = withState {
        if (it.deleteRequest is Loading) {
            return@withState
        }

        val uid = it.param?.hosted_services
            ?.firstOrNull { i -> i.type == "uid_agent" }?.unique_id ?: ""
        // The delete body is a default-constructed param, so the target is chosen only by the uid
        // passed with it.
        val param = HostDeviceDeleteParam()

        val observable = dashboardRepository
            .deleteAgent(uid, param)
            .applySchedulers()
            .applyResultTransform()
        observable.execute { copy(deleteRequest = it) }
    }

    fun upgradeVersion() = withState {
        if (it.upgradeRequest is Loading) {
            return@withState
        }

        val id = it.param?.hosted_services?.firstOrNull { s -> s.type == "uid_agent" }?.unique_id
        val type = it.versionInfo?.version_type
        // Lowercasing with Locale.ROOT turns "V1.2" into "v1.2" whatever the device language is;
        // the id, type and version may each be null.
        val version = it.versionInfo?.version?.lowercase(Locale.ROOT)
        val parameter = HostDeviceUpgradeParam(
            "uid_agent",
            id,
            type,
            version
        )
        val observable = dashboardRepository.installUpgradeVersion(parameter)
                .applySchedulers()
                .applyResultTransform()
                .doOnTerminate {
                    // doOnTerminate runs after both success and error, so polling starts whatever
                    // the install reply was.
                    startPolling()
                }

        observable.execute { copy(upgradeRequest = it) }
    }

    private fun startPolling() {
        // Each start disposes any earlier timer before storing the new one, so only one timer runs.
        stopPolling()
        // With an initial delay of 0, the first fetch runs at once and then every 2 seconds on the
        // main thread. Ticks that arrive while a fetch is Loading are skipped by that fetch's
        // guard.
        timerDisposable = Observable
            .interval(0, 2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                fetchLastUpgradeVersion()
            }, {
                // polling errors are ignored
            })
    }

    private fun stopPolling() {
        if (timerDisposable != null && timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
    }

    override fun onCleared() {
        // Disposing the timer before the base cleanup keeps ticks from calling into a cleared view
        // model.
        stopPolling()
        super.onCleared()
    }

    companion object: MvRxViewModelFactory<HostDeviceDetailViewModel, HostDeviceDetailViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: HostDeviceDetailViewState
        ): HostDeviceDetailViewModel {
            // The cast fails for any context other than a fragment's, and the fragment's factory
            // builds the instance.
            return (viewModelContext as FragmentViewModelContext)
                .fragment<HostDeviceDetailFragment>()
                .viewModelFactory.create(state = state)
        }
    }

    interface ViewModelFactory {
        fun create(state: HostDeviceDetailViewState): HostDeviceDetailViewModel
    }
}
