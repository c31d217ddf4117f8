/*
 * Shows every device from the activity-scoped DevicesViewModel as an Epoxy list, nested by
 * location, agent, UAH and the devices under each UAH. invalidate maps allDevicesRequest onto the
 * controller's loading, error, empty or content status, while buildController turns the same state
 * into rows. Upgrade clicks hand the row's firmware to the view model. Item clicks on UAH and
 * device rows open the detail route. Retry and the empty status both lead back to refreshDevices,
 * and the state change that follows re-runs invalidate.
 */
package com.ui.access.ui.devices.all

import android.os.Bundle
import android.view.View
import app.args.DeviceDetailArgs
import app.core.router.Router
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.di.AccessComponentFactory
import com.ui.access.ui.devices.DeviceFloorModelImpl
import com.ui.access.ui.devices.DeviceItemModel
import com.ui.access.ui.devices.DeviceModel
import com.ui.access.ui.devices.DeviceUpgradeUtils
import com.ui.access.ui.devices.DevicesViewModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.device.DeviceBuilding
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx
import com.privovio.library.ui.base.ModelClickListener

class AllDevicesFragment : BaseMvRxListFragment() {

    lateinit var navigator: AllDevicesNavigator

    /**
     * Scoped to the activity, so every fragment there that asks for DevicesViewModel the same way
     * gets this instance and its state.
     */
    private val viewModel: DevicesViewModel by activityViewModel()

    /**
     * Passes the id and online flag as a DeviceDetailArgs parcelable under the "mvrx:arg" key, the
     * key MvRx reads as a fragment's arguments.
     */
    private fun goToDeviceDetail(id: String, online: Boolean) {
        Router.build("/access/detail")
                .withParcelable("mvrx:arg", DeviceDetailArgs(id, online))
                .navigate(this)
    }

    override fun invalidate() {
        // Only the request's status picks the view. An uninitialized request falls to the else
        // branch and leaves the controller as it was.
        withState(viewModel) { state ->
            when (state.allDevicesRequest) {
                is Loading -> {
                    // When showLoading is false, a pending request does not switch the controller
                    // to loading and its current view stays.
                    if (state.showLoading) {
                        getController().showLoading()
                    }
                }
                is Fail -> {
                    getController().showError()
                }
                is Success -> {
                    // A successful request with zero devices shows the status model that
                    // onViewCreated sets up.
                    if (state.deviceCount == 0) {
                        getController().showEmpty()
                    } else {
                        getController().showContent(true)
                    }
                }
                else -> {}
            }
        }
    }

    override fun setupComponents() {
        // Fills this fragment's injected dependencies from AccessComponentFactory.
        AccessComponentFactory.inject(this)
    }

    override fun onRetry() {
        // Reloads the device list. The new request state comes back through invalidate.
        viewModel.refreshDevices()
    }

    override fun getLayoutId(): Int {
        return R.layout.access_fragment_device_all
    }

    override fun buildController(): MvRxEpoxyController {
        // Rebuilds all rows from state on each call, so row order follows the order of locations,
        // agents, UAHs and devices in state.
        return rx(viewModel) { state ->
            for (deviceLocation in state.locations) {
                val location = deviceLocation.location
                val building = DeviceBuilding()
                building.uniqueId = location.uniqueId
                building.resourceName = location.name

                for (deviceAgent in deviceLocation.agentList) {
                    val agent = deviceAgent.agent
                    // An agent that is null gets no row, but its UAHs are still listed below.
                    if (agent != null) {
                        DeviceItemModel().apply {
                            modelId(agent.uniqueId)
                            name("${agent.hostname} (Agent)")
                            online(deviceAgent.isOnline)
                            iconRes(DeviceUpgradeUtils.getDeviceIconRes(agent.deviceType))
                            version(agent.firmware)
                            // Agent rows are indented 15dp, and UAH, floor and device rows 40dp.
                            paddingStart(AppUtils.dpToPixels(context, 15f))
                            upgradeClickListener(object : ModelClickListener<DeviceModel>() {
                                override fun handleClick(model: DeviceModel) {
                                    viewModel.upgradeFirmware(model.firmware)
                                }
                            })
                            this@rx.add(this)
                        }
                    }
                    for (uah in deviceAgent.uahList) {
                        val uahInfo = uah.uah
                        // A UAH counts as normal only when both it and its agent are online. For
                        // example, an offline agent with an online UAH gives false.
                        val normal = deviceAgent.isOnline && uah.isOnline

                        val blockModel = DeviceFloorModelImpl()
                        val blockName = uahInfo.showName
                        // The "floor " prefix keeps this id apart from the UAH item row below,
                        // whose model id is the bare uniqueId.
                        blockModel.id("floor ${uahInfo.uniqueId}")
                        blockModel.paddingStart(AppUtils.dpToPixels(context, 40f))
                        blockModel.name(blockName)
                        add(blockModel)

                        DeviceItemModel().apply {
                            modelId(uahInfo.uniqueId)
                            name(uahInfo.name)

                            hideLintView(true)

                            // The row's own status uses only the UAH flag, while detail navigation
                            // gets the combined normal flag.
                            online(uah.isOnline)
                            iconRes(DeviceUpgradeUtils.getDeviceIconRes(uahInfo.deviceType))
                            version(uahInfo.firmware)
                            paddingStart(AppUtils.dpToPixels(context, 40f))
                            upgradeClickListener(object : ModelClickListener<DeviceModel>() {
                                override fun handleClick(model: DeviceModel) {
                                    viewModel.upgradeFirmware(model.firmware)
                                }
                            })
                            itemClickListener(object : ModelClickListener<DeviceModel>() {
                                override fun handleClick(model: DeviceModel) {
                                    // Captures this iteration's uahInfo and normal, so each row
                                    // opens its own UAH.
                                    goToDeviceDetail(uahInfo.uniqueId, normal)
                                }
                            })
                            this@rx.add(this)
                        }

                        // Each device row shows device.isOnline, but its detail screen gets the
                        // UAH-level normal flag.
                        for (device in uah.deviceList) {
                            DeviceItemModel().apply {
                                modelId(device.uniqueId)
                                name(device.name)
                                online(device.isOnline)
                                iconRes(DeviceUpgradeUtils.getDeviceIconRes(device.deviceType))
                                version(device.firmware)
                                paddingStart(AppUtils.dpToPixels(context, 40f))
                                upgradeClickListener(object : ModelClickListener<DeviceModel>() {
                                    override fun handleClick(model: DeviceModel) {
                                        viewModel.upgradeFirmware(model.firmware)
                                    }
                                })
                                itemClickListener(object : ModelClickListener<DeviceModel>() {
                                    override fun handleClick(model: DeviceModel) {
                                        goToDeviceDetail(device.uniqueId, normal)
                                    }
                                })
                                this@rx.add(this)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called when the controller builds its empty status. It adds one full-width status model
        // whose click reuses the controller's retry listener.
        getController().buildEmptyModelsCallback = {
            StatusModelImpl().apply {
                setId(2)
                setClickListener(getController().retryClickListener)
                setEmptyRes(R.string.access_devices_all_empty)
                setEmptyImageRes(R.drawable.access_device_empty)
                // Spans the full totalSpanSize so the status fills a whole grid row.
                spanSizeOverride { _, _, _ -> getController().totalSpanSize }
                getController().add(this)
            }
        }
    }
}
