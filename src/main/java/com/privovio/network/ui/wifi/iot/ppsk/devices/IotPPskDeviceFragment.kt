/*
 * Shows the PPSK IoT device list for one Wi-Fi network. The view model loads devices, and bindView
 * maps each request state to a loading, error, empty or content status on the controller. A tap on
 * a row opens the device detail screen. onBindingCreated wires the recycler, click, retry and
 * pull-to-refresh handlers, and onDestroyView clears the controller before the view goes away.
 */
package com.privovio.network.ui.wifi.iot.ppsk.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.library.mvrx.BaseBindingMvRxFragment
import com.privovio.network.binding.FragmentIotDevicesBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotDevice
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceArgs
import com.privovio.network.ui.wifi.iot.general.devices.IotDevicesArg
import javax.inject.Inject
import app.core.router.Router

class IotPPskDeviceFragment : BaseBindingMvRxFragment<FragmentIotDevicesBinding>() {

    @Inject
    lateinit var controller: IotPPskDeviceController

    private val viewModel: IotPPskDeviceViewModel by fragmentViewModel()

    override fun setupComponents() {
        // Fills the injected controller, which every later method uses.
        NetworkComponentProvider.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ) = FragmentIotDevicesBinding.inflate(inflater, group, false)

    override fun bindView(binding: FragmentIotDevicesBinding) {
        withState(viewModel) { state ->
            when (state.iotDevicesRequest) {
                is Loading -> {
                    // refreshDevices and event reloads set showLoading to false, so during those
                    // loads the current rows stay on screen instead of the loading status.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    // Both Fail and Success end the pull-to-refresh animation, while Loading
                    // leaves it running.
                    binding.refreshLayout.finishRefresh()
                    controller.showError()
                }
                is Success -> {
                    binding.refreshLayout.finishRefresh()
                    if (state.iotDevices.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        // The status switches before the list is set. devices is only written on a
                        // non-empty success.
                        controller.showContent()
                        controller.devices = state.iotDevices
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onBindingCreated(binding: FragmentIotDevicesBinding, bundle: Bundle?) {
        with(binding.recyclerView) {
            setController(controller)
        }
        controller.callback = object : IotPPskDeviceController.OnDeviceClickListener {
            override fun onDeviceClick(device: IotDevice) {
                val request = Router.build("/network/wifi/iot_ppsk/device")
                // The device travels as a parcelable under the MvRx argument key, so the detail
                // screen's state can be built from it.
                request.withParcelable("mvrx:arg", IotDeviceArgs(device))
                request.navigate(this@IotPPskDeviceFragment)
            }
        }
        // Retry reloads with the loading status shown, while pull-to-refresh below reloads without
        // it.
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.reloadDevices()
        })
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshDevices()
        }
    }

    override fun onDestroyView() {
        // Clearing first also nulls the controller's callback, which refers to this fragment.
        controller.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(id: String): IotPPskDeviceFragment {
            val fragment = IotPPskDeviceFragment()
            // MvRx reads KEY_ARG to build the initial IotViewState. The id goes into the first
            // IotDevicesArg field, and the second field is left null.
            fragment.arguments = bundleOf(
                MvRx.KEY_ARG to IotDevicesArg(id, null)
            )
            return fragment
        }
    }
}
