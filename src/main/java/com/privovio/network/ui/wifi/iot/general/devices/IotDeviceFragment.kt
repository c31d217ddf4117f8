/*
 * Shows a pull-to-refresh list of IoT devices. newInstance packs an id and an optional status
 * filter into the MvRx argument, and the view model fetches the devices. bindView maps the request
 * state onto the controller's loading, error, empty or content status. onBindingCreated sends row
 * taps to the device detail route, the retry button to reload and the pull gesture to refresh.
 * onDestroyView clears the controller.
 */
package com.privovio.network.ui.wifi.iot.general.devices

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.privovio.library.mvrx.BaseBindingMvRxFragment
import com.privovio.network.binding.FragmentIotDevicesBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotDevice
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceArgs
import app.core.router.Router
import javax.inject.Inject

class IotDeviceFragment : BaseBindingMvRxFragment<FragmentIotDevicesBinding>() {

    @Inject
    lateinit var controller: IotDeviceController

    companion object {
        fun newInstance(id: String, status: List<Int>?): IotDeviceFragment {
            return IotDeviceFragment().apply {
                arguments = bundleOf(MvRx.KEY_ARG to IotDevicesArg(id, status))
            }
        }
    }

    private val viewModel: IotDeviceViewModel by fragmentViewModel()

    override fun setupComponents() {
        NetworkComponentProvider.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentIotDevicesBinding {
        return FragmentIotDevicesBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: FragmentIotDevicesBinding) {
        withState(viewModel) { state ->
            when (state.iotDevicesRequest) {
                is Loading -> {
                    // A pull-to-refresh or event-driven fetch sets showLoading to false, so the
                    // list keeps its rows while the refresh header spins.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    // Both finished outcomes stop the refresh animation, whether or not the fetch
                    // started from a pull.
                    binding.refreshLayout.finishRefresh()
                    controller.showError()
                }
                is Success -> {
                    binding.refreshLayout.finishRefresh()
                    if (state.iotDevices.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.showContent()
                        // Devices are assigned only when the list is non-empty, so an empty result
                        // leaves the previous list in the controller but shows the empty view.
                        controller.devices = state.iotDevices
                    }
                }
                            else -> {}
}
            Unit
        }
    }

    override fun onBindingCreated(binding: FragmentIotDevicesBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.setController(controller)
        controller.callback = object : IotDeviceController.DeviceClickListener {
            override fun onDeviceClick(device: IotDevice) {
                val request = Router.build("/network/wifi/iot/device")
                // The tapped device travels as the MvRx argument of the detail screen.
                request.with(MvRx.KEY_ARG, IotDeviceArgs(device))
                request.navigate(this@IotDeviceFragment)
            }
        }
        controller.retryClickListener = View.OnClickListener {
            viewModel.reload()
        }
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { viewModel.refresh() })
    }

    override fun onDestroyView() {
        // Cleared each time the view is destroyed, since the same injected controller is set on
        // each new RecyclerView in onBindingCreated.
        controller.clear()
        super.onDestroyView()
    }
}
