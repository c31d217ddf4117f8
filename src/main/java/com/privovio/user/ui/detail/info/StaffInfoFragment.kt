/*
 * Shows one staff member's detail info in a RecyclerView driven by the epoxy controller, and turns
 * taps on its rows into edits. The host pushes data in through displayWorkerInfo,
 * updateCompanyWorkerInfo, showUserInfo or setWorkerData, and each of these updates a different
 * mix of the controller and the presenter. Data that arrives before the view exists is held in
 * firstInfo and shown from onViewCreated. Field edits open routes with their own request codes.
 * Team, role and tag removals wait for a confirmation dialog before the presenter is called.
 */
package com.privovio.user.ui.detail.info

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.UserTagArgs
import app.core.router.Router
import com.afollestad.materialdialogs.MaterialDialog
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.scheduling.BaseMvpFragment
import com.privovio.basebusiness.ui.datepicker.range.DateWheelDialogFragment
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.ReportToUser
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.UserTags
import com.privovio.data.models.user.WorkerData
import com.privovio.user.LayoutIds
import com.privovio.user.StringResourceIds
import com.privovio.user.StyleResources
import com.privovio.user.ViewIds
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.detail.StaffDetailActivity
import com.privovio.user.ui.detail.StaffDetailController
import com.privovio.user.ui.detail.dialog.ChooseLocationDialogFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StaffInfoFragment : BaseMvpFragment<UserInfoPresenter, StaffDetailController>(),
    UserInfoView,
    StaffDetailController.StaffBaseCallback,
    StaffDetailController.StaffTeamCallback,
    StaffDetailController.StaffReportToCallback,
    StaffDetailController.StaffRoleCallback,
    StaffDetailController.StaffTagCallback {

    /**
     * Checked when a role removal is confirmed in onRoleClick, before the presenter is asked to
     * remove it.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Shows the permission-denied message when that role check fails.
     */
    @Inject
    lateinit var appToast: ErrorToaster
    /**
     * Read by several click handlers to build routes; it is lateinit, so reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var staffId: String

    /** The first load's info, handed on before the view was made; shown once it is. */
    private var firstInfo: Pair<CompanyWorkerInfo, List<WorkerData>>? = null

    companion object {

        @JvmStatic
        fun create(staffId: String): StaffInfoFragment = StaffInfoFragment().apply {
            arguments =
                Bundle().apply { putString("EXTRA_STAFF_ID", staffId) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun injectDependencies() {
        UserComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.user_fragment_user_info
    }

    /**
     * Pull-to-refresh is off; reloading goes through retryLoading instead.
     */
    override fun isRefreshEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must be wired to the controller's adapter and the callbacks registered before
        // any held data is shown, or the held data would be built without row handlers.
        requireView().findViewById<RecyclerView>(ViewIds.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
        epoxyController.setOnRetryClickListener(View.OnClickListener { retryLoading() })
        epoxyController.setStaffBaseCallback(this)
        epoxyController.setStaffReportToCallback(this)
        epoxyController.setStaffRoleCallback(this)
        epoxyController.setStaffTeamCallback(this)
        epoxyController.setStaffTagCallback(this)
        // firstInfo is cleared before displaying, so a held load is shown only once even if the
        // view is recreated.
        firstInfo?.let { firstInfo = null; displayWorkerInfo(it.first, it.second) }
    }

    /**
     * Only the controller is updated here; unlike displayWorkerInfo, the presenter's info and
     * worker list stay as they were.
     */
    override fun showUserInfo(info: CompanyWorkerInfo, data: List<WorkerData>) {
        epoxyController.setCompanyWorkerInfo(info)
        epoxyController.showContent(false)
    }

    override fun showLoading() {
        loadingHost().showLoading()
    }

    override fun hideLoading() {
        loadingHost().hideLoading()
    }

	/**
	 * The safe cast means nothing happens when the fragment is not hosted by a
	 * StaffDetailActivity.
	 */
	fun retryLoading() {

        (activity as? StaffDetailActivity)?.refresh()
    }

    /**
     * Changes only the presenter's list; nothing is redrawn.
     */
    fun setWorkerData(data: List<WorkerData>) {
        presenter.mWorkerDataList = data
    }

    /**
     * Keeps presenter and controller in step and asks for a model rebuild, without calling
     * showContent.
     */
    fun updateCompanyWorkerInfo(companyWorkerInfo: CompanyWorkerInfo) {
        presenter.companyWorkerInfo = companyWorkerInfo
        epoxyController.setCompanyWorkerInfo(companyWorkerInfo)
        epoxyController.requestModelBuild()
    }

    fun displayWorkerInfo(info: CompanyWorkerInfo, data: List<WorkerData>) {
        // Before onCreateView the pair is only stored; a second early call replaces the first, and
        // onViewCreated shows whichever was stored last.
        if (view == null) {
            firstInfo = info to data
            return
        }
        epoxyController.setCompanyWorkerInfo(info)
        presenter.mWorkerDataList = data
        presenter.companyWorkerInfo = info
        epoxyController.showContent(false)
    }

    // time is in seconds; 0 starts the picker at the current time
    private fun showDatePicker(time: Long) {
        // Example: time 1700000000 becomes 1700000000000 ms; 0 becomes the current time truncated
        // to whole seconds. The picked date in millis goes to presenter.updateOnboardTime.
        DateWheelDialogFragment.newInstance(
            TimeUnit.SECONDS.toMillis(
                if (time == 0L) System.currentTimeMillis() / 1000 else time
            )
        ).apply {
            setStyle(1, StyleResources.TranBottomSheet)
            setDateListener(object : DateWheelDialogFragment.OnDateSelectedListener {
                override fun onDateSelected(dateMillis: Long) {
                    this@StaffInfoFragment.presenter.updateOnboardTime(dateMillis)
                }
            })
        }.show(childFragmentManager, "")
    }

    /**
     * All text edits use the same route, and TYPE chooses the field: 0 with request code 106 here,
     * 1 and 107 for alias, 5 and 113 for employee id, 2 and 109 for mobile, 3 and 110 for name.
     */
    override fun onWhatIDoClick(staffId: String?, whatIDo: String?) {
        Router.build("/user/what_I_do").apply {
            withString("WHAT_I_DO", whatIDo)
            withString("STAFF_ID", staffId)
            withInt("TYPE", 0)
            withRequestCode(106)
            navigate(activity)
        }
    }

    override fun onAliasClick(staffId: String?, alias: String?) {
        Router.build("/user/what_I_do").apply {
            withString("WHAT_I_DO", alias)
            withString("STAFF_ID", staffId)
            withInt("TYPE", 1)
            withRequestCode(107)
            navigate(activity)
        }
    }

    override fun onEmployeeIdClick(staffId: String?, employeeId: String?) {
        Router.build("/user/what_I_do").apply {
            withString("WHAT_I_DO", employeeId)
            withString("STAFF_ID", staffId)
            withInt("TYPE", 5)
            withRequestCode(113)
            navigate(activity)
        }
    }

    /**
     * This uses the fragment's staffId field, not a passed id, so that field must already be set.
     */
    override fun onMobileClick(phone: String, code: String) {
        Router.build("/user/what_I_do").apply {
            withString("WHAT_I_DO", phone)
            withString("AREA_CODE", code)
            withString("STAFF_ID", staffId)
            withInt("TYPE", 2)
            withRequestCode(109)
            navigate(activity)
        }
    }

    /**
     * The first name goes under WHAT_I_DO and the last name under LAST_NAME, with staffId again
     * taken from the field.
     */
    override fun onNameClick(name: String?, lastName: String) {
        Router.build("/user/what_I_do").apply {
            withString("WHAT_I_DO", name)
            withString("LAST_NAME", lastName)
            withString("STAFF_ID", staffId)
            withInt("TYPE", 3)
            withRequestCode(110)
            navigate(activity)
        }
    }

    override fun onOnboardDateClick(time: Long) {
        showDatePicker(time)
    }

    override fun onLocationClick(title: String?, department: ArrayList<Department>) {
        ChooseLocationDialogFragment.newInstance(
            title,
            department,
            true
        ).apply {
            doneListener = object : ChooseLocationDialogFragment.SiteDoneListener {
                override fun onSiteDone(site: Department?) {
                    // The chosen site may be null and is passed to the presenter unchanged.
                    this@StaffInfoFragment.presenter.updateLocation(site)
                }
            }
            setStyle(1, StyleResources.TranBottomSheet)
        }.show(childFragmentManager, "ChooseLocationDialogFragment")
    }

    /**
     * Title taps only switch the controller's edit mode for that section; nothing reaches the
     * presenter.
     */
    override fun onTeamTitleClick() {
        epoxyController.toggleTeamEdit()
    }

    override fun onTeamClick(team: Department?) {
        // A null team is ignored, and no dialog is shown when there is no activity. Removal
        // happens only on the positive button.
        team ?: return
        activity?.let {
            MaterialDialog.Builder(it)
                .content(StringResourceIds.user_delete_team_hint)
                .positiveText(StringResourceIds.uum_delete)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ -> presenter.removeDepartment(team) }
                .show()
        }
    }

    /**
     * Secondary taps on a team have no effect here.
     */
    override fun onTeamSecondaryClick(team: Department?) {}

    override fun onAddTeam() {
        // Opens the department list for this staff id with request code 100.
        Router.build("/department/list").apply {
            withString("EXTRA_WORKER_ID", staffId)
            withRequestCode(100)
            navigate(activity)
        }
    }

    override fun onReportToTitleClick() {
        epoxyController.toggleReportToEdit()
    }

    /**
     * Unlike teams, roles and tags, a report-to entry is removed at once, with no confirmation
     * dialog.
     */
    override fun onReportToClick(user: ReportToUser) {
        presenter.removeReportTo(user)
    }

    override fun onAddReportTo() {
        presenter.chooseReportTo()
    }

    override fun onRoleTitleClick() {
        epoxyController.toggleRoleEdit()
    }

    override fun onRoleClick(teams: List<Department>?, role: Role?) {
        role ?: return
        activity?.let {
            // The permission check runs only when delete is pressed. It uses the site ids
            // extracted from teams, the single role and the role's attributeId. The role is
            // removed only if the check passes; otherwise a permission-denied toast is shown.
            MaterialDialog.Builder(it)
                .content(StringResourceIds.user_delete_role_member_hint)
                .positiveText(StringResourceIds.uum_delete)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ ->
                    if (privilegeValidator.canAccessWithRolesStrict(BaseContext.extractDepartmentSiteIds(teams), listOf(role), role.attributeId)) {
                        presenter.removeRole(role)
                    } else {
                        appToast.showToast(getString(StringResourceIds.uum_permission_deny))
                    }
                }
                .show()
        }
    }

    override fun onRoleRemove(role: Role?) {
        // Opens the role management screen for this role with request code 103 and removes
        // nothing; a null role does nothing.
        role?.let {
            Router.build("/role_manage/role").apply {
                with("EXTRA_ROLE", it)
                withRequestCode(103)
                navigate(activity)
            }
        }
    }

    override fun onAddRoles(addedRoles: ArrayList<Role>?) {
        // Passes the roles already added, the staff id and the presenter's current departments,
        // with request code 101.
        Router.build("/role_manage/role/edit").apply {
            with("EXTRA_ADDED_ROLES", addedRoles)
            withString("EXTRA_STAFF_ID", staffId)
            with("EXTRA_SELECTED_DEPARTMENTS", presenter.getDepartments())
            withRequestCode(101)
            navigate(activity)
        }
    }

    override fun onTagsTitleClick() {
        epoxyController.toggleTagsEdit()
    }

    override fun onAddTags(tags: List<UserTags>?) {
        Router.build("/user/tag").apply {
            // Null tags become an empty list inside UserTagArgs, which is passed under the
            // mvrx:arg key with request code 112.
            with("mvrx:arg", UserTagArgs(staffId, tags ?: emptyList()))
            withRequestCode(112)
            navigate(activity)
        }
    }

    override fun onTagClick(tag: UserTags?) {
        // Same flow as team removal: null is ignored, and the presenter removes the tag only after
        // the user confirms.
        tag ?: return
        activity?.let {
            MaterialDialog.Builder(it)
                .content(StringResourceIds.user_delete_tag_hint)
                .positiveText(StringResourceIds.uum_delete)
                .negativeText(StringResourceIds.uum_cancel)
                .onPositive { _, _ -> presenter.removeTag(tag) }
                .show()
        }
    }


}
