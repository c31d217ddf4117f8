/*
 * Hosts the capture list screen, wiring pull-to-refresh, load-more and retry to the view model.
 * Each state change calls postInvalidate, and invalidate then reads the request status and the
 * loaded hits to pick loading, error, empty or content on the controller. Tapping a capture saves
 * the current hits to the shared log store. It then opens the detail route with the tapped log's
 * position in that list.
 */
package com.ui.systemlog.ui.capture

import android.os.Bundle
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.SystemLogResourceIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.privovio.basebusiness.helpers.LogSourceStore
import com.privovio.data.models.log.LogSource
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject
import kotlinx.android.synthetic.main.systemlog_activity_capture_list.*

internal class CaptureListActivity : BaseMvrxActivity() {

    // Activity-scoped view model; every state change re-renders the screen
    private val viewModel: CaptureViewModel by lifecycleAwareLazy(this) {
        // The view model is keyed by its class name inside the activity context, so it lives as
        // long as the activity.
        MvRxViewModelProvider.get(
            CaptureViewModel::class.java,
            CaptureListViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            CaptureViewModel::class.java.name
        ).apply {
            subscribe(this@CaptureListActivity, subscriber = {
                (this@CaptureListActivity as MvRxView).postInvalidate()
            })
        }
    }

    @Inject
    lateinit var controller: CaptureController

    override fun injectDependencies() {
        // Sets the injected controller, which onCreate uses straight after super.onCreate.
        SystemLogComponentFactory.inject(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.systemlog_activity_capture_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(SystemLogResourceIds.systemlog_capture_title)
        rvList.setController(controller)
        // Pull-to-refresh reloads the list, load-more asks for the next page, and retry calls
        // refresh.
        refreshLayout.setOnRefreshListener {
            viewModel.reload()
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        controller.setOnRetryClickListener {
            viewModel.refresh()
        }
        controller.callback = object : CaptureController.OnCaptureClickListener {
            override fun onCaptureClick(source: LogSource) {
                withState(viewModel) { state ->
                    val logs = state.captureHits
                    // indexOf compares with equals and returns -1 if the log is no longer in the
                    // state's list.
                    val pos = logs.indexOf(source)
                    // The stored list is the same one the position was taken from, so the position
                    // passed in the extra points into it.
                    LogSourceStore.getInstance().replaceLogs(logs)
                    app.core.router.Router.build("/systemlog/capture/detail")
                        .withInt("EXTRA_CAPTURE_CURPOS", pos)
                        .navigate(this@CaptureListActivity)
                }
            }

        }
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.captureRequest) {
                is Loading -> {
                    // Leaves the current rows in place when showLoading is false.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    // The error view only replaces an empty list, so a failed load-more keeps the
                    // rows already shown.
                    if (state.captureHits.isEmpty()) {
                        controller.showError()
                    }
                    // Both spinners are stopped on every failure and success, whichever gesture
                    // started the request.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
                is Success -> {
                    if (state.captureHits.isEmpty()) {
                        controller.showEmpty()
                    } else {
                        controller.setCapture(state.captureHits)
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
                else -> {}
            }
            // Runs for every request status, so load-more turns off as soon as the state says
            // there are no more pages.
            refreshLayout.setEnableLoadMore(!state.noMore)
        }
    }
}
