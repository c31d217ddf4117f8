/*
 * Shows the staff of one department as a checkable list and runs batch actions on the checked
 * staff. When a row is checked, the controller's callback calls viewModel.selectStaff, and MvRx
 * then calls invalidate. invalidate refreshes the list, the action buttons and the loading dialog
 * from the new state. Each button opens a chooser or dialog whose result calls the view model, and
 * an async subscription per request shows a toast and notifies dismissCallback. Injection in
 * setupComponents must run before onViewCreated, which reads the injected fields.
 */
package com.privovio.user.ui.selectuser.department

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.StaffInfo
import com.privovio.library.BaseActivity
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import app.core.router.Router
import app.department.chooser.DepartmentChooserProvider
import com.privovio.user.LayoutIds
import com.privovio.user.StringResourceIds
import com.privovio.user.StyleResources
import com.privovio.user.UserActionHelper
import com.privovio.user.ViewIds
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.factory.business.PrivilegeValidator
import com.privovio.user.ui.selectuser.userlist.ResetMfaDialogFragment
import javax.inject.Inject

class DepartmentSelectUserFragment : BaseMvRxListFragment() {
    /** The view model factory the injector sets (DepartmentFragment_MembersInjector). */
    @JvmField
    var viewModelFactory: DepartmentMarker? = null


    @Inject
    lateinit var controller: SelectUserController

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var userPrivilegeValidator: PrivilegeValidator

    @Inject
    lateinit var appToast: ErrorToaster
    private lateinit var chooseDepartmentService: DepartmentChooserProvider

    /**
     * Reading viewModel casts the lazily created instance to DepartmentUserViewModel each time, so
     * an instance of another type would throw ClassCastException there.
     */
    private val viewModelLazy = lifecycleAwareLazy(
        this,
        ParentFragmentViewModelLazy(this, DepartmentUserViewModel::class, DepartmentUserViewModel::class)
    )
    val viewModel: DepartmentUserViewModel get() = viewModelLazy.value as DepartmentUserViewModel

    /**
     * Returns the action codes common to every contributing staff member, paired with false if any
     * staff member fails the privilege check. For example, codes [6, 7, 9] and [6, 9] give [6, 9].
     * An empty list gives an empty code list and true.
     */
    internal fun collectActions(list: List<StaffInfo>): Pair<List<Int>, Boolean> {
        var codes: List<Int> = emptyList()
        var privilege = true
        // Without this flag the first list would be intersected with the initial empty list, and
        // the result would always be empty.
        var first = true
        list.forEach {
            if (!userPrivilegeValidator.hasPrivilege(
                    BaseContext.extractDepartmentSiteIds(it.departments),
                    it.roles
                )) {
                privilege = false
            }
            // A staff member with a null status, or with null codes from UserActionHelper, adds no
            // codes and so does not narrow the intersection.
            it.status?.let { status ->
                context?.run {
                    val subCodes = UserActionHelper.getActionCodes(
                        this,
                        it.workerId,
                        status,
                        it.departments,
                        it.roles,
                        it.isHidePwdOpt
                    )
                    if (subCodes != null) {
                        timber.log.Timber.d("actions--> $subCodes")
                        if (first) {
                            first = false
                            codes = subCodes
                        } else {
                            // Kotlin's intersect keeps the order of the left-hand list, so codes
                            // keep the order of the first contributing staff member.
                            codes = (codes intersect subCodes).toList()
                        }
                    }
                }
            }
        }
        return codes to privilege
    }

    private fun updateActionButtons(list: List<StaffInfo>) {
        // Reset-password starts disabled. Only the loop below can enable it, and only when code 6
        // is among the common actions.
        requireView().findViewById<TextView>(ViewIds.tvResetPsw).setButtonEnabled(false)
        if (list.isEmpty()) {
            requireView().findViewById<TextView>(ViewIds.tvMoveTo).setButtonEnabled(false)
            requireView().findViewById<TextView>(ViewIds.tvResetMfa).setButtonEnabled(false)
            requireView().findViewById<TextView>(ViewIds.tvMore).setButtonEnabled(false)
        } else {
            // For example, actions [6, 7] leave More disabled, while [6, 9] enable More and MFA
            // reset. If code 6 is absent, reset-password stays disabled.
            val (actions, privilege) = collectActions(list)
            requireView().findViewById<TextView>(ViewIds.tvResetMfa).setButtonEnabled(actions.contains(9))
            // Move-to depends only on the privilege result, not on any action code.
            requireView().findViewById<TextView>(ViewIds.tvMoveTo).setButtonEnabled(privilege)
            // "More" is enabled when any action other than 6 and 7 is available
            requireView().findViewById<TextView>(ViewIds.tvMore).setButtonEnabled(actions.any {
                it != 6 && it != 7})
            // If the company main admin is among the checked staff, reset-password stays disabled
            // even when code 6 is allowed.
            val isSuperAdminSelected = list.any { it.workerId == accountManager.companyMainAdminId }
            actions.forEach {
                when (it) {
                    6 -> {
                        requireView().findViewById<TextView>(ViewIds.tvResetPsw).setButtonEnabled(!isSuperAdminSelected)
                    }
                }
            }
        }
    }

    /**
     * Disabled buttons are also drawn at half opacity, so the state is visible as well as
     * enforced.
     */
    private fun TextView.setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1F else 0.5F
    }

    /**
     * MvRx calls this on each state change. The buttons follow staffCheckList even when the info
     * list is empty. The loading dialog stays up while any of the ten batch requests is Loading.
     * The host activity must be a BaseActivity, or the cast throws.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.staffInfoList.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.setCheckList(state.staffCheckList)
                controller.data = state.staffInfoList
            }
            updateActionButtons(state.staffCheckList)
            if (state.moveRequest is Loading ||
                state.resetPswRequest is Loading ||
                state.expirePswRequest is Loading ||
                state.unSuspendRequest is Loading ||
                state.suspendRequest is Loading ||
                state.activateRequest is Loading ||
                state.deactivateRequest is Loading ||
                state.unlockRequest is Loading ||
                state.delRequest is Loading ||
                state.moveToUnassignedRequest is Loading) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }
        }
    }

    override fun setupComponents() {
        UserComponentProvider.inject(this)
    }

    override fun buildController(): MultiStatusController = controller

    /**
     * Retry is a no-op here.
     */
    override fun onRetry() {
    }

    override fun getLayoutId() = LayoutIds.user_fragment_select_user

    override fun onDestroyView() {
        // Cleared before super so the controller drops its reference to this fragment's view model
        // once the view is gone.
        controller.callback = null
        super.onDestroyView()
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chooser service is fetched again each time the view is created. The Move-to click
        // listener below needs it.
        chooseDepartmentService = Router.getService(DepartmentChooserProvider::class.java, "/singleton")
        controller.callback = object : SelectUserController.SelectionCallback {
            override fun onSelectionChanged(staffInfo: List<StaffInfo>, checked: Boolean) {
                viewModel.selectStaff(staffInfo, checked)
            }
        }
        // uniqueOnly keeps one result from being delivered again after the view is recreated. On
        // success, the toast uses batchCount and the new department name read from the state at
        // that moment. dismissCallback is then told to close.
        viewModel.asyncSubscribe(SelectUserViewState::moveRequest, uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            withState(viewModel) {
                appToast.showToast(
                    getString(StringResourceIds.user_select_move_to, it.batchCount, it.new_department?.name))
            }
            dismissCallback?.onDismiss()
        }
        // Unlike the other handlers, this success toast is fixed text with no count.
        viewModel.asyncSubscribe(SelectUserViewState::moveToUnassignedRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            appToast.showToast(getString(StringResourceIds.uum_update_success))
            dismissCallback?.onDismiss()
        }
        // This and the handlers below pick the plural message when batchCount is above 1, so a
        // batch of 1 gets the single message. Each then notifies dismissCallback. Failures only
        // reach ErrorToaster and do not dismiss.
        viewModel.asyncSubscribe(SelectUserViewState::resetPswRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_reset_multiple_success else
                        StringResourceIds.user_reset_success)
            }
            dismissCallback?.onDismiss()
        }
        viewModel.asyncSubscribe(SelectUserViewState::expirePswRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_expired_multiple_success else
                        StringResourceIds.user_expired_success)
            }
            dismissCallback?.onDismiss()
        }
        viewModel.asyncSubscribe(SelectUserViewState::suspendRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_suspend_multiple_success else
                        StringResourceIds.user_suspend_success)
            }
            dismissCallback?.onDismiss()
        }
        viewModel.asyncSubscribe(SelectUserViewState::unSuspendRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_unsuspend_multiple_success else
                        StringResourceIds.user_unsuspend_success)
            }
            dismissCallback?.onDismiss()
        }
        viewModel.asyncSubscribe(SelectUserViewState::activateRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_active_multiple_success else
                        StringResourceIds.user_active_success)
            }
            dismissCallback?.onDismiss()
        }
        viewModel.asyncSubscribe(SelectUserViewState::deactivateRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_deactive_multiple_success else
                        StringResourceIds.user_deactive_success)
            }
            dismissCallback?.onDismiss()
        }
        viewModel.asyncSubscribe(SelectUserViewState::unlockRequest,
            uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_unlock_multiple_success else
                        StringResourceIds.user_unlock_success)
            }
            dismissCallback?.onDismiss()
        }
        // Delete follows the same single or plural pattern, based on batchCount.
        viewModel.asyncSubscribe(SelectUserViewState::delRequest, uniqueOnly(), onFail = {
            appToast.handleError(it)
        }) {
            withState(viewModel) {
                appToast.showResToast(
                    if (it.batchCount > 1)
                        StringResourceIds.user_delete_multiple_success else
                        StringResourceIds.user_delete_success)
            }
            dismissCallback?.onDismiss()
        }
        requireView().findViewById<TextView>(ViewIds.tvMoveTo).setOnClickListener {
            withState(viewModel) {
                // The chooser gets the checked staff and the current department. Cancelling calls
                // deleteSelectedStaff, and picking a department starts addStaffToDepartment, whose
                // result reaches the moveRequest subscription above.
                chooseDepartmentService.getChooseDepartmentFragment(it.staffCheckList, it.department, object : DepartmentChooserProvider.DepartmentChooserListener {
                    override fun onCancel() {
                        viewModel.deleteSelectedStaff()
                    }

                    override fun onDepartmentSelected(department: Department) {
                        viewModel.addStaffToDepartment(department)
                    }
                }).show(childFragmentManager, "ChooseDepartmentFragment")
            }
        }
        requireView().findViewById<TextView>(ViewIds.tvResetPsw).setOnClickListener {
            withState(viewModel) {
                // For example, 3 checked staff give the plural prompt formatted with 3, while 1
                // gives the single-staff prompt.
                val count = it.staffCheckList.size
                context?.let {
                    val msg = if (count > 1)
                        getString(StringResourceIds.user_action_reset_multiple_confirm, count)
                    else getString(StringResourceIds.user_action_reset_multiple_confirm_single)
                    val builder = ConfirmDialogBuilder().apply {
                        withTitle(msg)
                        withText(getString(StringResourceIds.user_action_reset))
                        withCallBack(object : ConfirmDialogListener {
                            override fun onConfirm() {
                                // Passwords are reset only after the user confirms; dismissing the
                                // dialog does nothing.
                                viewModel.resetPasswords()
                            }
                        })
                    }.build()
                    builder.show(childFragmentManager, "resetPsw")
                }
            }
        }
        requireView().findViewById<TextView>(ViewIds.tvResetMfa).setOnClickListener {
            withState(viewModel) { state ->
                val batchIds = ArrayList<String>().also { list ->
                    state.staffCheckList.forEach {
                        // A null workerId becomes an empty string, so the id list keeps one entry
                        // per checked staff member.
                        list.add(it.workerId ?: "")
                    }
                }
                val dialog = ResetMfaDialogFragment.newInstance(batchIds)
                // ResetMfaCallback handles the dialog's dismissal.
                dialog.dismissListener = ResetMfaCallback()
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, StyleResources.TranBottomSheet)
                dialog.show(childFragmentManager, "reset mfa")
            }
        }
        // The More button is handled by StateChooseClickListener, which is given this fragment.
        requireView().findViewById<TextView>(ViewIds.tvMore).setOnClickListener(StateChooseClickListener(this))
    }

    /**
     * Set by the host. If it is null, a successful batch action only shows its toast.
     */
    var dismissCallback: DismissCallback? = null
    interface DismissCallback {
        fun onDismiss()
    }
}
