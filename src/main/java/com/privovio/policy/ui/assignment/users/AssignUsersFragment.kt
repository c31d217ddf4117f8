/*
 * Hosts the assigned-user list. It wires the controller to a RecyclerView, forwards refresh,
 * retry, choose, delete and detail actions to the presenter or the router, and switches the status
 * view between loading, error, empty and content. The arguments written by the two factory methods
 * choose the mode: mode 0 carries a group id, and mode 1 carries a prepared user list and a
 * permission id, both under the same EXTRA_ID key. showUsers and showEmpty also report the user
 * count to an AssignmentActivity host for its tab title.
 */
package com.privovio.policy.ui.assignment.users

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpFragment
import app.core.router.Router
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.assignment.AssignmentActivity

/**
 * Fragment used to display user assign screen.
 */
class AssignUsersFragment : MvpFragment<AssignUsersPresenter>(), AssignUsersView, AssignUsersController.Callback {

    companion object Factory {
        /**
         * Mode 0: only the id is stored, and the list is loaded later by the presenter.
         */
        fun newInstance(id: String): AssignUsersFragment {
            val fragment = AssignUsersFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_ID", id)
            bundle.putInt("EXTRA_DATA_TYPE", 0)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Mode 1: the users may be null. The permission id shares the EXTRA_ID key that holds the
         * group id in mode 0.
         */
        fun newInstanceWithUsers(users: ArrayList<PermissionWorker>?, permissionId: String?): AssignUsersFragment {
            val fragment = AssignUsersFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("EXTRA_DATA", users)
            bundle.putInt("EXTRA_DATA_TYPE", 1)
            bundle.putString("EXTRA_ID", permissionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This lateinit field is created in onViewCreated before the first load, so showUsers must not
     * be called earlier.
     */
    private lateinit var mController: AssignUsersController

    override fun getLayoutId(): Int {
        return PolicyLayoutIds.fragment_vpn_assign_users
    }

    override fun initLayout() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun showLoading() {
        requireView().findViewById<MultipleStatusView>(PolicyViewIds.statusView).showLoading()
    }

    override fun showError() {
        requireView().findViewById<MultipleStatusView>(PolicyViewIds.statusView).showError()
    }

    override fun showEmpty() {
        requireView().findViewById<MultipleStatusView>(PolicyViewIds.statusView).showEmpty()
        (activity as? AssignmentActivity)?.updateUsersTabTitle(0)
    }

    /**
     * The list is copied before it reaches the controller. The presenter keeps editing the workers
     * list it passes here, and the copy keeps the controller's list from changing under it.
     */
    override fun showUsers(workers: List<PermissionWorker>) {
        requireView().findViewById<MultipleStatusView>(PolicyViewIds.statusView).showContent()
        requireView().findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout).finishRefresh()
        mController.setUsers(ArrayList(workers))
        (activity as? AssignmentActivity)?.updateUsersTabTitle(workers.size)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller must exist before loadData runs. In mode 1, loadData calls showUsers or
        // showEmpty synchronously.
        mController = AssignUsersController(this)
        val list = requireView().findViewById<RecyclerView>(PolicyViewIds.rvList)
        list.adapter = mController.adapter
        list.layoutManager = LinearLayoutManager(list.context)

        // Only pull-to-refresh is used. A refresh reloads without the loading state, while retry
        // on the error view shows it.
        requireView().findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refresh()
            }
        })

        requireView().findViewById<MultipleStatusView>(PolicyViewIds.statusView).setOnRetryClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                presenter.retry()
            }
        })

        presenter.loadData(true)
    }

    override fun showSaving() {
        hostActivity.showLoading()
    }

    /**
     * The presenter ignores this until a load has succeeded.
     */
    fun onChooseUsers() {
        presenter.showChooseUserDialog()
    }

    override fun onDetailUser(worker: PermissionWorker) {
        // Opens the user detail route with the worker id. The list itself is not changed.
        val routing = Router.build("/user/detail")
        routing.withString("EXTRA_STAFF_ID", worker.worker_id)
        routing.navigate(this@AssignUsersFragment)
    }

    override fun onDeleteUser(worker: PermissionWorker) {
        // Asks for confirmation first. Only the positive button calls removeWorker, and nothing
        // else in the dialog removes the user.
        val dialog = com.afollestad.materialdialogs.MaterialDialog.Builder(requireContext())
        dialog.content(StringResources.policy_assign_user_delete)
        dialog.positiveText(StringResources.uum_delete)
        dialog.negativeText(StringResources.uum_cancel)
        dialog.onPositive(object : com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
            override fun onClick(materialDialog: com.afollestad.materialdialogs.MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
                presenter.removeWorker(worker)
            }
        })
        dialog.show()
    }

    override fun hideSaving() {
        hostActivity.dismissLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
