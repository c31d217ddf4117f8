/*
 * Shows the form for adding host-device admins. It is bound to the parent fragment's
 * HostDeviceAdminViewModel and draws an Epoxy list through AdminAddPermissionController. On each
 * state change, invalidate copies the super-admin flag, the selected workers and the
 * controller/resource pair into the controller, then enables Save only when workers are selected.
 * User actions come back through the controller's Callback and become view-model calls. Those
 * actions are the super-admin toggle, the user chooser dialog and the permission bottom sheet.
 * onDestroyView closes any open sheet and clears the callback.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.dashboard.hostdevice.admin.HostDeviceAdminViewModel
import com.ui.android.ui.dashboard.hostdevice.admin.detail.PermissionBottomSheet
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.data.models.device.ControllerResource
import com.privovio.data.models.device.ResourceBean
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.UserStatus
import com.privovio.library.mvrx.BaseMvRxFragment
import app.args.ChooseUserArgs
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import javax.inject.Inject

class AdminAddFragment : BaseMvRxFragment() {

    @Inject
    lateinit var controller: AdminAddPermissionController
    @Inject
    lateinit var userRepository: ErrorToaster
    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider
    var bottomSheet: DialogFragment? = null

    /**
     * Because the view model is scoped to the parent fragment, the admins and resources chosen
     * here live in state the parent can also read.
     */
    private val viewModel: HostDeviceAdminViewModel by parentFragmentViewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_admin_add
    }

    override fun inject() {
        AppComponentFactory.inject(this)
    }

    /**
     * A disabled Save button is drawn at half opacity, so it reads as off as well as refusing
     * clicks.
     */
    private fun updateSaveButton(enable: Boolean) {
        requireView().findViewById<TextView>(ViewIds.tvSave).apply {
            isEnabled = enable
            alpha = if (enable) 1.0f else 0.5f
        }
    }

    /**
     * The controller fields are set before showContent(true), so the rebuild sees the new state.
     * Save follows the worker list: with an empty list it becomes disabled and alpha 0.5; with one
     * or more workers it is enabled at alpha 1.0.
     */
    override fun invalidate() {
        withState(viewModel) {
            controller.isSuperAdmin = it.isSuperAdmin
            controller.selectedWorkers = it.workers
            // A missing hostDeviceInfo gives an empty controller list rather than null, so the
            // controller always gets a list.
            controller.data = Pair(it.hostDeviceInfo?.controllers.orEmpty(), it.userResources)
            controller.showContent(true)
            updateSaveButton(it.workers.isNotEmpty())
        }
    }

    /**
     * The open bottom sheet and its reference go with the view. The controller callback is cleared
     * so the controller no longer holds listeners that point back at this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheet?.dismiss()
        bottomSheet = null
        controller.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).apply {
            layoutManager = LinearLayoutManager(this@AdminAddFragment.context)
        }
        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)
        view.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(ViewIds.tvSave).setOnClickListener {
            viewModel.saveAdmins()
        }

        // These callbacks only forward to the view model. The screen changes through the next
        // invalidate, not here.
        controller.callback = (object : AdminAddPermissionController.Callback {
            override fun onSuperAdminChecked() {
                viewModel.grantAdminPermissions()
            }

            override fun onSuperAdminUnchecked() {
                viewModel.resetSuperAdmin()
            }

            override fun onSelectedWorkersClick() {
                withState(viewModel) { state ->
                    val selectedUserIds = state.hostDeviceAdmins.map { it.user_id }
                    chooseUserService.showChooseUserDialog(
                            childFragmentManager,
                            ChooseUserArgs(selectedUserIds, type = 2, excludeStatus = UserStatus.ALL.value),
                            object : UserChooserListener {
                                override fun onUsersChosen(workers: List<SimpleWorkerInfo>, departments: List<Department>) {
                                    // Only the chosen workers are passed on; the chosen
                                    // departments are ignored.
                                    this@AdminAddFragment.viewModel.filterWorkers(workers)
                                }
                            })
                }
            }

            override fun onResourceClick(item: ResourceBean) {
                withState(viewModel) { state ->
                    val controllers = state.hostDeviceInfo?.controllers?.firstOrNull {
                        it.key == item.key
                    }?.sub_resources.orEmpty()
                    PermissionBottomSheet.newInstance(controllers, item).apply {
                        listener = (object : PermissionBottomSheet.OnControllerSelectedListener {
                            override fun onControllerSelected(resource: ControllerResource) {
                                // The picked sub-resource is stored against the tapped item in
                                // view-model state.
                                this@AdminAddFragment.viewModel.updateResource(item, resource)
                            }
                        })
                        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    }.also {
                        // The sheet is kept in a field so onDestroyView can dismiss it if it is
                        // still showing.
                        bottomSheet = it
                    }
                    bottomSheet?.show(childFragmentManager, "bottom")
                }
            }
        })

        // Save starts disabled until invalidate sees at least one selected worker.
        updateSaveButton(false)
    }

    companion object Factory {
        fun newInstance(): AdminAddFragment {
            return AdminAddFragment()
        }
    }

}
