/*
 * Shows the Wi-Fi dashboard list. Its state comes from WifiDashboardViewModel, and an injected
 * WiFiDashboardController renders it. onCreate connects the list, the controller's click
 * callbacks, a retry action and pull-to-refresh to view model calls. invalidate turns each state
 * into the controller's loading, error or content view, and it ends any refresh in progress.
 * Clicks open the log or Wi-Fi screens through Router. Coming back from the Wi-Fi screen reloads
 * the channel counts.
 */
package com.privovio.network.ui.wifi.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.data.models.network.NetworkArguments
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.activityViewModel
import com.privovio.network.NetworkLayouts
import com.privovio.network.StringResourceIds
import com.privovio.network.ViewIds
import com.privovio.network.di.NetworkComponentProvider
import app.core.router.Router
import javax.inject.Inject

class WiFiDashboardActivity : BaseMvrxActivity() {

    override fun initViews() {
        // This fills the @Inject fields. controller and locationPreferences are lateinit, so
        // reading either before this runs throws.
        NetworkComponentProvider.inject(this)
    }

    private val viewModel: WifiDashboardViewModel by activityViewModel()

    @Inject
    lateinit var locationPreferences: LocationPreferences

    @Inject
    lateinit var controller: WiFiDashboardController

    override fun invalidate() {
        withState(viewModel) {
            when {
                // While loading with showLoading false, nothing changes, so the current list stays
                // on screen.
                it.usersCountRequest is Loading -> {
                    if (it.showLoading) {
                        controller.showLoading()
                    }
                }
                // On failure the refresh indicator must also be finished, or a pull-to-refresh
                // would keep spinning over the error view.
                it.usersCountRequest is Fail -> {
                    controller.showError()
                    findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
                }
                else -> {
                    controller.userCount = it.usersCount
                    controller.logCount = it.logsNum
                    controller.logData = it.logs
                    controller.logCountData = it.logsCount
                    findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
                    controller.showContent(true)
                }
            }
            Unit
        }
    }

    fun isBackEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return NetworkLayouts.network_activity_dashboard_wifi
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the Wi-Fi screen opened with request code 1
        if (requestCode == 1) {
            viewModel.loadChannelCounts(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(StringResourceIds.network_wifi_title))
        // The controller's adapter supplies the rows, and a vertical LinearLayoutManager lays them
        // out.
        findViewById<EpoxyRecyclerView>(ViewIds.rvList).layoutManager = LinearLayoutManager(this)
        findViewById<EpoxyRecyclerView>(ViewIds.rvList).adapter = controller.adapter
        controller.callback = object : WiFiDashboardController.WiFiDashboardCallback {
            override fun onLogsClick() {
                // The log screen receives a filter expression in EXTRA_DATA that selects Wi-Fi
                // connect events.
                val request = Router.build("/network/log")
                request.with("EXTRA_DATA", "event.type.unique_key eq \"network.wifi.connect\"")
                request.navigate(this@WiFiDashboardActivity)
            }

            override fun onWifiClick() {
                withState(viewModel) {
                    // When wifiInfo is null, the click does nothing. Request code 1 is what
                    // onActivityResult checks to trigger a reload.
                    it.wifiInfo?.let {
                        val request = Router.build("/network/wifi")
                        request.with("mvrx:arg", NetworkArguments(it))
                        request.withRequestCode(1)
                        request.navigate(this@WiFiDashboardActivity)
                    }
                }
            }
        }
        // Retry after an error calls reload, while pull-to-refresh below calls reloadSilently.
        controller.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.reload()
            }
        })
        // Load-more is turned off, so this layout offers only pull-down refresh.
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                viewModel.reloadSilently()
            }
        })
    }


}
