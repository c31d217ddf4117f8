/*
 * This list fragment shows a host device's version details and shares its view model with the
 * parent fragment. The Epoxy controller is built from a DeviceDetailBuilder that holds this
 * fragment, and its row actions call back into showUpgradeDialog and showDeleteDialog. Confirming
 * either dialog calls the view model, and invalidate shows the host activity's loading indicator
 * while a delete or upgrade request is Loading. A subscription set up in onViewCreated reacts to
 * the end of an upgrade request. Companion helpers build the upgrade description text, decide
 * whether an upgrade may start, and format timestamps for the rows.
 */
package com.ui.android.ui.dashboard.device.detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.android.component.AppComponentFactory
import com.ui.android.event.device.UlpDeviceInfoChangedEvent
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailViewModel
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailViewState
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.device.HostDeviceVersion
import com.privovio.data.models.device.HostDeviceVersionUpgradeStatus
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.statusController
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class HostDeviceVersionFragment : BaseMvRxListFragment() {
    @Inject
    lateinit var deviceHelper: HostDeviceDetailViewModel.ViewModelFactory
    @Inject
    lateinit var privilegeValidator: PermissionChecker
    @Inject
    lateinit var appToast: ErrorToaster

    // Shared with the parent fragment that owns the host device detail screen
    private val viewModel: HostDeviceDetailViewModel by parentFragmentViewModel()

    /**
     * This runs on each state change. Content is always shown, and the loading indicator is only
     * ever shown here, never dismissed.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            getController().showContent(true)
            if (state.deleteRequest is Loading || state.upgradeRequest is Loading) {
                hostActivity.showLoading()
            }
        }
    }

    override fun setupComponents() {
        AppComponentFactory.inject(this)
    }

    /**
     * The builder is given this fragment so its row actions can open this fragment's dialogs.
     */
    override fun buildController(): MvRxEpoxyController =
        statusController(viewModel, DeviceDetailBuilder(this))

    override fun onRetry() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // uniqueOnly() keeps a finished upgrade result from being handled again when the view is
        // recreated. Both outcomes dismiss the loading dialog, and only success posts
        // UlpDeviceInfoChangedEvent so other subscribers can refresh device info.
        viewModel.asyncSubscribe(
            HostDeviceDetailViewState::upgradeRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
                hostActivity.dismissLoadingDialog()
            },
            onSuccess = {
                hostActivity.dismissLoadingDialog()
                EventBus.getDefault().post(UlpDeviceInfoChangedEvent())
            })
    }

    internal fun showDeleteDialog() {
        val msg = getString(R.string.host_device_delete)

        val builder = ConfirmDialogBuilder()
        builder.withTitle(msg)
        builder.withText(getString(R.string.uum_delete))
        builder.withTextColor(Color.parseColor("#ff3420"))
        builder.withCallBack(object : ConfirmDialogListener {
            override fun onConfirm() {
                // The delete runs only after the user confirms, never when the row is tapped.
                viewModel.deleteAgent()
            }
        })
        builder.build().show(childFragmentManager, "deleteNfcCard")
    }

    internal fun showUpgradeDialog() {
        val msg = getString(R.string.host_device_upgrade_desc)

        val builder = ConfirmDialogBuilder()
        builder.withTitle(msg)
        builder.withText(getString(R.string.host_device_upgrade))
        builder.withTextColor(Color.parseColor("#006fff"))
        builder.withCallBack(object : ConfirmDialogListener {
            override fun onConfirm() {
                viewModel.upgradeVersion()
            }
        })
        builder.build().show(childFragmentManager, "deleteNfcCard")
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so these shared instances must not be used from
         * several threads at once. Locale.US keeps the month abbreviations in English whatever the
         * device language.
         */
        internal val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
        internal val timeFormat = SimpleDateFormat("HH:mm", Locale.US)

        fun newInstance(): HostDeviceVersionFragment {
            return HostDeviceVersionFragment()
        }

        /**
         * Example: with defaultDesc null or "" and a status that is upgrading, not waiting and not
         * timed out, the "in progress" text for the version is returned. With a null status, the
         * default text is returned, or the version text if the default is empty.
         */
        fun getUpgradeDescription(context: Context, versionInfo: HostDeviceVersion, defaultDesc: String? = null) : String {
            val status = versionInfo.device_version_upgrade_status

            var desc = defaultDesc
            if (desc.isNullOrEmpty()) {
                desc = context.getString(R.string.host_device_upgrade_version_desc, versionInfo.version)
            }
            // An upgrade that is running and has not timed out gets the "in progress" text
            if (status != null && !status.isWaiting && status.isUpgrading && !status.timedOut) {
                desc = context.getString(R.string.host_device_upgrade_version_desc_ing, versionInfo.version)
            }

            // The value cannot be null here, because it is either a non-empty defaultDesc or was
            // just set from getString.
            return desc!!
        }

        /**
         * A null status returns false. So does a waiting status, or one that is upgrading, and
         * timedOut is not checked, so a timed-out upgrade still blocks a new one.
         */
        fun canUpgrade(status: HostDeviceVersionUpgradeStatus?): Boolean {
            return status != null && !status.isWaiting && !status.isUpgrading
        }

        /**
         * The same instant is formatted twice, once for the date and once for the time, and the
         * two are joined as "<date> at <time>".
         */
        fun formatDateTime(context: Context, time: Long): String {
            val dateStr = TimeFormats.formatTimeOrDate(context, true, time, dateFormat)
            val timeStr = TimeFormats.formatTimeOrDate(context, true, time, timeFormat)
            return "$dateStr at $timeStr"
        }
    }
}
