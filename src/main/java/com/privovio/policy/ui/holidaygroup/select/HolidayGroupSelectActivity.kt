/*
 * Shows a pageable, refreshable list of holiday groups from which the user picks one to return to
 * the caller. Each time the view model state changes, invalidate reads holidaysRequest and turns
 * it into a controller call: loading, error, empty or the list itself. Pull-to-refresh and
 * load-more are sent to the view model. The refresh layout's spinners are stopped whenever no
 * request is loading. The OK button returns the controller's checked group as a result extra.
 */
package com.privovio.policy.ui.holidaygroup.select

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.library.mvrx.viewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.StringResources
import javax.inject.Inject

/**
 * 选择假期组页面
 *
 */
class HolidayGroupSelectActivity : PolicyMvRxActivity() {
    @Inject
    lateinit var controller: HolidayGroupSelectController

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var viewModelFactory: HolidayGroupSelectViewModel.ViewModelFactory

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    private val viewModel by viewModel(HolidayGroupSelectViewModel::class)

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.holidaysRequest) {
                is Loading<*> -> {
                    // While loading, the controller shows its loading page only when showLoading
                    // is set. Otherwise the rows already shown stay in place.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }

                is Fail<*> -> {
                    // If a failure arrives before any rows exist, the page becomes the error view,
                    // whose retry calls reload. If rows are already shown, only a toast reports
                    // the error and the list stays.
                    if (state.holidays.isEmpty()) {
                        controller.showError()
                    } else {
                        appToast.handleError(state.holidaysRequest.error)
                    }
                }

                is Success<*> -> {
                    if (state.holidays.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.holidays = state.holidays
                    }
                }

                else -> {}
            }

            // Both spinners are stopped here, outside the branches, so success, failure and the
            // uninitialized state all end them.
            if (state.holidaysRequest !is Loading<*>) {
                findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout).finishLoadMore()
            }
        }
    }

    override fun getLayoutId(): Int = PolicyLayoutIds.activity_holiday_group_select

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResources.policy_select_holiday_group)

        findViewById<EpoxyRecyclerView>(PolicyViewIds.rvList).setController(controller)
        findViewById<SmartRefreshLayout>(PolicyViewIds.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) = viewModel.loadNextPage()

            override fun onRefresh(refreshLayout: RefreshLayout) = viewModel.refresh()
        })
        // If no row is checked, the extra is null, so the caller must accept a missing group.
        findViewById<Button>(PolicyViewIds.btOk).setOnClickListener { _: View ->
            setResult(
                RESULT_OK,
                Intent().putExtra("EXTRA_HOLIDAY_GROUP", controller.checkedHolidayGroup)
            )
            finish()
        }

        controller.retryClickListener = View.OnClickListener { viewModel.reload() }
    }

    /**
     * 显示工具栏
     */
    fun shouldShowToolbar(): Boolean = true
}
