/*
 * Shows one access device's details in a list driven by DetailController, and turns the
 * controller's callbacks into view-model calls, dialogs, bottom sheets or routed screens.
 * DetailViewModel owns all the state. subscribeToState redraws the list and a blocking loading
 * dialog from that state, while onCreate separately watches forgotRequest so it can close the
 * screen after a delete. Every resume reloads the detail, so coming back from another screen
 * brings fresh data. Name edits come back through onActivityResult, and an upgrade started here
 * makes finish report RESULT_OK to the caller.
 */
package com.ui.access.ui.device.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.args.InputContentArgs
import app.core.router.Router
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.binding.DeviceDetailBinding
import com.ui.access.di.AccessComponentFactory
import com.ui.access.ui.device.uah.portinfo.UAHPortInfoArguments
import com.privovio.library.mvrx.MvRxBindingActivity
import javax.inject.Inject
import kotlin.math.min
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

class DetailActivity : MvRxBindingActivity<DeviceDetailBinding>() {
    /**
     * Created lazily through ViewModelLazyInit under the DetailViewModel class name, and
     * lifecycleAwareLazy ties its creation to this activity's lifecycle.
     */
    private val viewModel: DetailViewModel by lifecycleAwareLazy(
        this,
        ViewModelLazyInit(this, DetailViewModel::class, DetailViewModel::class)
    )
    /**
     * Filled by AccessComponentFactory in injectDependencies. onCreate uses it at once, so
     * injection has to happen first or reading the lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: DetailController
    /**
     * Set once a firmware upgrade is started and never cleared here. finish reads it to decide
     * whether to send RESULT_OK.
     */
    private var resultPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            with(rvList) {
                setController(controller)
            }
            // Retry reloads through reloadDetail and pull-to-refresh uses refreshDetail. The
            // refresh spinner is stopped in subscribeToState once deviceRequest settles as Fail or
            // Success.
            controller.setOnRetryClickListener { viewModel.reloadDetail() }
            refreshLayout.setOnRefreshListener { viewModel.refreshDetail() }
            controller.callback = (object : DetailController.DetailCallback {
                override fun onFeedback(deviceId: String) {
                    // The IDs sent to the feedback screen are read from the controller's fields,
                    // not from the callback argument.
                    Router.build("/feedback")
                        .withString("EXTRA_AGENT_ID", controller.agentId)
                        .withString("EXTRA_LOCATION_ID", controller.locationId)
                        .withString("EXTRA_SITE_ID", controller.siteId)
                        .withString("EXTRA_DEVICE_ID", controller.deviceId)
                        .navigate(this@DetailActivity)
                }

                override fun onDelete() {
                    showToggleConfirm()
                }

                override fun onPortClick(v: Port?) {
                    // withState reads a snapshot of the current state. A missing device or port
                    // ends the callback without navigating, so the later !! reads cannot meet null
                    // within this snapshot.
                    withState(viewModel) { state ->
                        if (state.device == null || v == null) return@withState
                        Router.build("/access/port")
                            .withParcelable(MvRx.KEY_ARG, UAHPortInfoArguments(v.extras, state.id, state.device!!.locationId, v.portName, state.device!!.version,  state.device!!.controllerId))
                            .navigate(this@DetailActivity)
                    }
                }

                override fun onNameChange(name: String) {
                    val title = R.string.update_device_name
                    // The same string resource serves as both title arguments, and the current
                    // name is prefilled. The edited value comes back in onActivityResult under
                    // REQUEST_CODE_CONTENT.
                    val args = InputContentArgs(title, title, name, 30, 1)
                    Router.build("/input/content")
                        .withParcelable(MvRx.KEY_ARG, args)
                        .withRequestCode(REQUEST_CODE_CONTENT)
                        .navigate(this@DetailActivity)
                }

                override fun onHoldTimeChange(holdTime: String) {
                    openHoldTimePicker(holdTime)
                }

                override fun onRemoteUnlock(locationId: String) {
                    showRemoteUnlockDialog(locationId)
                }

                override fun onUpgradeVersion() {
                    // The detail is refreshed right after the upgrade starts, and the flag makes
                    // finish report RESULT_OK.
                    viewModel.upgradeFirmware()
                    viewModel.refreshDetail()
                    resultPending = true
                }

                override fun onReboot() {
                    viewModel.rebootDevice()
                }

                override fun onPinKeypadLayoutClick() {
                    showKeypad()
                }

                override fun onUseForClick() {
                    showUse()
                }

                override fun onPinCodeClick(exception: Boolean) {
                    // Both branches show a dialog with a single OK button that only dismisses it.
                    // The flag only chooses between the error message and the prompt message.
                    if (exception) {
                        MaterialDialog.Builder(this@DetailActivity).run {
                            content(R.string.uum_pin_set_prompt_error)
                            positiveText(R.string.ok)
                            onPositive(PinErrorDismissListener)

                            show()
                        }
                    } else {
                        MaterialDialog.Builder(this@DetailActivity).run {
                            content(R.string.uum_pin_set_prompt)
                            positiveText(R.string.ok)
                            onPositive(PinPromptDismissListener)

                            show()
                        }
                    }
                }

                override fun onCredentialChecked(checked: Boolean, key: String) {
                    viewModel.updateConfigSwitch(checked, key)
                }
            })
        }
        // Delete flow: showToggleConfirm calls fetchConfigList(false). If forgotRequest then fails
        // with DeleteDeviceException, its message goes to showDeleteConfirm, whose confirm button
        // calls fetchConfigList(true). Other failures are ignored here. uniqueOnly keeps a result
        // that was already delivered from firing again, so the toast and finish run once per
        // success.
        viewModel.asyncSubscribe(DetailState::forgotRequest, uniqueOnly(), onFail = {
            if (it is DetailViewModel.DeleteDeviceException) {
                showDeleteConfirm(it.msg)
            }
        }) {
            Toast.makeText(this, R.string.uum_delete_success, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun subscribeToState(binding: DeviceDetailBinding) {
        // Runs on each state change. The title follows the device name and is null before the
        // first load.
        withState(viewModel) {
            setTitle(it.device?.name)
            // An Uninitialized deviceRequest matches none of these branches and leaves the list as
            // it is. A load with showLoading false keeps the current content instead of switching
            // to the loading view.
            if (it.deviceRequest is Loading) {
                if (it.showLoading) controller.showLoading()
            } else if (it.deviceRequest is Fail) {
                controller.showError()
                binding.refreshLayout.finishRefresh()
            } else if (it.deviceRequest is Success) {
                binding.refreshLayout.finishRefresh()
                controller.showContent()
                controller.device = it.device
            }

            // One blocking loading dialog covers all six write requests, and it is dismissed only
            // when none of them is Loading.
            if (it.updateNameRequest is Loading || it.updateConfigRequest is Loading || it.upgradeRequest is Loading
                || it.forgotRequest is Loading || it.rebootRequest is Loading || it.remoteUnlockRequest is Loading) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): DeviceDetailBinding {
        return DeviceDetailBinding.inflate(inflater)
    }

    override fun injectDependencies() {
        AccessComponentFactory.inject(this)
    }

    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun onDestroy() {
        controller.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return to the screen, including after the name editor
        // or the port screen closes.
        viewModel.loadDeviceDetail(false)
    }

    private fun showDeleteConfirm(msg: String?) {
        MaterialDialog.Builder(this).run {
            // A null or empty message falls back to the default confirm text; otherwise the
            // exception's own message is shown.
            content(if (TextUtils.isEmpty(msg)) getString(R.string.uum_del_confirm) else msg!!)
            positiveText(R.string.uum_confirm)
            negativeText(R.string.uum_cancel)
            onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    viewModel.fetchConfigList(true)
                }

            })

            show()
        }
    }

    fun showToggleConfirm() {
        MaterialDialog.Builder(this).run {
            title(R.string.uum_del_confirm)
            positiveText(R.string.uum_ok)
            negativeText(R.string.uum_cancel)
            onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    viewModel.fetchConfigList(false)
                }

            })

            show()
        }
    }

    private fun openHoldTimePicker(holdTime: String) {
        val view = View.inflate(this@DetailActivity, R.layout.layout_holder_time_picker, null)
        val picker = view.findViewById<NumberPickerView>(R.id.picker)
        val array = arrayOf("1", "5", "10", "15", "30", "60")
        // holdTime carries a " s" suffix, so "10 s" becomes "10", which is found at index 2 and
        // preselected. Any value not in the list gives -1.
        val index = try {
            listOf(*array).indexOf(holdTime.replace(" s", ""))
        } catch (e: Exception) {
            0
        }
        picker.refreshByNewDisplayedValues(array)
        // min caps the upper bound, and an unknown value (-1) falls back to the first item.
        picker.value = min(index, picker.maxValue).coerceAtLeast(0)
        MaterialDialog.Builder(this@DetailActivity).run {
            title("Hold Time")
            customView(view, false)
            positiveText(R.string.uum_ok)
            negativeText(R.string.uum_cancel)
            onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // contentByCurrValue returns the displayed string, so the view model receives
                    // a bare number such as "30" without the suffix.
                    viewModel.setHoldTime(picker.contentByCurrValue)
                }
            })
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CONTENT -> if (resultCode == Activity.RESULT_OK) {
                // If data or the extra is missing, null is passed on to updateDeviceName. Other
                // request codes go to the superclass.
                val newName = data?.getStringExtra("EXTRA_CONTENT")
                viewModel.updateDeviceName(newName)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showKeypad() {
        val color = ContextCompat.getColor(this, R.color.black)
        BottomSheet.Builder(this).run {
            setCancelable(true)
            // Choosing random passes true to setPinCodeShuffle and choosing fixed passes false.
            // Cancelling the sheet changes nothing.
            addItem(BottomSheetItem(getString(R.string.uum_door_pin_keypad_layout_random), color, null), cl@ { v ->
                viewModel.setPinCodeShuffle(true)
            })
            addItem(BottomSheetItem(getString(R.string.uum_door_pin_keypad_layout_fixed), color, null), cl@ { v ->
                viewModel.setPinCodeShuffle(false)
            })
            show()
        }
    }

    private fun showUse() {
        val color = ContextCompat.getColor(this, R.color.black)
        BottomSheet.Builder(this).run {
            setCancelable(true)
            // Entry maps to true and exit maps to false in setDoorEntryMethod.
            addItem(BottomSheetItem(getString(R.string.uum_door_use_entry), color, null), cl@ { v ->
                viewModel.setDoorEntryMethod(true)
            })
            addItem(BottomSheetItem(getString(R.string.uum_door_use_exit), color, null), cl@ { v ->
                viewModel.setDoorEntryMethod(false)
            })
            show()
        }
    }

    private fun showRemoteUnlockDialog(locationId: String) {
        MaterialDialog.Builder(this).run {
            title(R.string.access_device_remote_unlock_dialog_title)
            positiveText(R.string.access_device_remote_unlock)
            negativeText(R.string.uum_cancel)
            onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // The unlock runs only after confirmation, and its progress shows through
                    // remoteUnlockRequest in the shared loading dialog.
                    viewModel.unlockRelay(locationId)
                }

            })

            show()
        }
    }

    override fun finish() {
        // The result is set only when an upgrade was started here.
        if (resultPending) setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    companion object {
        /**
         * The request code that onActivityResult matches to pick up the result from the name
         * editor.
         */
        private const val REQUEST_CODE_CONTENT = 1
    }
}
