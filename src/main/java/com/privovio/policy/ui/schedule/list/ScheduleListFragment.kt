/*
 * Hosts the paged schedule list: the injected controller renders the rows, the MvRx view model
 * owns the fetch and delete state, and invalidate maps each state change onto the controller, the
 * refresh layout and the activity's loading dialog. Pull-to-refresh, load-more, retry and row
 * callbacks are all wired in onViewCreated and lead back into the view model. Edit and create both
 * open the detail route with request code 1000, and an OK result from that route triggers a
 * refresh.
 */
package com.privovio.policy.ui.schedule.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.data.models.permission.Schedule
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import app.args.NullableIdArgs
import app.core.router.Router
import javax.inject.Inject

class ScheduleListFragment : PolicyMvRxFragment() {

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var controller: ScheduleListController

    @Inject
    lateinit var viewModelFactory: ScheduleListViewModel.ViewModelAssistedFactory
    /**
     * Created through the companion factory in ScheduleListViewModel, which reads viewModelFactory
     * from this fragment, so injection must be done before first access.
     */
    private val viewModel: ScheduleListViewModel by fragmentViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_schedule_list

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when (val request = state.schedulesRequest) {
                is Loading -> {
                    // The full-list loading view shows only for the initial fetch and for retry,
                    // since only those set isRefreshing. Refresh and load-more rely on the refresh
                    // layout's own indicator instead.
                    if (state.isRefreshing) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    // The error view replaces the list only when no rows are held. If rows are
                    // already shown, as after a failed load-more, they stay and a toast reports
                    // the error.
                    if (state.schedules.isEmpty()) {
                        controller.showError()
                    } else {
                        appToast.handleError(request.error)
                    }
                }
                is Success -> {
                    if (state.schedules.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        // Pushes the whole accumulated list, because the view model has already
                        // merged the pages.
                        controller.schedules = state.schedules
                    }
                }
                else -> {}
            }
            // Stops both the refresh and the load-more animation whichever gesture started the
            // fetch, once the request is no longer loading.
            if (state.schedulesRequest !is Loading) {
                val refreshLayout: SmartRefreshLayout = requireView().findViewById(R.id.refreshLayout)
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            // The blocking dialog follows only the delete request, not list fetches.
            if (state.deleteRequest is Loading) {
                baseActivity.showLoading()
            } else {
                baseActivity.dismissLoadingDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvList: EpoxyRecyclerView = requireView().findViewById(R.id.rvList)
        rvList.setController(controller)
        val refreshLayout: SmartRefreshLayout = requireView().findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMore()
            }

        })
        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        controller.callback = object : ScheduleListController.ScheduleCallback {
            override fun onEdit(schedule: Schedule) {
                // Passes the schedule's id so the detail screen opens it. Request code 1000 routes
                // the result to onActivityResult.
                Router.build("/access_group/schedule/detail")
                    .with("mvrx:arg", NullableIdArgs(schedule.uniqueId))
                    .withRequestCode(1000)
                    .navigate(this@ScheduleListFragment)
            }

            // Deletion happens only after the user confirms; cancelling does nothing.
            override fun onDelete(schedule: Schedule) {
                MaterialDialog.Builder(baseActivity)
                    .content(R.string.policy_schedule_delete_content)
                    .positiveText(R.string.uum_delete)
                    .negativeText(R.string.uum_cancel)
                    .onPositive { _, _ -> viewModel.deleteSchedule(schedule) }
                    .show()
            }
        }
    }

    /**
     * A null id opens the detail screen without a schedule, and this shares request code 1000 with
     * edit.
     */
    fun navigateToCreate() {
        Router.build("/access_group/schedule/detail")
            .with("mvrx:arg", NullableIdArgs(null))
            .withRequestCode(1000)
            .navigate(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a non-OK result, leaves the list untouched.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }
}
