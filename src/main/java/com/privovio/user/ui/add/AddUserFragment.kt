/*
 * Hosts the add-user form. An Epoxy controller renders the fields and reports each edit or tap
 * back through AddUserCallback, and this fragment either forwards it to the presenter or opens a
 * bottom-sheet dialog whose result goes to the presenter. The presenter answers through
 * renderState or renderStateDelayed, which refresh the submit button and hand the params to the
 * controller. Validation errors focus a field, rebuild the models and scroll the list to that row.
 * The injected controller must exist before onViewCreated wires it to the list.
 */
package com.privovio.user.ui.add

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.ui.base.BaseFragment
import com.privovio.basebusiness.ui.datepicker.range.DateWheelDialogFragment
import com.privovio.data.models.nfc.NfcToken
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.user.LayoutIds
import com.privovio.user.StyleResources
import com.privovio.user.ViewIds
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.add.password.SetPasswordDialog
import com.privovio.user.ui.detail.dialog.ChooseLocationDialogFragment
import app.core.router.Router
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AddUserFragment : BaseFragment<AddUserPresenter>(), AddUserView,
    AddUserController.AddUserCallback {
    /**
     * Filled by UserComponentProvider.inject in injectDependencies, and read first in
     * onViewCreated; touching it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var addUserController: AddUserController

    override fun getLayoutId(): Int = LayoutIds.user_activity_add

    override fun injectDependencies() {
        UserComponentProvider.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvList = requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList)
        // Attaches the controller to the list, makes this fragment its callback so field events
        // reach the presenter, and tells it whether the avatar can be edited.
        rvList.setController(addUserController)
        addUserController.setCallback(this)
        addUserController.setEditAvatar(presenter.canEditAvatar())
        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(ViewIds.tvAdd).setOnClickListener {
            // Submit runs only while fragmentManager is non-null, so a tap on a detached fragment
            // does nothing.
            fragmentManager?.let { presenter.submit(it) }
        }
    }

    override fun onJobTitleChanged(jobTitle: String) {
        presenter.onJobTitleTextChanged(jobTitle)
    }

    /**
     * Despite the name, this removes nothing: it routes to the role-management page with the role
     * passed under EXTRA_ROLE.
     */
    override fun onRoleRemoveClick(role: Role) {
        val request = Router.build("/role_manage/role")
        request.with("EXTRA_ROLE", role)
        request.navigate(this)
    }

    override fun onAddRole() {
        presenter.openRoleEdit()
    }

    override fun onEmployeeIdChanged(employeeId: String) {
        presenter.onEmployeeNumberTextChanged(employeeId)
    }

    override fun onSendInvitationChanged(sendInvitation: Boolean) {
        presenter.setSendActiveEmail(sendInvitation)
    }

    override fun onOnboardDateClick(date: Long) {
        showDateWheel(date)
    }

    override fun onNfcAction(token: NfcToken, type: Int) {
        presenter.selectNfcDevice()
    }

    override fun onFaceIdClick(id: String) {
        presenter.openFaceEnroll()
    }

    override fun onLocationClick(site: Department?) {
        val siteId = site?.siteId ?: ""
        val dialog = ChooseLocationDialogFragment.newInstance(siteId, arrayListOf(), true)
        // Only a non-null site from the picker reaches the presenter, so dismissing without a
        // choice keeps the current site.
        dialog.doneListener = object : ChooseLocationDialogFragment.SiteDoneListener {
            override fun onSiteDone(site: Department?) {
                if (site != null) {
                    presenter.selectSite(site)
                }
            }
        }
        dialog.setStyle(1, StyleResources.TranBottomSheet)
        dialog.show(childFragmentManager, "ChooseLocationDialogFragment")
    }

    /**
     * Tapping a role already listed on the form removes it through the presenter; new roles come
     * in through onAddRole.
     */
    override fun onRoleSelected(role: Role) {
        presenter.removeRole(role)
    }

    override fun onAddTeam() {
        presenter.openDepartmentList()
    }

    override fun onTeamSelected(team: Department) {
        presenter.removeDepartment(team)
    }

    override fun onAddSupervisor() {
        presenter.selectReportTo()
    }

    /**
     * Only flips the controller's report-to display; the presenter is not involved.
     */
    override fun onReportToClick() {
        addUserController.toggleReportTo()
    }

    override fun onReportToSelected(user: SimpleWorkerInfo) {
        presenter.removeReportTo(user)
    }

    override fun onAvatarEdit() {
        presenter.showAvatarOptions()
    }

    override fun onPasswordClick(isOneTimePsw: Boolean, password: String?) {
        // A null password opens the dialog with an empty field; the chosen password and
        // force-change flag go to the presenter.
        val dialog = SetPasswordDialog.create(isOneTimePsw, password ?: "")
        dialog.listener = object : SetPasswordDialog.OnPasswordSetListener {
            override fun onPasswordSet(forceUserToChange: Boolean, password: String) {
                presenter.setPasswordOption(forceUserToChange, password)
            }
        }
        dialog.setStyle(1, StyleResources.TranBottomSheet)
        dialog.show(childFragmentManager, "SetPswDialogFragment")
    }

    override fun onMustVerifyEmailChanged(mustVerify: Boolean) {
        presenter.setRequireVerifyEmail(mustVerify)
    }

    override fun onMustChangePasswordChanged(mustChange: Boolean) {
        presenter.setRequireChangePassword(mustChange)
    }

    override fun onEmailChanged(email: String) {
        presenter.onEmailTextChanged(email)
    }

    override fun onLastNameChanged(lastName: String) {
        presenter.onLastNameTextChanged(lastName)
    }

    override fun onFirstNameChanged(firstName: String) {
        presenter.onFirstNameTextChanged(firstName)
    }

    /**
     * The focus flag takes effect only after requestModelBuild rebuilds the rows; position 0
     * points at the first-name row only while the controller builds that row first.
     */
    override fun showFirstNameError() {
        addUserController.setFirstNameFocus()
        addUserController.requestModelBuild()
        val rvList = requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList)
        rvList.layoutManager?.scrollToPosition(0)
    }

    /**
     * Same pattern as the first-name error, scrolling to position 1.
     */
    override fun showLastNameError() {
        addUserController.setLastNameFocus()
        addUserController.requestModelBuild()
        val rvList = requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList)
        rvList.layoutManager?.scrollToPosition(1)
    }

    /**
     * Same pattern again, scrolling to position 2 for the email row.
     */
    override fun showInvalidEmailError() {
        addUserController.setEmailFocus()
        addUserController.requestModelBuild()
        val rvList = requireView().findViewById<EpoxyRecyclerView>(ViewIds.rvList)
        rvList.layoutManager?.scrollToPosition(2)
    }

    override fun showLoading() {
        hostActivity.showLoading()
    }

    override fun hideLoading() {
        hostActivity.dismissLoadingDialog()
    }

    /**
     * Recomputes submit availability, then hands the new params to the controller so it rebuilds
     * the form.
     */
    override fun renderState(user: UserAddParams) {
        updateSubmitButton()
        addUserController.setAddUserInfo(user)
    }

    fun showDateWheel(current: Long) {
        // Onboard time is in seconds; an unset value starts the picker at now
        val time = if (current == 0L) {
            System.currentTimeMillis() / 1000
        } else {
            current
        }
        // The wheel takes milliseconds, so the seconds value is scaled up, e.g. 1_700_000_000 s
        // becomes 1_700_000_000_000 ms; the picked date is passed to the presenter unchanged.
        val fragment = DateWheelDialogFragment.newInstance(TimeUnit.SECONDS.toMillis(time))
        fragment.setStyle(1, StyleResources.TranBottomSheet)
        fragment.setDateListener(object : DateWheelDialogFragment.OnDateSelectedListener {
            override fun onDateSelected(date: Long) {
                presenter.setOnboardTime(date)
            }
        })
        fragment.show(childFragmentManager, "DateWheelView")
    }

    /**
     * Same as renderState, but the controller is given a delay along with the params.
     */
    override fun renderStateDelayed(user: UserAddParams, delay: Int) {
        updateSubmitButton()
        addUserController.setAddUserInfo(user, delay)
    }

    /**
     * Creating a user requires both the presenter's form check and the controller's own
     * validation; otherwise the button is disabled and dimmed to half opacity.
     */
    private fun updateSubmitButton() {
        val isCreateEnable = presenter.isFormValid() && addUserController.isValidate()
        val tvAdd = requireView().findViewById<TextView>(ViewIds.tvAdd)
        tvAdd.isEnabled = isCreateEnable
        tvAdd.alpha = if (isCreateEnable) {
            1.0F
        } else {
            0.5F
        }
    }
}
