/*
 * Lists the offline devices held in the activity-wide DevicesViewModel as one scrolling page,
 * grouping them under floor headers. The list's loading, error, empty and content states are
 * chosen from the status of the device request. Tapping a row opens that device's detail screen,
 * and retry asks the view model to reload the devices.
 */
package com.ui.access.ui.devices.all

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.di.AccessComponentFactory
import com.ui.access.ui.devices.DeviceModel
import com.ui.access.ui.devices.DeviceUpgradeUtils
import com.ui.access.ui.devices.DevicesViewModel
import com.ui.access.ui.devices.deviceFloorModelImpl
import com.ui.access.ui.devices.deviceItemModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.library.epoxy.status.emptyView
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.rx
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.ui.base.ModelClickListener
import app.args.DeviceDetailArgs
import app.core.router.Router
import javax.inject.Inject

class OfflineDevicesFragment : BaseMvRxListFragment() {

    @Inject
    lateinit var delegate: AllDevicesNavigator

    override fun getLayoutId(): Int {
        return R.layout.access_fragment_device_all
    }

    override fun setupComponents() {
        AccessComponentFactory.inject(this)
    }

    override fun buildController(): MvRxEpoxyController {
        // The controller rebuilds the models from the view model's current state, so list order
        // follows the order of offlineDevices.
        return rx(viewModel) { state ->
            state.offlineDevices.forEachIndexed { index, device ->
                // A floor header starts each run of devices sharing the same agent and location.
                var showFloor = index == 0
                if (index != 0) {
                    // Only the previous device is compared: for (A, "Lobby"), (A, "Lobby"), (A,
                    // "Roof"), headers go above the first and third rows, and a later run of (A,
                    // "Lobby") would get a second header.
                    showFloor = (state.offlineDevices[index - 1].agentId != device.agentId) || (state.offlineDevices[index - 1].deviceLocation != device.deviceLocation)
                }
                if (showFloor) {
                    // The "Unknown" label is only for display; grouping compares the raw location,
                    // so adjacent empty locations still form one group.
                    val floorName = if (device.deviceLocation.isEmpty()) "Unknown" else device.deviceLocation
                    deviceFloorModelImpl {
                        // The "floor " prefix and the first device's uniqueId keep header ids
                        // distinct from row ids and from each other.
                        modelId("floor ${device.agentId}${device.uniqueId}")
                        paddingStart(AppUtils.dpToPixels(context, 15f))
                        name(floorName)
                    }
                }
                deviceItemModel {
                    modelId(device.uniqueId)
                    name(device.deviceName)
                    // This is true only for the first row under a header, so the header is not
                    // followed by an extra divider.
                    hideLintView(showFloor)
                    // Every row on this page is shown as offline.
                    online(false)
                    iconRes(DeviceUpgradeUtils.getDeviceIconRes(device.deviceType))
                    paddingStart(AppUtils.dpToPixels(context, 15f))
                    itemClickListener(object : ModelClickListener<DeviceModel>() {
                        override fun handleClick(model: DeviceModel) {
                            // Uses the uniqueId captured from this device, not the clicked model.
                            openDeviceDetail(device.uniqueId)
                        }
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set after super.onViewCreated, so the controller already exists; showEmpty in
        // invalidate builds this view.
        getController().buildEmptyModelsCallback = {
            emptyView {
                // The fixed id keeps a single empty view across rebuilds.
                ids(2)
                clickListener(retryClickListener)
                emptyRes(R.string.access_devices_all_empty)
                emptyImageRes(R.drawable.access_device_empty)

                // Fill all total span size to show it filling the full page.
                spanSizeOverride { _, _, _ -> totalSpanSize }
            }
        }
    }

    /**
     * This is shared with the other fragments of the same activity; the lazy delegate means its
     * place after buildController does not matter.
     */
    private val viewModel: DevicesViewModel by activityViewModel()
    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.allDevicesRequest) {
                is Loading -> {
                    // The spinner appears only when showLoading is set, so a quiet refresh leaves
                    // the current list in place.
                    if (state.showLoading) getController().showLoading()
                }

                is Fail -> {
                    getController().showError()
                }

                is Success -> {
                    // Empty versus content is judged by the offline subset, so a successful
                    // request with only online devices still shows the empty view.
                    if (state.offlineDevices.isEmpty()) {
                        getController().showEmpty()
                    } else {
                        getController().showContent(true)
                    }
                }

                else -> {}
            }
        }
    }

    private fun openDeviceDetail(id: String) {
        val route = Router.build("/access/detail")
        // The detail screen receives its arguments under the "mvrx:arg" key.
        route.with("mvrx:arg", DeviceDetailArgs(id, false))
        route.navigate(this)
    }

    /**
     * The new result comes back through invalidate as the request state changes.
     */
    override fun onRetry() = viewModel.refreshDevices()
}
