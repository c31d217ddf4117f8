/*
 * Hosts the simple dashboard screen: it injects a view model factory, the DashboardController and
 * a PermissionChecker, hooks pull-to-refresh to the view model, and turns the controller's
 * callbacks into navigation. On every invalidate it either shows the controller's loading spinner
 * or pushes the current state into the controller and shows content, then ends any running refresh
 * animation. Navigation goes through Router paths, through tab methods of the host MainActivity,
 * or through a host-device bottom sheet whose completion updates that device in the view model.
 * The callback is installed in onViewCreated, and the controller is cleared in onDestroyView
 * before the superclass runs.
 */
package com.ui.android.ui.dashboard.simple

import android.os.Bundle
import android.view.View
import app.core.router.Router
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.android.component.AppComponentFactory
import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailFragment
import com.ui.android.ui.main.MainActivity
import com.ui.uid.manager.R
import com.privovio.basebusiness.model.RefreshEvent
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.network.NetworkArguments
import com.privovio.data.models.network.NetworkVpnArguments
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard.*
import org.greenrobot.eventbus.EventBus

class SimpleDashboardFragment : BaseMvRxListFragment() {
    @Inject
    lateinit var viewModelFactory: DashboardViewModel.DashboardViewModelFactory

    @Inject
    lateinit var controller: DashboardController

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    private val viewModel: DashboardViewModel by fragmentViewModel()

    override fun getLayoutId() = R.layout.fragment_dashboard

    override fun onRetry() {
    }

    override fun setupComponents() {
        AppComponentFactory.inject(this)
    }

    override fun buildController(): MultiStatusController {
        return controller
    }

    override fun onDestroyView() {
        controller.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load-more is off; a pull posts RefreshEvent(true) on the default EventBus so other
        // subscribers can refresh, and it also asks this view model to refresh.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            EventBus.getDefault().post(RefreshEvent(true))
            viewModel.refresh()
        }
        // This object captures the fragment, which is why the controller is cleared when the view
        // is destroyed.
        controller.callback = object : DashboardController.Callback {
            // These tab jumps cast hostActivity to MainActivity, so this screen must be hosted by
            // that activity or the cast throws.
            override fun onUsersClick() {
                (hostActivity as MainActivity).selectUsersTab()
            }

            override fun onMapClick() {
                Router.build("/armap/floor_list")
                    .navigate( this@SimpleDashboardFragment)
            }

            override fun onIotWifiClick() {
                Router.build("/network/wifi/iot")
                    .navigate( this@SimpleDashboardFragment)
            }

            override fun onAccessClick() {
                withState(viewModel) {
                    // When access is not set up, the tap does nothing, so the not-configured tile
                    // leads nowhere; otherwise the flag, which is true here, is passed as the MvRx
                    // argument.
                    if (it.accessSetup == false) {
                        return@withState
                    }
                    Router.build("/access/dashboard")
                        .withBoolean(MvRx.KEY_ARG, it.accessSetup)
                        .navigate( this@SimpleDashboardFragment)
                }
            }

            override fun onDoorLogsClick() {
                (hostActivity as MainActivity).showActivityLogs()
            }

            override fun onHostDeviceClick(item: HostDeviceParam) {
                // The sheet shows the tapped device; when it reports completion, only that device
                // is updated in the view model.
                val bottomSheetFragment = HostDeviceDetailFragment.newInstance(item)
                bottomSheetFragment.listener = object : HostDeviceDetailFragment.OnDoneListener {
                    override fun onComplete() {
                        viewModel.updateHostDevice(item)
                    }
                }
                // Shown through childFragmentManager so the sheet belongs to this fragment rather
                // than the activity.
                bottomSheetFragment.show(childFragmentManager, "HostDeviceDetailFragment")
            }

            override fun onRolesClick() {
                Router.build("/role_manage/role_group/list")
                    .navigate( this@SimpleDashboardFragment)
            }

            override fun onWifiClick() {
                withState(viewModel) {
                    // There are two guards before navigating: an empty Wi-Fi list, then a Wi-Fi
                    // view permission check; only after both pass is the first Wi-Fi entry opened.
                    if (it.wifiList.isEmpty()) {
                        return@withState
                    }
                    if (!privilegeValidator.isWifiViewAllowed(true)) {
                        return@withState
                    }

                    val wifi = it.wifiList[0]
                    Router.build("/network/main")
                        .withParcelable(MvRx.KEY_ARG, NetworkArguments(wifi))
                        .navigate( this@SimpleDashboardFragment)
                }

            }

            override fun onSystemLogClick() {
                Router.build("/systemlog")
                    .navigate( this@SimpleDashboardFragment)
            }

            override fun onVpnClick() {
                withState(viewModel) {
                    // Empty vpn list means the click does nothing. Otherwise the first entry is
                    // opened.
                    if (it.vpnList.isEmpty()) {
                        return@withState
                    }
                    val vpn = it.vpnList[0]
                    Router.build("/network/vpn")
                        .withParcelable(MvRx.KEY_ARG, NetworkVpnArguments(vpn))
                        .navigate( this@SimpleDashboardFragment)
                }
            }

            override fun onApplicationsClick() {
                Router.build("/application/list")
                    .navigate( this@SimpleDashboardFragment)
            }

            override fun onVpnLogsClick() {
                (hostActivity as MainActivity).showActivityAlerts()
            }

            override fun onWifiLogsClick() {
                (hostActivity as MainActivity).showActivityUsers()
            }

        }
    }

    override fun invalidate() {
        withState(viewModel) {
            // The spinner needs both conditions; a Loading request with showLoading false keeps
            // the content visible and pushes the latest state into the controller.
            if (it.logsRequest is Loading && it.showLoading) {
                controller.showLoading()
            } else {
                controller.state = it
                controller.showContent(true)
            }
            // Runs in both branches, so every state change ends a pending pull-to-refresh
            // animation.
            refreshLayout.finishRefresh()
        }
    }

    fun reloadDashboard(source: String?, data: String?) {
        // Only source is forwarded to the view model; data is not used here.
        viewModel.reload(source)
    }
}
