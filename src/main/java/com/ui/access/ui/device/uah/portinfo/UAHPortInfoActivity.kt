/*
 * Screen that shows one hub port's device. subscribeToState reads the view model state to fill the
 * name, status, icon, loading dialog and action rows, while onCreate wires the restart and
 * configure buttons and sets the title. Restart asks for confirmation before calling
 * restartDevice, and the resulting request state drives the loading dialog. Configure routes to
 * the setup screen with the device and controller ids from state. Both actions are gated by the
 * injected PermissionChecker.
 */
package com.ui.access.ui.device.uah.portinfo

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.access.AccessDrawableIds
import com.ui.access.StringResourceIds
import com.ui.access.binding.UahPortInfoBinding
import com.ui.access.di.AccessComponentFactory
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.library.mvrx.MvRxBindingActivity
import com.privovio.library.mvrx.viewModel
import javax.inject.Inject

class UAHPortInfoActivity : MvRxBindingActivity<UahPortInfoBinding>() {

    private val viewModel: PortInfoViewModel by viewModel()

    @Inject
    lateinit var validator: PermissionChecker

    override fun injectDependencies() {
        AccessComponentFactory.inject(this)
    }

    override val isToolbarVisible: Boolean
        get() = true

    override fun createBinding(inflater: LayoutInflater): UahPortInfoBinding {
        return UahPortInfoBinding.inflate(inflater)
    }

    override fun subscribeToState(binding: UahPortInfoBinding) {
        withState(viewModel) { state ->
            val extras = state.extras
            binding.tvName.text = extras?.name ?: getString(StringResourceIds.uum_door_device_unknown)

            val canConfig = validator.isDeviceEditAllowed(true)

            // A known online flag picks the online or offline text and badge; null extras or a
            // null online fall through to the setup check.
            if (extras?.online != null) {
                binding.tvStatus.setText(
                    if (extras.online == false) StringResourceIds.uum_door_device_offline else StringResourceIds.uum_door_device_online
                )
                binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (extras.online == false) AccessDrawableIds.access_device_offline_bg else AccessDrawableIds.access_device_online_bg,
                    0,
                    0,
                    0
                )
            } else {
                // Only an explicit isSetup of false counts as not configured; otherwise the
                // unknown status text is shown without changing the badge.
                if (extras?.isSetup == false) {
                    // This branch only turns the configure row and its divider on; nothing below
                    // hides them again.
                    if (canConfig) {
                        binding.tvConfigure.isVisible = true
                        binding.divider3.isVisible = true
                    }

                    binding.tvStatus.setText(StringResourceIds.uum_door_device_not_configured)
                    binding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AccessDrawableIds.access_device_not_configured_bg,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.tvStatus.setText(StringResourceIds.uum_door_device_status_unknown)
                }
            }

            // Maps the device type to its picture, for example "UAH" gives the hub icon, while
            // null or any other value gives the unknown icon.
            when (extras?.type) {
                "UDA-LITE" -> binding.ivDevice.setImageResource(AccessDrawableIds.ic_da_lite_128dp)
                "UAH" -> binding.ivDevice.setImageResource(AccessDrawableIds.ic_da_hub_128dp)
                "UDA" -> binding.ivDevice.setImageResource(AccessDrawableIds.ic_da_pro_128dp)
                else -> binding.ivDevice.setImageResource(AccessDrawableIds.ic_da_unknown)
            }

            // A Loading restart request shows the loading indicator; any other request state,
            // including success or failure, dismisses it.
            when (state.restartRequest) {
                is Loading -> {
                    showLoading()
                }

                else -> {
                    dismissLoadingDialog()
                }
            }

            binding.tvRestart.isVisible = state.showRestart && canConfig
            // tvActions is shown when configure or restart is visible, so this must run after both
            // have been set.
            binding.tvActions.isVisible = binding.tvConfigure.isVisible || binding.tvRestart.isVisible
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvRestart.setOnClickListener {
            com.afollestad.materialdialogs.MaterialDialog.Builder(this).apply {
                title(StringResourceIds.access_uah_port_restart_dialog_title)
                content(StringResourceIds.access_uah_port_restart_dialog_content)
                positiveText(StringResourceIds.access_uah_port_restart)
                negativeText(StringResourceIds.uum_cancel)
                // restartDevice runs only when the dialog's positive button is pressed; cancel
                // just closes the dialog.
                onPositive { _, _ ->
                    viewModel.restartDevice()
                }
                show()
            }
        }

        binding.tvConfigure.setOnClickListener {
            // State is read at click time, so the current deviceId and controllerId go to the
            // setup route.
            withState(viewModel) { state ->
                with(app.core.router.Router.build("/access/setup")) {
                    withString("EXTRA_ID", state.deviceId)
                    withString("EXTRA_CONTROLLER_ID", state.controllerId)
                    navigate(this@UAHPortInfoActivity)
                }
            }
        }

        withState(viewModel) {
            // Maps internal port names to titles, for example "enter" becomes Port 2; any other
            // name leaves the title untouched.
            when (it.portName) {
                "exit" -> setTitle("Port 1")
                "enter" -> setTitle("Port 2")
                "camera" -> setTitle("Port 3")
                else -> {}
            }
        }
    }
}
