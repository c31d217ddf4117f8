/*
 * Hosts the access group list. View events go to PolicyListPresenter, and the presenter's show
 * calls come back through PolicyListView to update the Epoxy controller and the pull-to-refresh
 * layout. Pull-down reloads the first page and pull-up loads the next one. Each show call first
 * ends any running refresh or load-more. The create and detail flows are told apart by request
 * code, and a RESULT_OK from either starts a reload that keeps the current list on screen.
 */
package com.privovio.policy.ui.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.args.IdArgs
import app.core.router.Router
import app.mvp.MvpFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.R
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * First tab of the access policy screen: the access groups of the checked site. A tap opens the
 * group's detail, a swipe deletes it (after a confirmation), and onCreateClick starts the create
 * flow; the list reloads when the detail or the create flow comes back with RESULT_OK.
 */
class PolicyListFragment : MvpFragment<PolicyListPresenter>(), PolicyListView, PolicyListController.Callback {

    internal lateinit var controller: PolicyListController
    internal lateinit var locationPreference: LocationPreferences
    internal lateinit var privilegeValidator: PermissionChecker

    override fun getLayoutId(): Int = PolicyLayoutIds.fragment_policy_list

    override fun initLayout() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun shouldLoadOnActivityCreated(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller field stays with the fragment across view recreation, so the callback is
        // set on each view creation and cleared in onDestroyView.
        controller.callback = this
        // Retry from the error view reloads and shows the full loading view again.
        controller.setOnRetryClickListener(View.OnClickListener { presenter.loadData(true) })
        view.findViewById<EpoxyRecyclerView>(PolicyViewIds.rvList).setController(controller)
        view.findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-down reloads page 1 without replacing the list by the loading view.
                    presenter.loadData(false)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    presenter.loadMore()
                }
            })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load replaces the list by the loading view until the answer comes.
        presenter.loadData(true)
    }

    private fun finishRefreshing(hasMore: Boolean) {
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout) ?: return
        refreshLayout.finishRefresh()
        // With hasMore false the layout enters its no-more-data state. For example, 45 groups in
        // total with 40 shown passes true and keeps pull-up loading available.
        if (hasMore) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showLoading() {
        controller.showLoading()
    }

    override fun showError() {
        // Passes true so that a failed load does not leave the layout in its no-more-data state.
        finishRefreshing(true)
        controller.showError()
    }

    override fun showEmpty() {
        finishRefreshing(false)
        controller.showEmpty()
    }

    override fun showPolicies(policies: List<PermissionGroup>, hasMore: Boolean) {
        finishRefreshing(hasMore)
        // The presenter passes a copy of its list, so the controller never shares the presenter's
        // mutable list.
        controller.policies = policies
        controller.showContent(true)
    }

    override fun showSaving() {
        hostActivity.showLoading()
    }

    override fun hideSaving() {
        hostActivity.dismissLoadingDialog()
    }

    override fun onPolicyClick(policy: PermissionGroup) {
        // REQUEST_DETAIL lets a RESULT_OK from the detail screen reload the list in
        // onActivityResult.
        Router.build("/access_group/detail")
            .with("mvrx:arg", IdArgs(policy.id))
            .withRequestCode(REQUEST_DETAIL)
            .navigate(this)
    }

    override fun onPolicyDelete(policy: PermissionGroup) {
        // Only the positive button starts the delete; cancelling leaves the group untouched.
        MaterialDialog.Builder(requireContext())
            .content(R.string.policy_delete_content)
            .positiveText(StringResources.uum_delete)
            .negativeText(StringResources.uum_cancel)
            .onPositive { _, _ -> presenter.deletePolicy(policy) }
            .show()
    }

    /**
     * Opens the create flow (the "add" item of the access policy screen's menu).
     */
    fun onCreateClick() {
        // Without the edit right the call does nothing and shows no message.
        if (!privilegeValidator.isAccessPolicyEditAllowed(true)) return
        Router.build("/access_group/create")
            .withRequestCode(REQUEST_CREATE)
            .navigate(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored. The presenter drops this reload if a load
        // is already running.
        if ((requestCode == REQUEST_CREATE || requestCode == REQUEST_DETAIL) && resultCode == Activity.RESULT_OK) {
            presenter.loadData(false)
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment so that later controller events do not reach it.
        controller.callback = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Separate codes let onActivityResult accept results only from the create and detail
         * flows.
         */
        const val REQUEST_CREATE = 1000
        const val REQUEST_DETAIL = 1001
    }
}
