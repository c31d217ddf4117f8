/*
 * Shows a dashboard list screen driven by an MvRx view model and a list controller, with
 * pull-to-refresh. onViewCreated connects the refresh layout, retry button and controller
 * callbacks to the view model or the host activity. invalidate then turns the metrics request
 * state into the controller's loading, error or content view and stops the refresh animation. The
 * refreshing flag is shared by the refresh listener and invalidate. The lateinit fields must be
 * assigned before onViewCreated reads them, or Kotlin throws on access.
 */
package com.ui.android.ui.dashboard.ceo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ui.android.ViewIds
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.main.MainActivity
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.RefreshEvent
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import org.greenrobot.eventbus.EventBus

class CeoDashboardFragment : BaseMvRxListFragment() {

    lateinit var viewModelFactory: CeoDashboardViewModel.CeoDashboardViewModelFactory

    lateinit var controller: CeoInsightController

    lateinit var appToast: ErrorToaster

    private val viewModel: CeoDashboardViewModel by fragmentViewModel()

    // True while a pull-to-refresh is in progress, so the controller is not refreshed twice
    private var refreshing = false

    interface InsightSelectionListener {
        fun onInsightSelected(type: String, entryKey: String, title: String?)
    }

    /**
     * When this is null, site clicks from the controller are silently dropped.
     */
    var callback: InsightSelectionListener? = null

    override fun setupComponents() {
        AppComponentFactory.inject(this)
    }

    override fun buildController(): MultiStatusController {
        return controller
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().setBackgroundColor(Color.WHITE)

        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableLoadMore(false)
        // refreshing is set before the request so that invalidate's Loading branch skips
        // controller.refresh while the refresh header already shows progress; RefreshEvent(true)
        // also goes to any other EventBus subscribers.
        requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshing = true
                viewModel.refreshProfileAndMetrics()
                EventBus.getDefault().post(RefreshEvent(true))
            }
        })

        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.refreshAll()
        })

        // Each handler except onSiteClick casts hostActivity to MainActivity, so hosting this
        // fragment in another activity throws ClassCastException on those clicks.
        controller.callback = (object : CeoInsightController.Callback {
            override fun onAddUserClick() {
                (hostActivity as MainActivity).selectUsersTab()
            }

            override fun onInviteUserClick() {
                (hostActivity as MainActivity).showActivitySystem()
            }

            // uniqueId is passed as type and name as entryKey.
            override fun onSiteClick(uniqueId: String, name: String, title: String?) {
                callback?.onInsightSelected(uniqueId, name, title)
            }

            override fun onViewLogs() {
                (hostActivity as MainActivity).showActivityAlerts()
            }

            override fun onViewReports() {
                (hostActivity as MainActivity).showActivityFilter()
            }

            override fun onSelectSite() {
                (hostActivity as MainActivity).showActivityDevices()
            }
        })

        // The failure handler shows the error through appToast; the success lambda is empty
        // because invalidate does the rendering; uniqueOnly() keeps the same value from being
        // delivered twice.
        viewModel.asyncSubscribe(CeoInsightViewState::metricsRequest, uniqueOnly(), { e: Throwable -> appToast.handleError(e) }) { it -> }
    }

    override fun onRetry() {
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.metricsRequest) {
                is Loading -> {
                    // showLoading picks a full loading view over an in-place controller refresh.
                    if (state.showLoading) {
                        controller.showLoading()
                    } else {
                        if (!refreshing) {
                            controller.refresh()
                        }
                    }
                }
                is Fail -> {
                    // Clearing the flag and finishing the refresh here keeps the header from
                    // spinning after a failed pull.
                    refreshing = false
                    controller.showError()
                    requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
                }
                is Success -> {
                    // The state is handed over before showContent so the controller builds from
                    // the new data.
                    controller.state = state
                    controller.showContent(true)
                    refreshing = false
                    requireView().findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
                }
                else -> {}
            }
            // Makes the lambda return Unit whatever the when expression yields.
            Unit
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dashboard
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This path leaves refreshing false, so a Loading state without showLoading calls
     * controller.refresh.
     */
    fun refreshData() {
        viewModel.refresh()
    }
}
