/*
 * Shows the departments assigned to one app in a RecyclerView driven by the Epoxy controller,
 * inside a SmartRefreshLayout that gives pull-to-refresh and load-more. User gestures go to the
 * presenter (reset, next page, retry, row options). The presenter calls back through the view
 * methods to show rows, end the refresh animations and toggle the host's loading dialog. The app
 * id travels in the arguments for the dependency module to read.
 */
package com.privovio.application.ui.assigned.organizations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.application.AppLayouts
import com.privovio.application.ViewIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.basebusiness.scheduling.BaseMvpFragment
import com.privovio.data.models.idp.AssignedOrganization
import com.privovio.library.epoxy.MultiStatusController

/**
 * The organizations (departments) an app is assigned to, paged 20 at a time; a row opens the
 * edit/delete sheet, and the host's add action opens the department chooser.
 */
class AssignedOrganizationsFragment : BaseMvpFragment<AssignedOrganizationsPresenter, AssignedOrganizationsController>(),
    AssignedOrganizationsView {

    companion object {
        fun newInstance(appId: String): AssignedOrganizationsFragment {
            val fragment = AssignedOrganizationsFragment()
            val bundle = Bundle()
            // OrganizationModule reads this same key to hand the presenter its app id.
            bundle.putString("EXTRA_APP_ID", appId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun injectDependencies() {
        ApplicationComponentHolder.inject(this)
    }

    /**
     * This reuses the assigned-users layout, so the rvList and refreshLayout ids looked up below
     * must exist there.
     */
    override fun getLayoutId(): Int = AppLayouts.application_fragment_assigned_users

    fun requireBaseActivity(): BaseActivity = hostActivity

    /** Opens the department chooser; the chosen departments are assigned on return. */
    fun addOrganizations() {
        presenter.openDepartmentChooser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = epoxyController.adapter

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)
        epoxyController.statusChangeListener = object : MultiStatusController.StatusChangeListener {
            override fun onStatusChanged(status: Int) {
                // Both gestures stay enabled only while the controller reports status 0; any other
                // status switches them off.
                refreshLayout.setEnableLoadMore(status == 0)
                refreshLayout.setEnableRefresh(status == 0)
            }
        }
        refreshLayout.setOnRefreshListener { presenter.resetAndLoad() }
        refreshLayout.setOnLoadMoreListener { presenter.loadMore() }
        // The callback is set here and cleared again in the controller's onClear, so the row
        // callback does not outlive the controller.
        epoxyController.callback = { presenter.showOptions(it) }
        epoxyController.setOnRetryClickListener(View.OnClickListener { presenter.reload() })
    }

    override fun showOrganizations(organizations: List<AssignedOrganization>, canLoadMore: Boolean) {
        // Hands the presenter's list to the controller, which rebuilds its rows from that list.
        epoxyController.setOrganizations(organizations)
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)
        if (canLoadMore) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
        // Ends the pull-to-refresh animation whichever branch ran.
        refreshLayout.finishRefresh()
    }

    override fun notifyItemsChanged() {
        // Rebuilds the rows from the list the controller already holds, for when that list's items
        // change in place.
        epoxyController.requestModelBuild()
    }

    override fun showProgress() {
        hostActivity.showLoading()
    }

    override fun hideProgress() {
        hostActivity.dismissLoadingDialog()
    }
}
