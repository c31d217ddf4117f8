/*
 * Click handlers for the rows of the device detail list. Each action is a no-argument function
 * object that reaches through DeviceDetailBuilder to its fragment when it runs. The upgrade and
 * delete actions only open the fragment's confirmation dialogs, and the view model call waits
 * until the user confirms. The feedback action routes to the feedback screen with the agent id it
 * reads at click time.
 */
package com.ui.android.ui.dashboard.device.detail

import android.view.View
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailViewState
import com.privovio.library.epoxy.MultiStatusController
import app.core.router.Router
import java.util.concurrent.atomic.AtomicReference

/**
 * The click actions of DeviceDetailBuilder's rows. They reach back into its fragment to open
 * dialogs, so the builder must not outlive the fragment's view.
 */
internal object DeviceDetailActions {

    // Swallows clicks on rows that should not react
    internal object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }

    /**
     * This action does not start the upgrade. It opens the confirmation dialog, and only that
     * dialog's onConfirm calls viewModel.upgradeVersion.
     */
    internal class UpgradeAction(
        enabled: Boolean,
        private val builder: DeviceDetailBuilder,
        controller: MultiStatusController,
        state: HostDeviceDetailViewState,
        labelRef: AtomicReference<out Any?>,
        valueRef: AtomicReference<out Any?>,
        detailRef: AtomicReference<out Any?>,
        agentIdRef: AtomicReference<String?>,
        visible: Boolean
    ) : () -> Unit {
        override fun invoke() {
            builder.fragment.showUpgradeDialog()
        }
    }

    internal class FeedbackAction(
        private val builder: DeviceDetailBuilder,
        controller: MultiStatusController,
        state: HostDeviceDetailViewState,
        labelRef: AtomicReference<out Any?>,
        valueRef: AtomicReference<out Any?>,
        detailRef: AtomicReference<out Any?>,
        private val agentIdRef: AtomicReference<String?>,
        visible: Boolean
    ) : () -> Unit {
        override fun invoke() {
            val request = Router.build("/feedback")
            // The id is read from the reference when the click happens, not when the action is
            // built, so a value set later on agentIdRef is the one sent. The reference's type
            // allows it to hold null.
            request.withString("EXTRA_AGENT_ID", agentIdRef.get())
            request.navigate(builder.fragment)
        }
    }

    /**
     * This action does not delete anything itself. Like UpgradeAction it only opens a
     * confirmation, and deleteAgent runs from that dialog's onConfirm.
     */
    internal class DeleteAction(
        private val builder: DeviceDetailBuilder,
        controller: MultiStatusController,
        state: HostDeviceDetailViewState,
        labelRef: AtomicReference<out Any?>,
        valueRef: AtomicReference<out Any?>,
        detailRef: AtomicReference<out Any?>,
        agentIdRef: AtomicReference<String?>,
        visible: Boolean
    ) : () -> Unit {
        override fun invoke() {
            builder.fragment.showDeleteDialog()
        }
    }
}
