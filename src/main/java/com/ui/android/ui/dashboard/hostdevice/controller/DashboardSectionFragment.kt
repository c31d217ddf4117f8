/*
 * Shows one host device's controllers as a status list and offers a button that opens another app,
 * or its store page. newInstance stores HostDeviceParamArguments under MvRx.KEY_ARG, and MvRx
 * builds the initial HostDeviceControllerViewState from those arguments. setupComponents injects
 * viewModelFactory, which the view model's companion factory needs. buildController links
 * ControllerListBuilder to the status controller, so each state is turned into rows.
 */
package com.ui.android.ui.dashboard.hostdevice.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.uid.manager.R
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceParamArguments
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.statusController
import javax.inject.Inject

class DashboardSectionFragment : BaseMvRxListFragment() {

    /**
     * Filled by setupComponents(). The companion factory of HostDeviceControllerViewModel reads this field,
     * so it has to be set before viewModel is first used.
     */
    @Inject
    lateinit var viewModelFactory: HostDeviceControllerViewModel.ViewModelFactory

    private val viewModel: HostDeviceControllerViewModel by fragmentViewModel()

    /**
     * Runs on every state change. The state is not read here; it only switches the status
     * controller to showing its content.
     */
    override fun invalidate() {
        withState(viewModel) {
            getController().showContent(true)
        }
    }

    override fun setupComponents() {
        AppComponentFactory.inject(this)
    }

    override fun getLayoutId() = R.layout.fragment_host_device_controller

    override fun buildController() = statusController(viewModel, ControllerListBuilder::buildControllerItems)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the package "com.ui.ulp" is installed, its launch intent is started in a new task. If
        // it is not installed, a toast is shown and the store page for it is opened. Any exception
        // is caught and printed, such as when no activity can handle the intent.
        view.findViewById<TextView>(ViewIds.tvGoUnifi).setOnClickListener {
            try {
                val intent = context?.packageManager?.getLaunchIntentForPackage("com.ui.ulp")
                if (intent != null) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    context?.startActivity(intent)
                } else {
                    Toast.makeText(context, "You don't have install this App", Toast.LENGTH_SHORT).show()
                    navigateToPlayStore("com.ui.ulp")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateToPlayStore(packageName: String) {
        val parsedUri = Uri.parse("market://details?id=$packageName")
        val it = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = parsedUri
        }
        context?.startActivity(it)
    }


    override fun onRetry() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The param reaches the view state through the fragment arguments, not through a setter.
         */
        fun newInstance(param: HostDeviceParam) = DashboardSectionFragment().apply {
            arguments = bundleOf(MvRx.KEY_ARG to HostDeviceParamArguments(param))
        }
    }

    private object ControllerListBuilder {
        fun buildControllerItems(
                controller: MultiStatusController,
                state: HostDeviceControllerViewState
        ) {

            // keys and iconIds are parallel arrays, so the index ties a key to its icon; for
            // example, "talk" at index 2 gets the talk icon. Controllers whose key is not listed
            // are never shown. Rows appear in this order whatever the order of state.param.
            val controllerKeys = arrayOf("network", "protect", "talk", "led")
            val iconIds = arrayOf(
                R.drawable.ic_controller_network_blue_32dp,
                R.drawable.ic_controller_product_blue_32dp,
                R.drawable.ic_controller_talk_blue_32dp,
                R.drawable.ic_controller_led_blue_32dp
            )

            // First installed controller per key, in the fixed order above
            controllerKeys.forEachIndexed { index, key ->
                val controllerBean = state.param.find { key == it.key && it.is_installed }
                // A key with no installed controller adds no row, so the list has at most four
                // rows. unique_id is used as the Epoxy model id.
                if (controllerBean != null) {
                    controller.add(HostDeviceControllerModel().apply {
                        id(controllerBean.unique_id)
                        setIconRes(iconIds[index])
                        this.controllerBean(controllerBean)
                    })
                }
            }
        }
    }
}
