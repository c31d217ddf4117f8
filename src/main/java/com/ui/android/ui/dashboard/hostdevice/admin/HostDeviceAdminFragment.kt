/*
 * Shows the host device's admins in an Epoxy list and lets the user add, edit or delete them. The
 * MvRx view model holds three async requests: the admin list load, a create and a delete.
 * invalidate() maps the list request onto the controller's loading, error and content states, and
 * raises a blocking progress while a create or delete is Loading. The subscriptions set up in
 * onViewCreated clear that progress, and when a flagged list request next succeeds they close the
 * add dialog and show a done toast.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.dashboard.hostdevice.admin.add.AdminAddFragment
import com.ui.android.ui.dashboard.hostdevice.admin.detail.HostDeviceAdminDetailFragment
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceParamArguments
import com.privovio.library.mvrx.BaseMvRxFragment
import app.resources.BaseActivity
import app.user.chooser.UserChooserDialogProvider
import javax.inject.Inject

/**
 * description : 主控权限的管理
 */
class HostDeviceAdminFragment : BaseMvRxFragment() {

    @Inject
    lateinit var controller: AdminController

    @Inject
    lateinit var helper: UserChooserDialogProvider

    @Inject
    lateinit var appToast: ErrorToaster


    @Inject
    lateinit var viewModelFactory: HostDeviceAdminViewModel.Factory

    private val viewModel: HostDeviceAdminViewModel by fragmentViewModel()

    // Set while a create/delete request runs, so the next admin list reload shows the "done" toast
    private var pendingDoneToast = false

    /**
     * Holds the last add dialog shown, so the list success handler can close it after a change;
     * nothing here sets it back to null.
     */
    private var activeDialog: DialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_host_device_admin
    }


    override fun invalidate() {
        withState(viewModel) {
            when (it.adminRequest) {
                is Loading -> {
                    // When showLoading is false, the controller's spinner is skipped and the rows
                    // already shown stay in place during the load.
                    if (it.showLoading) controller.showLoading()
                }
                is Fail -> controller.showError()
                is Success -> {
                    // Admins and controllers come from the same state snapshot, so the controller
                    // always renders both together.
                    controller.data = Pair(it.hostDeviceAdmins, it.controllers)
                    controller.showContent(true)
                }
                else -> {}
            }
            // This runs on every state emission, so the flag and progress are set again for each
            // emission while either request is still Loading. The flag is reset in the list
            // success handler, or when the create or delete fails.
            if (it.postAdminRequest is Loading || it.deleteAdminRequest is Loading) {
                pendingDoneToast = true
                (activity as BaseActivity).showLoading()
            }
        }
    }

    override fun inject() {
        AppComponentFactory.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The retry listener and callback capture this fragment and its child fragment manager, so
        // they are dropped together with the view.
        controller.retryClickListener = null
        controller.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).apply {
            layoutManager = LinearLayoutManager(this@HostDeviceAdminFragment.context)
            setController(controller)
        }
        // Retry only re-runs the list load through refresh(); it does not repeat a failed create
        // or delete.
        controller.setOnRetryClickListener {
            viewModel.refresh()
        }
        controller.callback = (object : AdminController.AdminCallback {
            override fun onAddItem() {
                activeDialog = AdminAddFragment.newInstance()
                activeDialog?.show(childFragmentManager, "AdminAddFragment")
            }

            override fun onEdit(admin: HostDeviceAdminParam) {
                withState(viewModel) {
                    // If hostDeviceInfo is still null, tapping an admin does nothing and no detail
                    // sheet opens.
                    it.hostDeviceInfo?.run {
                        HostDeviceAdminDetailFragment.newInstance(this, admin).show(
                            childFragmentManager,
                            "LimitedAdminDetailFragment"
                        )
                    }
                }
            }

            override fun onDelete(admin: HostDeviceAdminParam) {
                val title = getString(R.string.uum_del_confirm)
                val builder = ConfirmDialogBuilder()
                builder.withTitle(title)
                builder.withText(getString(R.string.uum_delete))
                // Shows the destructive confirm text in red.
                builder.withTextColor(Color.parseColor("#ff3420"))
                builder.withCallBack(object : ConfirmDialogListener {
                    override fun onConfirm() {
                        // The delete starts only after confirmation; its Loading state then makes
                        // invalidate set the toast flag and show the progress dialog.
                        viewModel.removeAdmin(admin)
                    }
                })
                builder.build().show(childFragmentManager, "deleteFloor")
            }
        })
        // After a successful create or delete, the admin list reload clears the progress. The
        // toast and dialog dismissal wait for this refreshed list, not for the create or delete
        // result itself, so the user sees "done" once the new list is on screen.
        viewModel.asyncSubscribe(AdminViewState::adminRequest, uniqueOnly(), onFail = {
            (activity as BaseActivity).dismissLoadingDialog()
        }, onSuccess = {
            if (pendingDoneToast) {
                // Clearing the flag first stops later list successes, such as a retry, from
                // repeating the toast. For example, after a create, a list Success closes the
                // dialog and shows one toast, and a later refresh only dismisses the progress.
                pendingDoneToast = false
                activeDialog?.dismiss()
                appToast.showToast(
                    context?.getString(R.string.uum_done)
                )
            }
            (activity as BaseActivity).dismissLoadingDialog()
        })
        // With uniqueOnly, each distinct async value of the create request is delivered once. A
        // failure clears the flag so the next list success shows no toast, dismisses the progress
        // and reports the error. Success does nothing here because the list subscription handles
        // it.
        viewModel.asyncSubscribe(
            AdminViewState::postAdminRequest,
            uniqueOnly(),
            onFail = {
                pendingDoneToast = false
                (activity as BaseActivity).dismissLoadingDialog()
                appToast.handleError(it)
            },
            onSuccess = {
            })
        // Delete failures are handled the same way as create failures: the flag is reset, the
        // progress is dismissed and the error is shown.
        viewModel.asyncSubscribe(
            AdminViewState::deleteAdminRequest,
            uniqueOnly(),
            onFail = {
                pendingDoneToast = false
                (activity as BaseActivity).dismissLoadingDialog()
                appToast.handleError(it)
            },
            onSuccess = {
            })
    }

    companion object Factory {
        /**
         * The parameter is stored under the "mvrx:arg" key, where MvRx looks for the argument used
         * to build the view model's initial state.
         */
        fun newInstance(param: HostDeviceParam) =
            HostDeviceAdminFragment().apply {
                arguments = bundleOf(
                    "mvrx:arg" to HostDeviceParamArguments(
                        param
                    )
                )
            }
    }
}
