/*
 * Shows the applications as a pull-to-refresh list inside a status view and opens the
 * assigned-users screen for a tapped entry. The presenter drives it through the
 * ApplicationListView methods, which switch the status view between loading, empty, error,
 * no-network and content states. Content also ends a running refresh and hands the list to the
 * injected controller. A tap goes from the item model to the controller's callback, which is set
 * here and routes with the tapped application's id and name.
 */
package com.privovio.application.ui.list

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpActivity
import app.core.router.Router
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.application.AppLayouts
import com.privovio.application.StringResourceIds
import com.privovio.application.ViewIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.data.models.idp.Application
import javax.inject.Inject

class ApplicationListActivity : MvpActivity<ApplicationListPresenter>(), ApplicationListView {
    @Inject
    lateinit var applicationListController: ApplicationListController

    /**
     * onCreate reads applicationListController for the adapter and the callback, so this injection
     * has to have run by then.
     */
    override fun initLayout() {
        ApplicationComponentHolder.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResourceIds.application_list)

        findViewById<RecyclerView>(ViewIds.rvList).apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = applicationListController.adapter
        }

        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).apply {
            // Only pull-to-refresh is used. refreshApplications reloads without showing the
            // loading status, and the refresh spinner is stopped in showApplications.
            setEnableLoadMore(false)
            setOnRefreshListener { presenter.refreshApplications() }
        }

        findViewById<MultipleStatusView>(ViewIds.statusView)
                .setOnRetryClickListener(View.OnClickListener {
                    presenter.retryLoading()
                })

        // The controller calls this lateinit callback with no check, so it must be assigned before
        // any row can be tapped; assigning it here in onCreate meets that.
        applicationListController.callback = object : ApplicationListController.Callback {
            override fun onApplicationSelected(application: Application) {
                Router.build("/application/assigned").apply {
                    withString("EXTRA_APP_ID", application.appId)
                    withString("EXTRA_APP_NAME", application.name)
                    navigate(this@ApplicationListActivity)
                }
            }
        }
    }

    override fun getLayoutId(): Int = AppLayouts.application_activity_list

    /**
     * This is true from API 23, the first level that supports light status bar icons.
     */
    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun showLoading() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showLoading()
    }

    override fun showEmpty() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showError()
    }

    override fun showError() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showEmpty()
    }

    /**
     * The status view is switched to content before the list is handed over, so the rebuilt rows
     * appear in a visible container.
     */
    override fun showApplications(applications: List<Application>) {
        findViewById<MultipleStatusView>(ViewIds.statusView).showContent()
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
        applicationListController.setApplications(applications)
    }

    override fun showNoNetwork() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showNoNetwork()
    }
}
