/*
 * Shows one PPSK IoT device and lets a user with the right permissions rename it, change its type,
 * enable, disable or delete it. The view model is created lazily by ViewModelInitializer, which
 * subscribes to its state and asks the activity to redraw. Each redraw runs bindView, which
 * rebuilds every view from one state snapshot. Clicks call view-model methods. Renaming goes
 * through a routed input screen and comes back through onActivityResult with request code 1. A
 * finished delete request closes the activity.
 */
package com.privovio.network.ui.wifi.iot.ppsk.device

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.UtcDateFormat
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.basebusiness.ui.fragment.ChooseTypeFragment
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.ViewBindingActivity
import com.privovio.network.R
import com.privovio.network.binding.ActivityIotDeviceBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotStatus
import com.privovio.network.ui.wifi.iot.general.device.IotDeviceViewState
import app.core.router.Router
import app.args.InputContentArgs
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KClass

class IotPPskDeviceActivity : ViewBindingActivity<ActivityIotDeviceBinding>() {

    /**
     * Filled in by NetworkComponentProvider.inject in initViews; as a lateinit it throws if
     * bindView or onCreate reads it before that injection has run.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Built on first access. The same class is passed as both view-model class and tag, so the tag
     * is the view model's class name.
     */
    private val viewModel: PpskDeviceViewModel by lifecycleAwareLazy(
        this,
        ViewModelInitializer(
            this,
            PpskDeviceViewModel::class,
            PpskDeviceViewModel::class
        )
    )

    override fun initViews() {
        NetworkComponentProvider.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityIotDeviceBinding {
        return ActivityIotDeviceBinding.inflate(inflater)
    }

    /**
     * Runs on every invalidation, so each view is set from the current state rather than changed
     * step by step.
     */
    override fun bindView(binding: ActivityIotDeviceBinding) {
        withState(viewModel) { state ->
            title = state.iotDevice.name
            binding.tvName.text = state.iotDevice.name
            binding.tvMac.text = state.iotDevice.mac
            // Maps the stored type code to a localized label. Codes outside the five known ones
            // fall back to a fixed English word. The type picker in onCreate does the reverse
            // mapping.
            binding.tvType.text = when (state.iotDevice.type) {
                "speaker" -> getString(R.string.network_iot_device_type_speaker)
                "tv" -> getString(R.string.network_iot_device_type_tv)
                "light" -> getString(R.string.network_iot_device_type_light)
                "other" -> getString(R.string.network_iot_device_type_other)
                "office_equipment" -> getString(R.string.network_iot_device_type_office)
                else -> "Other"
            }
            // One status, taken from the enable field, picks the label, its colour and which
            // action buttons appear below.
            val status = IotStatus.getIotPPskStatus(state.iotDevice.enable)
            binding.tvStatus.setText(status.textRes)
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, status.colorRes))
            binding.tvSubmittedBy.text = state.iotDevice.user?.workerName
            // The ISO text is read as UTC. If parse yields null, tvTime keeps its earlier text.
            // The output is month, day and year, then " at ", then the 24-hour time.
            isoFormat.parse(state.iotDevice.createTime)?.let { date ->
                binding.tvTime.text =
                    dateFormat.format(date) + " at " + timeFormat.format(date)
            }
            // A missing user gives empty strings for name, initials and colour seed, so the image
            // request still gets non-null values.
            ImageRequests.instance.fromUrl(state.iotDevice.user?.workerAvatar).apply {
                withName(state.iotDevice.user?.workerFirstName ?: "")
                withInitials(state.iotDevice.user?.workerLastName ?: "")
                withColor(state.iotDevice.user?.workerName ?: "")
                into(binding.ivAvatar)
            }
            // Device picture is looked up by its fingerprint source and device id
            val deviceImageUrl =
                "https://static.devices.example/fingerprint/" + state.iotDevice.properties?.fingerprintSource + "/" + state.iotDevice.properties?.devId + "_257x257.png"
            ImageRequests.instance.fromPath(deviceImageUrl)
                .errorResId(R.drawable.ic_default_iot_device_100dp)
                .placeholderResId(R.drawable.ic_default_iot_device_100dp)
                .clear(binding.ivDevice)
            // All five actions are hidden first because bindView repeats. Otherwise buttons from
            // an earlier status would stay visible after the status changes.
            binding.tvApprove.isVisible = false
            binding.tvDeny.isVisible = false
            binding.tvDisable.isVisible = false
            binding.tvDelete.isVisible = false
            binding.tvEnable.isVisible = false
            // Permissions are read on every redraw, so button visibility follows the checker's
            // current answer.
            val deleteVisible: Boolean = privilegeValidator.isIotDeviceDeleteAllowed(true)
            val editVisible: Boolean = privilegeValidator.isIotDeviceEditAllowed(true)
            // Example: with status ENABLE, edit allowed and delete refused, only Disable is shown.
            // DENY offers at most Delete.
            when (status) {
                IotStatus.PENDING -> {
                    binding.tvApprove.isVisible = editVisible
                    binding.tvDeny.isVisible = editVisible
                }
                IotStatus.ENABLE -> {
                    binding.tvDisable.isVisible = editVisible
                    binding.tvDelete.isVisible = deleteVisible
                }
                IotStatus.DENY -> {
                    binding.tvDelete.isVisible = deleteVisible
                }
                IotStatus.DISABLE -> {
                    binding.tvEnable.isVisible = editVisible
                    binding.tvDelete.isVisible = deleteVisible
                }
            }
            // The loading dialog stays up while any of the five requests is in flight and is
            // dismissed once none is Loading.
            if (state.approveRequest is Loading<*> || state.denyRequest is Loading<*> || state.enableRequest is Loading<*> || state.deleteRequest is Loading<*>
                || state.updateNameRequest is Loading<*>
            ) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }

        }
    }

    /**
     * Code 1 matches withRequestCode(1) on the name row. Only RESULT_OK updates the name. The name
     * is null if the extra is absent, and it is passed on as is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val name = data?.getStringExtra("EXTRA_CONTENT")
                    viewModel.updateName(name)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached once. bindView's visibility rules decide which of them a user can
        // reach.
        bindingView.tvDisable.setOnClickListener {
            viewModel.disableDevice()
        }
        bindingView.tvDelete.setOnClickListener {
            // Delete goes through a confirmation sheet, and deleteDevice runs only from onConfirm.
            val builder = ConfirmDialogBuilder()
            builder.withTitle(getString(R.string.network_iot_wifi_device_delete_title))
            builder.withText(getString(R.string.uum_delete))
            builder.withTextColor(Color.parseColor("#ff3420"))
            builder.withCallBack(object : ConfirmDialogListener {
                override fun onConfirm() {
                    viewModel.deleteDevice()
                }
            })
            builder.build().show(supportFragmentManager, "delete device")
        }
        bindingView.tvEnable.setOnClickListener {
            viewModel.enableDevice()
        }
        // When the delete request succeeds the screen closes. uniqueOnly keeps an equal result
        // from being handled twice.
        viewModel.asyncSubscribe(
            IotDeviceViewState::deleteRequest,
            uniqueOnly(),
        ) {
            finish()
        }
        // Without edit permission the name and type rows get no click handlers and their edit
        // icons are hidden.
        if (privilegeValidator.isIotDeviceEditAllowed(true)) {
            bindingView.clName.setOnClickListener {
                withState(viewModel) { state ->
                    Router.build("/input/content").also {
                        it.with(
                            "mvrx:arg", InputContentArgs(
                                R.string.network_iot_wifi_device_name,
                                R.string.network_iot_wifi_device_name,
                                state.iotDevice.name
                            )
                        )
                        it.withRequestCode(1)
                        it.navigate(this)
                    }
                }
            }
            bindingView.clType.setOnClickListener {
                withState(viewModel) {
                    val typeFragment = ChooseTypeFragment()
                    // The picker shows localized labels. The callback turns the chosen label back
                    // into a stored type code before calling updatePsk.
                    typeFragment.typeList = resources.getStringArray(R.array.device_type_array)
                    typeFragment.callback = (object : ChooseTypeFragment.TypeSelectCallback {
                        override fun onTypeSelected(selectType: String) {
                            val type = when (selectType) {
                                getString(R.string.network_iot_device_type_speaker) -> "speaker"
                                getString(R.string.network_iot_device_type_light) -> "light"
                                getString(R.string.network_iot_device_type_tv) -> "tv"
                                getString(R.string.network_iot_device_type_office) -> "office_equipment"
                                getString(R.string.network_iot_device_type_other) -> "other"
                                else -> ""
                            }
                            viewModel.updatePsk(type)
                        }

                    })
                    typeFragment.show(supportFragmentManager, "TypeFragment")
                }
            }
        } else {
            bindingView.ivName.isVisible = false
            bindingView.ivType.isVisible = false
        }
    }

    /**
     * Always returns true.
     */
    fun hasHomeAsUp(): Boolean {
        return true
    }

    /**
     * The formatters live in the companion, so all instances of this activity share them. The ISO
     * pattern expects a literal Z suffix.
     */
    companion object {
        private val isoFormat = UtcDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    }

    // Creates the view model and redraws the activity on every state change
    class ViewModelInitializer<VM : BaseMvRxViewModel<IotDeviceViewState>>(
        private val activity: FragmentActivity,
        private val viewModelClass: KClass<VM>,
        private val tagClass: KClass<VM>
    ) : () -> VM {
        /**
         * Fetches or creates the view model in the activity's scope, keyed by the tag class name.
         * Its state subscription is tied to the activity's lifecycle and calls postInvalidate,
         * which leads to bindView. The cast requires the activity to implement MvRxView.
         */
        override fun invoke(): VM {

            return MvRxViewModelProvider.get(
                viewModelClass.java,
                IotDeviceViewState::class.java,
                ActivityViewModelContext(
                    activity,
                    activity._activityArgsProvider(),
                ),
                tagClass.java.name,
            ).also {
                it.subscribe(activity) {
                    (activity as MvRxView).postInvalidate()
                }
            }
        }
    }
}
