/*
 * Shows the device-upgrade screen by rendering DevicesViewModel's version-info request through the
 * injected DeviceUpgradeController, and keeps the "update all" button in step with that data. The
 * view model is shared at activity scope, and invalidate maps each request state to a loading,
 * error, empty or list display. onViewCreated wires up pull-to-refresh, the controller's Callback
 * and the update-all button, and each upgrade asks for confirmation first. A device's detail
 * screen is opened for a result, so a RESULT_OK return refreshes the list.
 */
package com.ui.access.ui.devices.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.args.DeviceDetailArgs
import app.core.router.Router
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ui.access.AccessIds
import com.ui.access.AccessLayoutIds
import com.ui.access.StringResourceIds
import com.ui.access.di.AccessComponentFactory
import com.ui.access.ui.devices.DeviceUpgradeUtils
import com.ui.access.ui.devices.DevicesViewModel
import com.privovio.data.models.device.DeviceUpgradeResult
import com.privovio.data.models.device.Firmware
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class DeviceUpgradeFragment : BaseMvRxListFragment() {
  private val viewModel: DevicesViewModel by activityViewModel()

  @Inject
  lateinit var controller: DeviceUpgradeController

  override fun setupComponents() {
    // Injection must run before controller is read, because a lateinit property throws if it is
    // accessed while unset.
    AccessComponentFactory.inject(this)
  }

  override fun invalidate() {
    withState(viewModel) {
      // Both the failure and the success branches stop the pull-to-refresh animation. Loading
      // shows the spinner only when the state's showLoading is set.
      when (it.versionInfoRequest) {
        is Loading -> if (it.showLoading) getController().showLoading()
        is Fail -> {
          requireView().findViewById<SmartRefreshLayout>(AccessIds.refreshLayout).finishRefresh()
          getController().showError()
          requireView().findViewById<TextView>(AccessIds.tvUpdateAll).visibility = View.GONE
        }
        is Success -> {
          requireView().findViewById<SmartRefreshLayout>(AccessIds.refreshLayout).finishRefresh()
          // A zero upgradeCount shows the empty view and leaves upgradeList as it was.
          if (it.upgradeCount == 0) {
            controller.showEmpty()
            requireView().findViewById<TextView>(AccessIds.tvUpdateAll).visibility = View.GONE
          } else {
            controller.upgradeList = it.versionInfoList
            updateUpgradeButton(it.versionInfoList)
          }
        }
        else -> {}
      }
    }
  }

  // Hides "update all" as soon as a visited device needs no upgrade action;
  // otherwise enables it when some group has an online device.
  private fun updateUpgradeButton(list: List<DeviceUpgradeResult>) {
    // Example: groups [offline device needing upgrade] and [online device needing upgrade] end
    // with enable true, so the button is shown, enabled and fully opaque. With only offline
    // devices, the button is shown but disabled at half alpha.
    var enable = false
    list.forEach { deviceUpgradeResult ->
      for (firmware in deviceUpgradeResult.devices.map { it.firmware }) {
        DeviceUpgradeUtils.getUpgradeState(firmware?.deviceVersionUpgradeStatus)
        if (!DeviceUpgradeUtils.needsUpgradeAction(firmware?.deviceVersionUpgradeStatus)) {
          requireView().findViewById<TextView>(AccessIds.tvUpdateAll).visibility = View.GONE
          return
        }
        if (firmware != null && firmware.isDeviceOnline) {
          enable = true
          // This break leaves only the current group's loop. Devices in later groups are still
          // checked and can still hide the button.
          break
        }
      }
    }
    requireView().findViewById<TextView>(AccessIds.tvUpdateAll).let {
      it.isEnabled = enable
      it.alpha= if(enable) 1f else 0.5f
      it.visibility = View.VISIBLE
    }
  }

  override fun buildController(): MultiStatusController = controller

  override fun onRetry() {
    viewModel.reloadDevices()
  }

  override fun getLayoutId(): Int = AccessLayoutIds.access_fragment_device_upgrade

  /**
   * Only has to match the check in onActivityResult.
   */
  private val requestCode = 2

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The refresh animation is stopped in invalidate once the request fails or succeeds.
    requireView().findViewById<SmartRefreshLayout>(AccessIds.refreshLayout).setOnRefreshListener {
      viewModel.refreshDevices()
    }
    controller.callback = object : DeviceUpgradeController.Callback {
      override fun onUpgradeClick(firmware: Firmware) {
        MaterialDialog.Builder(requireContext()).apply {
          title(StringResourceIds.uum_da_upgrade_confirm)
          positiveText(StringResourceIds.title_da_upgrade)
          negativeText(StringResourceIds.uum_cancel)
          // Nothing is upgraded unless the dialog's positive button is pressed; cancel just closes
          // the dialog.
          onPositive { _, _ ->
            viewModel.upgradeFirmware(firmware)
          }
          show()
        }
      }

      override fun onDeviceClick(deviceId: String?) {
        // A row whose firmware has no device id cannot be opened, so the click is ignored.
        if (deviceId != null) {
          val argument = Router.build("/access/detail").apply {
            // The detail screen receives the device id with a true flag as its mvrx argument.
            with("mvrx:arg", DeviceDetailArgs(deviceId, true))
            withRequestCode(this@DeviceUpgradeFragment.requestCode)
          }
          argument.navigate(this@DeviceUpgradeFragment)
        }
      }
    }
    requireView().findViewById<TextView>(AccessIds.tvUpdateAll).setOnClickListener {
      MaterialDialog.Builder(requireContext()).apply {
        title(StringResourceIds.uum_da_upgrade_confirms)
        positiveText(StringResourceIds.title_da_upgrade)
        negativeText(StringResourceIds.uum_cancel)
        onPositive { _, _ ->
          viewModel.installAllDevices()
        }
        show()
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a RESULT_OK from the detail screen started above triggers a refresh; all other results
    // are ignored.
    if (requestCode == this.requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        viewModel.refreshDevices()
      }
    }
  }
}
