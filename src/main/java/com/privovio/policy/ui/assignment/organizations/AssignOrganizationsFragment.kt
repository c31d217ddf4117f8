/*
 * Organizations tab of the assignment screen and the presenter's view for the id stored in its
 * arguments. It lists departments, lets the user remove one after confirming, and reloads on pull
 * or retry. Presenter results arrive through the show methods, which switch the status view, stop
 * the refresh indicator, feed the controller and update the host activity's tab title. The
 * activity starts department choosing through refreshData.
 */
package com.privovio.policy.ui.assignment.organizations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.MvpFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.privovio.data.models.permission.PermissionDepartment
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.assignment.AssignmentActivity
import kotlinx.android.synthetic.main.fragment_vpn_assign_organizations.*

class AssignOrganizationsFragment : MvpFragment<OrganizationsPresenter>(), OrganizationPresenter, AssignOrganizationsController.Callback {
    // Created in onViewCreated, so showDepartments must not run before the view exists.
    private lateinit var controller: AssignOrganizationsController


    override fun shouldLoadOnActivityCreated(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return PolicyLayoutIds.fragment_vpn_assign_organizations
    }

    override fun initLayout() {
        AccessPolicyComponentProvider.inject(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Removal happens only on the positive button; cancel closes the dialog with no change.
    override fun onDeleteDepartment(department: PermissionDepartment) {

        MaterialDialog.Builder(requireActivity())
                .content(StringResources.policy_assign_organization_delete)
                .positiveText(StringResources.uum_delete)
                .negativeText(StringResources.uum_cancel)
                .onPositive { _, _ -> presenter.removeDepartment(department) }
                .show()
    }


    // The only action offered reloads through presenter.refresh.
    override fun showOrganizationSavedByOtherDialog() {
        MaterialDialog.Builder(requireActivity())
                .content(StringResources.policy_assign_organization_saved_by_other)
                .positiveText(StringResources.policy_assign_refresh)
                .onPositive { _, _ -> presenter.refresh() }
                .show()
    }

    override fun onDepartmentClicked(department: PermissionDepartment) {

    }

    // Saving uses the activity-wide loading dialog, while the load states below use the in-page
    // statusView.
    override fun showSaving() {
        hostActivity.showLoading()
    }

    override fun hideSaving() {
        hostActivity.dismissLoadingDialog()
    }

    override fun showLoading() {
        statusView
                .showLoading()
    }

    override fun showError() {
        statusView
                .showError()
    }

    // Also resets the tab title to its empty form, and the host must be an AssignmentActivity.
    override fun showEmpty() {
        statusView
                .showEmpty()
        (activity as AssignmentActivity).updateOrganizationsTabTitle(0)
    }

    // Example: with two departments this shows the content, stops any pull-refresh spinner,
    // rebuilds two rows and formats the tab title with 2.
    override fun showDepartments(departments: List<PermissionDepartment>) {
        statusView
                .showContent()
        refreshLayout
                .finishRefresh()
        controller.setDepartments(departments)
        (activity as AssignmentActivity).updateOrganizationsTabTitle(departments.size)
    }

    // Unlike the saved-by-other dialog, this reloads through loadAllDepartments.
    override fun showDepartmentChangedDialog() {
        MaterialDialog.Builder(requireActivity())
                .content(StringResources.policy_assign_department_changed)
                .positiveText(StringResources.policy_assign_refresh)
                .onPositive { _, _ -> presenter.loadAllDepartments() }
                .show()
    }

    // Pull-to-refresh calls refreshSilently and retry on the status view calls reload; load-more
    // stays off because the list is loaded whole.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller = AssignOrganizationsController(this)
        var recyclerView = rvList
        recyclerView.adapter = controller.adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        refreshLayout
                .setEnableLoadMore(false)
        refreshLayout
                .setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        presenter.refreshSilently()
                    }
                })
        statusView
                .setOnRetryClickListener { presenter.reload() }
    }

    // Called from the activity's add-organization menu; it opens the presenter's department
    // chooser and does not reload the list itself.
    fun refreshData() {
        presenter.openDepartmentChooser()
    }


    companion object Factory {
        /**
         * Stores the id under EXTRA_ID, the key that AssignOrganizationsHelper.getExtraId reads
         * back.
         */
        fun newInstance(id: String): AssignOrganizationsFragment {
            var fragment = AssignOrganizationsFragment()

            // 传入参数
            var bundle = Bundle()
            bundle.putString("EXTRA_ID", id)
            fragment.arguments = bundle

            return fragment
        }
    }
}
