/*
 * Shows the users assigned to one app as a list in a RecyclerView, fed by an epoxy controller,
 * inside a SmartRefreshLayout that supports pull-to-refresh and load-more. Refresh, load more,
 * retry, edit, click and confirmed delete are all passed on to the presenter. The presenter
 * answers through the AssignedUsersView methods here, which either rebuild the list or hand it new
 * users and stop the layout's indicators. All listeners are wired in onViewCreated, and showUsers
 * looks up views with requireView, so it can only run while the view exists.
 */
package com.privovio.application.ui.assigned.users

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.router.Router
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.application.AppLayouts
import com.privovio.application.StringResourceIds
import com.privovio.application.ViewIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.basebusiness.scheduling.BaseMvpFragment
import com.privovio.data.models.idp.AssignedUser
import com.privovio.library.epoxy.MultiStatusController
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class AssignedUsersFragment : BaseMvpFragment<AssignedUsersPresenter, AssignedUsersController>(),
    AssignedUsersView {

    /**
     * This class never assigns it, so navigateToAddUser throws if it runs before something else
     * sets the id.
     */
    lateinit var appId: String

    companion object {
        /**
         * The app id goes in under "EXTRA_APP_ID", the same key that AssignedUsersHelper.getAppId
         * reads back, which falls back to an empty string.
         */
        fun newInstance(appId: String): AssignedUsersFragment {
            val fragment = AssignedUsersFragment()
            val bundle = Bundle()
            bundle.putString("EXTRA_APP_ID", appId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun rebuildList() {
        epoxyController.requestModelBuild()
    }

    /**
     * Shows the host activity's blocking dialog, used while a delete is running, unlike
     * showPageLoading, which shows the in-list loading state.
     */
    override fun showLoading() {
        hostActivity.showLoading()
    }

    override fun showPageLoading() {
        epoxyController.showLoading()
    }

    override fun hideLoading() {
        hostActivity.dismissLoadingDialog()
    }

    override fun injectDependencies() {
        ApplicationComponentHolder.inject(this)
    }

    /**
     * The presenter also calls this from its error path with noMoreData false, only to stop the
     * refresh or load-more indicators.
     */
    override fun showUsers(users: MutableList<AssignedUser>, noMoreData: Boolean) {
        epoxyController.setUsers(users)

        val layout = requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)

        // With noMoreData, the layout finishes load-more and also marks that no further pages
        // exist; otherwise it just stops the load-more indicator.
        if (noMoreData) {
            layout.finishLoadMoreWithNoMoreData()
        } else {
            layout.finishLoadMore()
        }

        // Refresh is finished every time, so both indicators stop whichever gesture started the
        // load.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
    }

    override fun getLayoutId(): Int {
        return AppLayouts.application_fragment_assigned_users
    }

    fun navigateToAddUser() {
        val routeRequest = Router.build("/application/add_user")
        routeRequest.withString("EXTRA_APP_ID", appId)
        routeRequest.navigate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = epoxyController.adapter

        // Only status 0 enables both refresh and load-more; any other status turns both gestures
        // off.
        epoxyController.statusChangeListener = object : MultiStatusController.StatusChangeListener {
            override fun onStatusChanged(status: Int) {
                requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableLoadMore(status == 0)
                requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableRefresh(status == 0)
            }
        }

        // A refresh resets the presenter to page 1; load-more moves it to the next page.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener {
            presenter.refreshUsers()
        }
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnLoadMoreListener {
            presenter.loadNextPage()
        }

        epoxyController.callback = object : AssignedUsersController.UserCallback {
            override fun onEdit(user: AssignedUser) {
                presenter.openAssignPage(user)
            }

            override fun onClick(user: AssignedUser) {
                presenter.onUserClicked(user)
            }

            // The delete only runs from the positive button; cancelling the dialog leaves the user
            // in the list.
            override fun onDelete(user: AssignedUser) {
                // show delete confirmation dialog
                val materialDialog = MaterialDialog.Builder(hostActivity)
                materialDialog.content(StringResourceIds.application_user_delete)
                materialDialog.positiveText(StringResourceIds.uum_delete)
                materialDialog.negativeText(StringResourceIds.uum_cancel)
                materialDialog.onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        presenter.deleteUser(user)
                    }
                })
                materialDialog.show()
            }
        }

        // Retry reloads the presenter's current page and shows the page-loading state again.
        epoxyController.setOnRetryClickListener(View.OnClickListener {
            presenter.retry()
        })
    }
}
