/*
 * Shows the paged holiday group list. Each view-model state is turned into a controller display
 * mode (loading, error, empty or rows), finish calls on the pull-to-refresh layout, and a blocking
 * dialog while a delete runs. Pull gestures, retry taps and a successful return from the create
 * screen call back into the view model. Row taps open the detail route, and deletes ask for
 * confirmation first. The view model's companion factory reads `viewModelFactory` from this
 * fragment, so injection must be done before the view model is first accessed.
 */
package com.privovio.policy.ui.holidaygroup.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.args.NullableIdArgs
import app.core.router.Router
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
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.policy.base.PolicyMvRxFragment
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import javax.inject.Inject

class HolidayGroupListFragment : PolicyMvRxFragment() {

    @Inject
    lateinit var controller: HolidayGroupListController

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var viewModelFactory: HolidayGroupListViewModel.AssistedFactory
    private val viewModel: HolidayGroupListViewModel by fragmentViewModel()

    override fun getLayoutId(): Int {
        return PolicyLayoutIds.fragment_holiday_group_list
    }

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    /**
     * Runs on every state change, so each branch must be safe to repeat for the same state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (val request = state.holidaysRequest) {
            is Loading -> if (state.showLoading) {
                controller.showLoading()
            }

            is Fail -> if (state.holidays.isEmpty()) {
                controller.showError()
            } else {
                appToast.handleError(request.error)
            }

            is Success -> if (state.holidays.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.holidays = state.holidays
            }
            else -> {}
        }
        // This also runs when no request has started yet. `noMoreData` comes from the view model,
        // for example 45 rows held out of a total of 45 turns load-more off.
        if (state.holidaysRequest !is Loading) {
            requireView().findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout).apply {
                if (state.noMoreData) {
                    finishLoadMoreWithNoMoreData()
                } else {
                    finishLoadMore()
                }
                finishRefresh()
            }
        }

        // The blocking dialog follows only the delete request, not list loading.
        if (state.deleteRequest is Loading) {
            baseActivity.showLoading()
        } else {
            baseActivity.dismissLoadingDialog()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a `RESULT_OK` return for code 1000 reloads page 1; rows opened through
        // `onOpenDetail` are given no request code.
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(PolicyViewIds.rvList).setController(controller)
        // The view model ignores either gesture while a list request is still loading, and
        // `invalidate` later stops the indicators.
        requireView().findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.loadNextPage()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.refresh()
                }
            })

        // Retry reloads page 1 and shows the loading view again.
        controller.setOnRetryClickListener { viewModel.retry() }

        controller.callback = object : HolidayGroupListController.Callback {
            override fun onOpenDetail(holiday: HolidayGroup) {
                // Passes the group's id as the screen argument, while `navigateToCreate` passes a
                // null id to open the same route for a new group.
                Router.build("/access_group/holiday_group/detail")
                    .with("mvrx:arg", NullableIdArgs(holiday.id))
                    .navigate(this@HolidayGroupListFragment)
            }

            override fun onDeleteRequested(holiday: HolidayGroup) {
                // The delete runs only from the positive button; cancel or dismiss leaves the list
                // unchanged.
                MaterialDialog.Builder(baseActivity)
                    .content(StringResources.policy_holiday_group_delete_content)
                    .positiveText(StringResources.uum_delete)
                    .negativeText(StringResources.uum_cancel)
                    .onPositive { _, _ ->
                        viewModel.deleteHolidayGroup(holiday)
                    }
                    .show()
            }
        }
    }

    /**
     * Uses `REQUEST_CREATE` so that `onActivityResult` can refresh the list after a successful
     * create.
     */
    fun navigateToCreate() {
        Router.build("/access_group/holiday_group/detail")
            .with("mvrx:arg", NullableIdArgs(null))
            .withRequestCode(REQUEST_CREATE)
            .navigate(this)
    }

    companion object {
        private const val REQUEST_CREATE = 1000
    }
}
