package com.ui.access.fragments.devices

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.t_2
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.f_2
import com.airbnb.mvrx.h0
import com.airbnb.mvrx.h_2
import com.airbnb.mvrx.withState
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.e.j_2
import com.ui.access.R
import com.ui.access.di.AccessComponentFactory
import com.ui.access.ui.devices.DevicesActivity
import com.ui.access.ui.devices.DevicesViewModel
import com.ui.access.ui.devices.DevicesViewState
import com.ui.access.ui.devices.all.AllDevicesFragment
import com.ui.access.ui.devices.all.OfflineDevicesFragment
import com.privovio.library.mvrx.BaseMvRxFragment

class DeviceListFragment : BaseMvRxFragment() {

    private val viewModel: DevicesViewModel by activityViewModel()
    private var isFirstLoad: Boolean = true
    private var allDevicesFragment: AllDevicesFragment? = null
    private var offlineDevicesFragment: OfflineDevicesFragment? = null

    override fun injectDependencies() {
        AccessComponentFactory.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.access_fragment_device_elements
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .P { refreshLayout: j_2? -> viewModel.refreshDevices() }
        requireView().findViewById<MultipleStatusView>(R.id.statusView).setOnRetryClickListener {
            viewModel.retry()
        }
        requireView().findViewById<TextView>(R.id.tvAll).setOnClickListener {
            showAllTab()
        }
        requireView().findViewById<TextView>(R.id.tvOffline).setOnClickListener {
            showOfflineTab()
        }
    }

    override fun invalidate() {
        withState(viewModel) { state: DevicesViewState ->
            when {
                // The loading view appears only when the state asks for it. This lets a
                // pull-to-refresh reload keep the current list on screen.
                state.allDevicesRequest is h_2 -> {
                    if (state.showLoading) {
                        requireView().findViewById<MultipleStatusView>(R.id.statusView).l()
                    }
                }
                state.allDevicesRequest is f_2 -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).A()
                    requireView().findViewById<MultipleStatusView>(R.id.statusView).i()
                }
                // On success, an empty device count shows the empty state instead of the tabs. In
                // both branches the refresh indicator is stopped first, so a pull-to-refresh never
                // spins forever.
                state.allDevicesRequest is h0 -> {
                    if (state.deviceCount == 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).A()
                        requireView().findViewById<MultipleStatusView>(R.id.statusView).f()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).A()
                        (activity as DevicesActivity).updateTabTitle(0, false, state.deviceCount)
                        updateTabs(state, state.chooseOfflineTab)
                        // 0 is the content status of MultipleStatusView
                        if (requireView().findViewById<MultipleStatusView>(R.id.statusView).viewStatus != 0) {
                            requireView().findViewById<MultipleStatusView>(R.id.statusView)
                                .d()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun updateTabs(state: DevicesViewState, isOfflineTab: Boolean) {
        val llTabs: LinearLayout = requireView().findViewById(R.id.llTab)
        // The tab bar is hidden when there are no offline devices, so the all-devices list is the
        // only view shown.
        llTabs.visibility = if (state.offlineDevices.isEmpty()) View.GONE else View.VISIBLE
        if (state.offlineDevices.isNotEmpty()) {
            val tvOffline: TextView = requireView().findViewById(R.id.tvOffline)
            tvOffline.text =
                context?.getString(R.string.access_device_offline_count_tab, state.offlineDevices.size)
        }
        // The starting tab follows chooseOfflineTab only on the first successful load. Later
        // refreshes keep whichever tab the user picked.
        if (isFirstLoad) {
            if (isOfflineTab) {
                showOfflineTab()
            } else {
                showAllTab()
            }
        }
        isFirstLoad = false
    }

    private fun showAllTab() {
        // Returning early when the tab is already visible avoids an empty transaction and keeps
        // the selection state unchanged.
        if (allDevicesFragment?.isVisible == true) return
        val tvOffline: TextView = requireView().findViewById(R.id.tvOffline)
        tvOffline.isSelected = false
        val tvAll: TextView = requireView().findViewById(R.id.tvAll)
        tvAll.isSelected = true
        val transactionNew: t_2 = childFragmentManager.m()
        offlineDevicesFragment?.let {
            if (it.isVisible) {
                transactionNew.q(it)
            }
        }
        // Each child fragment is added once and afterwards only shown or hidden. This keeps its
        // state and scroll position when switching tabs. If the field were reset while the
        // fragment stayed attached, a second copy would be added to the container.
        if (allDevicesFragment == null) {
            allDevicesFragment = AllDevicesFragment()
            transactionNew.b(
                R.id.container,
                allDevicesFragment!!
            )
        } else {
            transactionNew.y(allDevicesFragment!!)
        }
        transactionNew.j()
    }

    private fun showOfflineTab() {
        // This mirrors showAllTab with the roles of the two fragments swapped.
        if (offlineDevicesFragment?.isVisible == true) return
        val tvOffline: TextView = requireView().findViewById(R.id.tvOffline)
        tvOffline.isSelected = true
        val tvAll: TextView = requireView().findViewById(R.id.tvAll)
        tvAll.isSelected = false
        val transactionNew: t_2 = childFragmentManager.m()
        allDevicesFragment?.let {
            if (it.isVisible) {
                transactionNew.q(it)
            }
        }
        if (offlineDevicesFragment == null) {
            offlineDevicesFragment = OfflineDevicesFragment()
            transactionNew.b(
                R.id.container,
                offlineDevicesFragment!!
            )
        } else {
            transactionNew.y(offlineDevicesFragment!!)
        }
        transactionNew.j()
    }
}
