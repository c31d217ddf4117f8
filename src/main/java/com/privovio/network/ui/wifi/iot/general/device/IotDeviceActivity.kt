/*
 * Shows one IoT device's details and lets the user act on it, drawing every visible field from
 * IotDeviceViewModel's state in bindView, which runs again on each state change. Clicks on the
 * action labels call the matching view model method; delete first asks for confirmation, and a
 * successful deleteRequest closes the screen. Renaming goes through the "/input/content" route
 * with request code 1, and onActivityResult hands the returned text back to the view model.
 */
package com.privovio.network.ui.wifi.iot.general.device

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.UtcDateFormat
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.library.mvrx.ViewBindingActivity
import com.privovio.library.mvrx.viewModel
import com.privovio.network.R
import com.privovio.network.binding.ActivityIotDeviceBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotStatus
import app.args.InputContentArgs
import app.core.router.Router
import java.text.SimpleDateFormat
import java.util.Locale

class IotDeviceActivity : ViewBindingActivity<ActivityIotDeviceBinding>() {

    private val viewModel: IotDeviceViewModel by viewModel()

    companion object {
        // The three formats sit in the companion object, so every instance of this screen shares
        // them: the ISO pattern reads createTime and the other two build the displayed date and
        // time.
        private val isoDateFormat = UtcDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    }

    override fun initViews() {
        NetworkComponentProvider.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityIotDeviceBinding {
        return ActivityIotDeviceBinding.inflate(inflater)
    }

    /**
     * Everything is recomputed from the current state on each call, so the view must not keep
     * values of its own that the state could contradict.
     */
    override fun bindView(binding: ActivityIotDeviceBinding) = withState(viewModel) {
        title = it.iotDevice.name
        binding.tvName.text = it.iotDevice.name
        binding.tvMac.text = it.iotDevice.mac
        val iotStatus = IotStatus.getIotStatus(it.iotDevice.status)
        binding.tvStatus.setText(iotStatus.textRes)
        binding.tvStatus.setTextColor(ContextCompat.getColor(this, iotStatus.colorRes))
        binding.tvSubmittedBy.text = it.iotDevice.user?.workerName
        // tvTime is only written when parse yields a non-null date; otherwise it keeps whatever
        // text it had before.
        val date = isoDateFormat.parse(it.iotDevice.createTime)
        date?.run {
            binding.tvTime.text = "${dateFormat.format(this)} at ${timeFormat.format(this)}"
        }
        // Missing user fields fall back to empty strings, so the image request always gets a name,
        // initials and colour key.
        ImageRequests.instance.fromUrl(it.iotDevice.user?.workerAvatar).apply {
            withName(it.iotDevice.user?.workerFirstName ?: "")
            withInitials(it.iotDevice.user?.workerLastName ?: "")
            withColor(it.iotDevice.user?.workerName ?: "")
            into(binding.ivAvatar)
        }

        // Only the actions that fit the current status are shown
        binding.tvApprove.visibility = View.GONE
        // All five labels are hidden before the status check, so a label shown for an earlier
        // status cannot stay visible after the status changes.
        binding.tvDeny.visibility = View.GONE
        binding.tvDisable.visibility = View.GONE
        binding.tvDelete.visibility = View.GONE
        binding.tvEnable.visibility = View.GONE

        // Each status shows its own actions: ENABLE gives disable and delete, DISABLE gives enable
        // and delete, PENDING gives approve and deny, DENY gives only delete, and any other status
        // shows none.
        when (iotStatus) {
            IotStatus.ENABLE -> {
                binding.tvDisable.visibility = View.VISIBLE
                binding.tvDelete.visibility = View.VISIBLE
            }
            IotStatus.DISABLE -> {
                binding.tvEnable.visibility = View.VISIBLE
                binding.tvDelete.visibility = View.VISIBLE
            }
            IotStatus.PENDING -> {
                binding.tvApprove.visibility = View.VISIBLE
                binding.tvDeny.visibility = View.VISIBLE
            }
            IotStatus.DENY -> {
                binding.tvDelete.visibility = View.VISIBLE
            }
            else -> {

            }
        }

        // The loading dialog stays up while any of these five requests is Loading and is dismissed
        // once none of them is.
        if (it.approveRequest is Loading<*> || it.denyRequest is Loading<*> || it.enableRequest is Loading<*> || it.deleteRequest is Loading<*> || it.updateNameRequest is Loading<*>) {
            showLoading()
        } else {
            dismissLoadingDialog()
        }
    }

    fun showBackButton() = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the name input screen
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The name can be null if the result carries no "EXTRA_CONTENT" extra, and it is
                // passed on to updateName unchanged.
                val name = data?.getStringExtra("EXTRA_CONTENT")
                viewModel.updateName(name)
            }
        } else {
            // Results for any other request code go to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingView.tvApprove.setOnClickListener {
            viewModel.approveDevice()
        }
        bindingView.tvDeny.setOnClickListener {
            viewModel.denyDevice()
        }
        bindingView.tvDisable.setOnClickListener {
            viewModel.disableDevice()
        }
        bindingView.tvDelete.setOnClickListener {
            // deleteDevice runs only from the dialog's onConfirm, so a delete click by itself
            // changes nothing.
            ConfirmDialogBuilder().apply {
                withTitle(getString(R.string.network_iot_wifi_device_delete_title))
                withText(getString(R.string.uum_delete))
                withTextColor(Color.parseColor("#ff3420"))
                withCallBack(object : ConfirmDialogListener {
                    override fun onConfirm() {
                        viewModel.deleteDevice()
                    }
                })
            }
                .build()
                .show(supportFragmentManager, "delete device")
        }
        bindingView.tvEnable.setOnClickListener {
            viewModel.enableDevice()
        }
        // The screen finishes once deleteRequest succeeds; uniqueOnly keeps the same result from
        // being delivered again.
        viewModel.asyncSubscribe(IotDeviceViewState::deleteRequest, uniqueOnly()) {
            finish()
        }

        bindingView.clName.setOnClickListener {
            // The current name is read from state so the input screen opens already filled with
            // it.
            withState(viewModel) {
                Router.build("/input/content").apply {
                    withParcelable(
                        "mvrx:arg",
                        InputContentArgs(
                            R.string.network_iot_wifi_device_name,
                            R.string.network_iot_wifi_device_name,
                            it.iotDevice.name
                        )
                    )
                    // Request code 1 must match the check in onActivityResult, or the returned
                    // name is never applied.
                    withRequestCode(1)
                    navigate(this@IotDeviceActivity)
                }
            }
        }
    }
}
