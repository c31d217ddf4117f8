/*
 * Shows the access dashboard, made of an Epoxy list driven by DashboardViewModel state, a
 * pull-to-refresh layout and an access icon chosen from a launch extra. The view model loads data
 * on every resume. Each state change reaches invalidate, which switches the injected controller
 * between loading, error and content and ends any running refresh. Clicks in the list come back
 * through DashboardController.DashboardCallback and become Router navigations. The retry button
 * and pull-to-refresh each start a reload through a different view model call.
 */
package com.ui.access.ui.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.router.Router
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.privovio.library.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ui.access.AccessDrawableIds
import com.ui.access.AccessIds
import com.ui.access.AccessLayoutIds
import com.ui.access.di.AccessComponentFactory
import com.privovio.basebusiness.helpers.LogSourceStore
import com.privovio.data.models.log.LogSource
import com.privovio.library.mvrx.BaseMvrxActivity
import javax.inject.Inject

class DashboardActivity : BaseMvrxActivity() {
    override fun injectDependencies() {
        AccessComponentFactory.inject(this)
    }

    /**
     * Filled by AccessComponentFactory.inject, and reading either lateinit field before that
     * throws.
     */
    @Inject
    lateinit var controller: DashboardController

    @Inject
    lateinit var viewModelFactory: DashboardViewModel.DashboardViewModelFactory

    override fun invalidate() {
        // The else branch covers every request state other than Loading and Fail, including an
        // uninitialized one. After the when, requestModelBuild runs and the controller gets the
        // latest state in every branch, so it holds that state even while loading or failed.
        withState(viewModel) { state ->
            when (state.dashboardRequest) {
                is Loading<*> -> {
                    // A loading state without showLoading leaves whatever the controller currently
                    // shows unchanged.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail<*> -> {
                    controller.showError()
                    findViewById<SmartRefreshLayout>(AccessIds.refreshLayout).finishRefresh()
                }
                else -> {
                    controller.state = state
                    findViewById<SmartRefreshLayout>(AccessIds.refreshLayout).finishRefresh()
                    controller.showContent(true)
                }
            }

            controller.requestModelBuild()

            controller.state = state
        }
    }

    override fun getLayoutId(): Int = AccessLayoutIds.access_activity_dashboard

    override fun isLightStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("")

        // A missing extra defaults to false, which picks the not-set-up icon.
        val accessEnabled = intent.getBooleanExtra(MvRx.KEY_ARG, false)

        findViewById<TextView>(AccessIds.tvAccess).setCompoundDrawablesRelativeWithIntrinsicBounds(if (accessEnabled) {
            AccessDrawableIds.ic_dashboard_access
        } else {
            AccessDrawableIds.ic_dashboard_access_unsetup
        }, 0, 0, 0)

        findViewById<EpoxyRecyclerView>(AccessIds.rvList).setLayoutManager(LinearLayoutManager(this))
        findViewById<EpoxyRecyclerView>(AccessIds.rvList).setAdapter(controller.adapter)
        // Every action except onLogClick opens a fixed router path with no extras.
        controller.callback = object : DashboardController.DashboardCallback {
            override fun onHeaderClick() {
                Router.build("/systemlog/capture").navigate(this@DashboardActivity)
            }

            override fun onLogClick(log: LogSource) {
                withState(viewModel) {
                    val captures = it.captureHits
                    // indexOf gives -1 if the clicked log is not in captureHits, and that -1 is
                    // still passed on as the position.
                    val index = captures.indexOf(log)
                    // The full capture list is put in the shared LogSourceStore before navigation,
                    // and the extra carries only the index into that list.
                    LogSourceStore.getInstance().replaceLogs(captures)
                    val postcard = Router.build("/systemlog/capture/detail")
                    postcard.withInt("EXTRA_CAPTURE_CURPOS", index)
                    postcard.navigate(this@DashboardActivity)
                }
            }

            override fun onExportClick() {
                Router.build("/location/doors").navigate(this@DashboardActivity)
            }

            override fun onRefreshClick() {
                Router.build("/systemlog/door").navigate(this@DashboardActivity)
            }

            override fun onCalendarClick() {
                Router.build("/access/devices").navigate(this@DashboardActivity)
            }

            override fun onShareClick() {
                Router.build("/access_group/main").navigate(this@DashboardActivity)
            }

            override fun onSettingsClick() {
                Router.build("/nfc/cards").navigate(this@DashboardActivity)
            }

            override fun onHelpClick() {
                Router.build("/face/manage").navigate(this@DashboardActivity)
            }

            override fun onDetailClick() {
                Router.build("/visitor/list").navigate(this@DashboardActivity)
            }
        }
        // Retry after an error uses reloadDashboardWithRefresh, while pull-to-refresh below uses
        // reloadDashboard.
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.reloadDashboardWithRefresh()
        })

        findViewById<SmartRefreshLayout>(AccessIds.refreshLayout).setOnRefreshListener(object: OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                viewModel.reloadDashboard()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning from any
        // screen opened here loads the data again.
        viewModel.loadDashboardData()
    }

    private val viewModel: DashboardViewModel by viewModel()
}
