/*
 * Shows one host device admin's details and lets the user switch between super and limited roles,
 * choose per-controller resources, save, or delete the admin. All data lives in
 * HostDeviceAdminDetailViewModel state. On each state change, invalidate pushes edit and delete
 * flags plus the controller and resource lists into the injected AdminPermissionController. That
 * controller calls back into this fragment when a resource is tapped or delete is chosen; both
 * paths end in view model calls. The three async requests show the activity's loading dialog while
 * pending, and subscriptions set up in onViewCreated hide it, report the result and close the
 * fragment.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.android.event.device.DeviceAdminInfoChangeEvent
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.device.ControllerResource
import com.privovio.data.models.device.HostDeviceAdminParam
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.device.HostDeviceParamArguments
import com.privovio.data.models.device.ResourceBean
import app.resources.BaseActivity
import com.privovio.library.mvrx.BaseMvRxFragment
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class HostDeviceAdminDetailFragment : BaseMvRxFragment() {

    @Inject
    lateinit var controller: AdminPermissionController
    @Inject
    lateinit var appToast: ErrorToaster
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var viewModelFactory: HostDeviceAdminDetailViewModel.HostDeviceAdminDetailViewModelAssistedFactory
    private val viewModel: HostDeviceAdminDetailViewModel by fragmentViewModel()
    /**
     * Computed once in onViewCreated. It decides whether Save is visible and whether the role
     * toggles get listeners; unlike controller.canEdit, it is not recomputed on later state
     * changes.
     */
    private var canEdit = false
    /**
     * Keeps only the most recently shown permission sheet so onDestroyView can dismiss it.
     */
    var bottomSheet: DialogFragment? = null

    override fun getLayoutId() = R.layout.fragment_device_admin_detail

    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheet?.dismiss()
        bottomSheet = null
        // Drops the anonymous callback, which captures this fragment and its view model, from the
        // injected controller once the view is gone.
        controller.callback = null
    }

    override fun inject() {
        AppComponentFactory.inject(this)
    }

    /**
     * Runs on each state change. Edit and delete both need adminInfo.canEdit() plus the matching
     * privilege check, so a null adminInfo turns both off.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            controller.canEdit = (state.adminInfo?.canEdit() ?: false) && privilegeValidator.isHostDeviceAdminEditAllowed(true)
            controller.canDelete = (state.adminInfo?.canEdit() ?: false) && privilegeValidator.isHostDeviceAdminDeleteAllowed(true)
            controller.isSuperAdmin = state.isSuperAdmin

            controller.data = Pair(state.hostDeviceInfo?.controllers ?: emptyList(),
                    state.resources)
            controller.showContent(true)

            // A finish flag set in state closes the fragment from here.
            if (state.finish) dismiss()

            // Only the showing side of loading is handled here; the matching dismissLoadingDialog
            // calls live in the asyncSubscribe handlers below.
            if (state.putPermissionRequest is Loading<*>
                    || state.deleteAdminRequest is Loading<*>
                    || state.deleteUserRequest is Loading<*>) (activity as BaseActivity).showLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withState(viewModel) {
            // This uses the same edit rule as invalidate, read from the state present when the
            // view is created.
            canEdit = (it.adminInfo?.canEdit() ?: false) && privilegeValidator.isHostDeviceAdminEditAllowed(true)
            view.findViewById<TextView>(ViewIds.tvLimited).isSelected = it.adminInfo?.isLimited() ?: false
            // Super is selected exactly when limited is not, so a null adminInfo shows super
            // selected.
            view.findViewById<TextView>(ViewIds.tvSuper).isSelected = !view.findViewById<TextView>(ViewIds.tvLimited).isSelected
        }

        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).layoutManager = LinearLayoutManager(context)
        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)

        view.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener { dismiss() }
        view.findViewById<TextView>(ViewIds.tvSave).setOnClickListener { viewModel.saveAdminChanges() }
        view.findViewById<TextView>(ViewIds.tvSave).visibility = if (canEdit) View.VISIBLE else View.GONE

        // Without edit rights no listeners are attached, so the role labels show the current role
        // but ignore taps.
        if (canEdit) {
            view.findViewById<TextView>(ViewIds.tvSuper).setOnClickListener {
                view.findViewById<TextView>(ViewIds.tvSuper).isSelected = true
                view.findViewById<TextView>(ViewIds.tvLimited).isSelected = false
                // Choosing super asks the view model to rebuild the resource list.
                viewModel.buildResourceList()
            }
            view.findViewById<TextView>(ViewIds.tvLimited).setOnClickListener {
                view.findViewById<TextView>(ViewIds.tvSuper).isSelected = false
                view.findViewById<TextView>(ViewIds.tvLimited).isSelected = true
                // Choosing limited resets the view model's state instead.
                viewModel.resetState()
            }
        }

        controller.callback = object : AdminPermissionController.Callback {
            override fun onResourceSelected(item: ResourceBean) {
                withState(viewModel) {
                    // Looks up the controller whose key matches the tapped item; if there is no
                    // match or it has no sub_resources, the sheet opens with an empty list.
                    val list = it.hostDeviceInfo?.controllers?.firstOrNull {
                        it.key == item.key
                    }?.sub_resources ?: emptyList()

                    val detailState = PermissionBottomSheet.newInstance(list, item).apply {
                        listener = object : PermissionBottomSheet.OnControllerSelectedListener {
                            override fun onControllerSelected(resource: ControllerResource) {
                                // The sheet's choice is applied as a pair of the tapped item and
                                // the picked controller resource.
                                viewModel.selectResource(item, resource)
                            }
                        }
                    }
                    detailState.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    bottomSheet = detailState
                    // A new tap replaces the stored reference without dismissing any earlier
                    // sheet.
                    bottomSheet?.show(childFragmentManager, "bottom")
                }
            }

            override fun onDelete() {
                val message = getString(R.string.uum_del_confirm)
                ConfirmDialogBuilder().apply {
                    withTitle(message)
                    withText(getString(R.string.uum_delete))
                    withTextColor(Color.parseColor("#ff3420"))
                    withCallBack(object : ConfirmDialogListener {
                        override fun onConfirm() {
                            // Removal starts only after the user confirms in the dialog.
                            viewModel.removeAdmin()
                        }
                    })
                }.build().show(childFragmentManager, "deleteFloor")
            }
        }

        // With uniqueOnly, each request result is delivered once, so a recreated view does not
        // repeat the toast or close again. On success, DeviceAdminInfoChangeEvent is posted on the
        // default EventBus before the fragment closes.
        viewModel.asyncSubscribe(AdminDetailViewState::putPermissionRequest, deliveryMode = uniqueOnly(),
                onFail = {
                    (activity as BaseActivity).dismissLoadingDialog()
                    appToast.handleError(it)
                },
                onSuccess = {
                    (activity as BaseActivity).dismissLoadingDialog()
                    EventBus.getDefault().post(DeviceAdminInfoChangeEvent())
                    appToast.showToast(context?.getString(R.string.uum_done))
                    dismiss()
                })

        // Only failure is handled for this request; a successful delete admin result produces no
        // toast, event or close from this subscription.
        viewModel.asyncSubscribe(AdminDetailViewState::deleteAdminRequest, deliveryMode = uniqueOnly(),
                onFail = {
                    (activity as BaseActivity).dismissLoadingDialog()
                    appToast.handleError(it)
                })

        // Handled the same way as putPermissionRequest: hide loading, then either show the error,
        // or post the change event, toast and close.
        viewModel.asyncSubscribe(AdminDetailViewState::deleteUserRequest, deliveryMode = uniqueOnly(),
                onFail = {
                    (activity as BaseActivity).dismissLoadingDialog()
                    appToast.handleError(it)
                },
                onSuccess = {
                    (activity as BaseActivity).dismissLoadingDialog()
                    EventBus.getDefault().post(DeviceAdminInfoChangeEvent())
                    appToast.showToast(context?.getString(R.string.uum_done))
                    dismiss()
                })

        // User details are bound once here from the current state and are not refreshed by
        // invalidate.
        bindUserInfo()
    }

    private fun bindUserInfo() = withState(viewModel) {
        val non = it.adminInfo?.user_full_name
        val request = ImageRequests.instance.fromUrl(it.adminInfo?.avatar)
        // The full name, when present, is passed to withColor in addition to being shown in
        // tvName.
        request.withColor(non ?: "")
        request.into(requireView().findViewById<ImageView>(ViewIds.ivAvatar))


        requireView().findViewById<TextView>(ViewIds.tvName).text = it.adminInfo?.user_full_name
        requireView().findViewById<TextView>(ViewIds.tvEmail).text = it.adminInfo?.login
    }

    companion object {

        /**
         * Packs both parameters into one HostDeviceParamArguments so the view model's initial
         * state can read them from the fragment's arguments.
         */
        fun newInstance(param: HostDeviceParam, admin: HostDeviceAdminParam) = HostDeviceAdminDetailFragment().apply {
            // MvRx argument key read by the view model's initial state
            arguments = bundleOf(
                    "mvrx:arg" to HostDeviceParamArguments(param, admin)
            )
        }
    }
}
