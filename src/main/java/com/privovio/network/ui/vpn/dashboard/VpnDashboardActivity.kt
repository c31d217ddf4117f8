/*
 * Shows the VPN dashboard: a pull-to-refresh list whose rows are drawn by an injected
 * WiFiDashboardController and fed from VpnDashboardViewModel state. Every state change posts an
 * invalidate, which maps the log request's status onto the controller's loading, error or content
 * views. User actions flow the other way. Retry and pull-to-refresh call the view model's reload
 * paths. Controller callbacks and the settings menu open other screens through Router. EventBus
 * events either replace the selected VPN or reload the VPN list. The controller is lateinit, so
 * initViews must inject it before onCreate uses it.
 */
package com.privovio.network.ui.vpn.dashboard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.router.Router
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.privovio.data.models.network.NetworkVpnArguments
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.network.R
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.holder.EmptyHolder
import com.privovio.network.holder.VpnHolder
import com.privovio.network.ui.wifi.dashboard.WiFiDashboardController
import javax.inject.Inject
import kotlinx.android.synthetic.main.network_activity_dashboard_vpn.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * vpn dashboard界面
 */
class VpnDashboardActivity :
    BaseMvrxActivity() {
    override fun getLayoutId(): Int = R.layout.network_activity_dashboard_vpn


    // activity scoped view model; every state change posts an invalidate
    private val viewModel: VpnDashboardViewModel by lifecycleAwareLazy(this) {
        // Keyed by the view model class name, so every lookup from this activity returns the same
        // instance, and the subscription follows this activity's lifecycle.
        MvRxViewModelProvider.get(
            VpnDashboardViewModel::class.java,
            VpnDashboardViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            VpnDashboardViewModel::class.java.name
        ).apply { subscribe(this@VpnDashboardActivity) { postInvalidate() } }
    }


    /**
     * Draws the dashboard rows; the same controller type is shared with the WiFi dashboard, and
     * invalidate sets isVpn to true on it.
     */
    @Inject
    lateinit var controller: WiFiDashboardController

    override fun initViews() {
        // Fills controller; this must run before onCreate reads controller.adapter, or the
        // lateinit access throws.
        NetworkComponentProvider.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) {
            // The log request's Async status picks the view: Loading, Fail, or everything else,
            // which covers Success and a request that never started because no log service exists.
            when (it.logRequest) {
                is Loading -> {
                    // showLoading is false for pull-to-refresh, so the refresh header stays the
                    // only indicator; after refreshSilently this branch does nothing.
                    if (it.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError()
                    // The refresh header is closed on failure too, otherwise it keeps spinning
                    // after a failed pull-to-refresh.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                }
                else -> {
                    // All fields are set before showContent(true), so the redraw sees one
                    // consistent snapshot of the state.
                    controller.isVpn = true
                    controller.userCount = it.usersCount
                    controller.logCount = it.logsNum
                    controller.logData = it.logs
                    controller.logCountData = it.logsCount
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    controller.showContent(true)
                }
            }
            Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.network_vpn_dashboard_title)
        findViewById<TextView>(R.id.tvSave).visibility = View.GONE
        // The controller's adapter is attached once here; invalidate afterwards only changes
        // controller fields.
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.setAdapter(controller.adapter)
        controller.callback = (object : WiFiDashboardController.WiFiDashboardCallback {
            override fun onLogsClick() {
                // Opens the log screen with a filter expression matching both connect and
                // disconnect events, without the building condition the view model adds.
                Router.build("/network/log").apply {
                    withString(
                        "EXTRA_DATA",
                        "event.type.unique_key eq \"network.vpn.connect\" or event.type.unique_key eq \"network.vpn.disconnect\""
                    )
                    navigate(this@VpnDashboardActivity)
                }
            }

            override fun onWifiClick() {
                // Navigation needs a selected VPN; with vpnBean null the click is ignored.
                withState(viewModel) {
                    if (it.vpnBean != null) {
                        Router.build("/network/vpn/main").apply {
                            with("mvrx:arg", NetworkVpnArguments(it.vpnBean))
                            navigate(this@VpnDashboardActivity)
                        }
                    }
                }
            }
        })
        // Retry goes through reload, which shows the controller's loading view again, unlike
        // pull-to-refresh below.
        controller.setOnRetryClickListener(View.OnClickListener { viewModel.reload() })
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // Pull-to-refresh reloads without the loading view; invalidate closes the header once the
        // log request succeeds or fails.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                viewModel.refreshSilently()
            }
        })
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while this activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onVpnInfoChangeEvent(event: VpnHolder) {
        // A VpnHolder event replaces the selected VPN without reloading logs or the user count.
        viewModel.selectVpn(event.vpn)
    }

    @Subscribe
    fun onAssignEvent(event: EmptyHolder) {
        // An EmptyHolder event refetches the VPN list and selects its first entry.
        viewModel.loadVpnList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vpn_dashboard, menu)
        // Makes item icons visible in the overflow menu, which MenuBuilder hides by default.
        if (menu is MenuBuilder) {
            (menu as MenuBuilder).setOptionalIconsVisible(true)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Settings opens only with a selected VPN; the superclass still handles the item
        // afterwards.
        if (item.itemId == R.id.menu_setting) {
            withState(viewModel) {
                if (it.vpnBean != null) {
                    Router.build("/network/vpn/setting").apply {
                        with("mvrx:arg", NetworkVpnArguments(it.vpnBean))
                        navigate(this@VpnDashboardActivity)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun hasOptionsMenu(): Boolean {
        return true
    }
}
