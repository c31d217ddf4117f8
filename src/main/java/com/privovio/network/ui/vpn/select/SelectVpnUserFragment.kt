/*
 * Lists every user in state.allUsers with checkboxes and ties a delete button to the controller's
 * selection. The controller callback is set in onViewCreated and cleared in onDestroyView. It
 * enables the button whenever at least one user id is checked. Clicking the button opens a
 * confirmation dialog, and confirming calls deleteUsers on the shared view model with the checked
 * user ids. setAllChecked and updateCheckStatus let the host push selection changes into the
 * controller.
 */
package com.privovio.network.ui.vpn.select

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.network.NetworkLayouts
import com.privovio.network.StringResourceIds
import com.privovio.network.ViewIds
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.vpn.main.VpnMainViewModel
import javax.inject.Inject

class SelectVpnUserFragment: BaseMvRxListFragment() {

    private val viewModelLazy by activityViewModel(VpnMainViewModel::class)

    @Inject
    lateinit var controller: SelectVpnUserController

    override fun invalidate() {
        withState(viewModelLazy) { state ->
            if (state.allUsers.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.data = state.allUsers
            }
        }
    }

    override fun setupComponents() {
        NetworkComponentProvider.inject(this)
    }

    override fun buildController(): MultiStatusController = controller

    override fun onRetry() {}

    override fun getLayoutId(): Int = NetworkLayouts.network_fragment_select_user

    fun initViews() {
    }

    override fun onDestroyView() {
        // Cleared before the view goes away because the callback calls requireView(), which throws
        // once there is no view.
        controller.callback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The channel and block buttons are hidden; this fragment only wires up tvDelete.
        requireView().findViewById<TextView>(ViewIds.tvChannel).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.tvBlock).visibility = View.GONE

        controller.callback = object : SelectVpnUserController.StatusCallback {
            override fun onSelectionChanged(ids: Pair<List<String>, List<String>>) {
                // Only user ids control the button; checked group ids in ids.second don't enable
                // it.
                requireView().findViewById<TextView>(ViewIds.tvDelete).setDeleteButtonEnabled(ids.first.isNotEmpty())
            }

        }
        // Starts disabled, since the callback hasn't fired yet for this view.
        requireView().findViewById<TextView>(ViewIds.tvDelete).setDeleteButtonEnabled(false)
        requireView().findViewById<TextView>(ViewIds.tvDelete).setOnClickListener({
            val ids = controller.getCheckStatus()
            // Checks the selection again at click time by reading the maps directly instead of
            // trusting the button's enabled state.
            if (ids.first.isEmpty()) {
                return@setOnClickListener
            }
            showDeleteConfirm(ids.first)
        })
    }

    fun setAllChecked(checked: Boolean) {
        controller.setAllCheckStatus(checked)
    }

    fun updateCheckStatus(ids: Pair<List<String>, List<String>>) {
        controller.updateCheckStatus(ids)
    }

    private fun TextView.setDeleteButtonEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // A disabled button is shown at half opacity.
        this.alpha = if (isEnabled) 1f else 0.5f
    }

    private fun showDeleteConfirm(ids: List<String>) {
        val dialog = ConfirmDialogBuilder()
        dialog.withTitle(getString(StringResourceIds.network_unassign_users))
        dialog.withText(getString(StringResourceIds.uum_delete))
        dialog.withTextColor(Color.parseColor("#ff3420"))
        dialog.withCallBack(object : ConfirmDialogListener {
            override fun onConfirm() {
                // ids was captured when the button was clicked, so boxes checked while the dialog
                // is open are not included.
                viewModelLazy.deleteUsers(ids)
            }

        })
        dialog.build().show(childFragmentManager, "deleteNfcCard")
    }

}
