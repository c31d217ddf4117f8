/*
 * Shows the device list screen with an "all" tab and an "offline" tab, each backed by a child
 * fragment placed in one container. Pull-to-refresh and retry taps go to the activity-scoped
 * DevicesViewModel. invalidate reads its state and switches the status view between loading,
 * error, empty and content. On a non-empty result it also updates the activity's tab title and
 * this screen's tabs. The tab fragments are created on first selection and later only hidden or
 * shown, and isFirstLoad lets the state's chooseOfflineTab flag pick the starting tab only once.
 */
package com.ui.access.fragments.devices

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.ui.access.R
import com.ui.access.di.AccessComponentFactory
import com.ui.access.ui.devices.DevicesActivity
import com.ui.access.ui.devices.DevicesViewModel
import com.ui.access.ui.devices.DevicesViewState
import com.ui.access.ui.devices.all.AllDevicesFragment
import com.ui.access.ui.devices.all.OfflineDevicesFragment
import com.privovio.library.mvrx.BaseMvRxFragment

class DeviceListFragment : BaseMvRxFragment() {

    /**
     * Scoped to the activity, so this fragment reads the same state as anything else using
     * DevicesViewModel in that activity.
     */
    private val viewModel: DevicesViewModel by activityViewModel()
    /**
     * Cleared after the first call to updateTabs; from then on the state's tab preference is
     * ignored and the user's own choice stands.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Null until its tab is first shown; afterwards the same instance is kept and only hidden or
     * shown.
     */
    private var allDevicesFragment: AllDevicesFragment? = null
    private var offlineDevicesFragment: OfflineDevicesFragment? = null

    override fun inject() {
        AccessComponentFactory.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.access_fragment_device_elements
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh spinner started here is stopped in invalidate once the request ends in Fail
        // or Success.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { refreshLayout: RefreshLayout -> viewModel.refreshDevices() }
        // Retry calls reloadDevices, not the refreshDevices used by pull-to-refresh.
        requireView().findViewById<MultipleStatusView>(R.id.statusView).setOnRetryClickListener {
            viewModel.reloadDevices()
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
                // While loading with showLoading false, the current view is left as it is.
                state.allDevicesRequest is Loading -> {
                    if (state.showLoading) {
                        requireView().findViewById<MultipleStatusView>(R.id.statusView).showLoading()
                    }
                }
                state.allDevicesRequest is Fail -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    requireView().findViewById<MultipleStatusView>(R.id.statusView).showError()
                }
                state.allDevicesRequest is Success -> {
                    // A zero count shows the empty view and leaves the tabs and the activity title
                    // untouched.
                    if (state.deviceCount == 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        requireView().findViewById<MultipleStatusView>(R.id.statusView).showEmpty()
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        (activity as DevicesActivity).updateTabTitle(0, false, state.deviceCount)
                        updateTabs(state, state.chooseOfflineTab)
                        // 0 is the content status of MultipleStatusView
                        if (requireView().findViewById<MultipleStatusView>(R.id.statusView).viewStatus != 0) {
                            requireView().findViewById<MultipleStatusView>(R.id.statusView)
                                .showContent()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun updateTabs(state: DevicesViewState, isOfflineTab: Boolean) {
        val llTabs: LinearLayout = requireView().findViewById(R.id.llTab)
        // With no offline devices, the tab bar is hidden and only the all list can be reached.
        llTabs.visibility = if (state.offlineDevices.isEmpty()) View.GONE else View.VISIBLE
        if (state.offlineDevices.isNotEmpty()) {
            val tvOffline: TextView = requireView().findViewById(R.id.tvOffline)
            tvOffline.text =
                context?.getString(R.string.access_device_offline_count_tab, state.offlineDevices.size)
        }
        // Forces the all tab whenever the offline list is empty. For example, if the user is on
        // the offline tab with 3 offline devices and a refresh returns none, the bar hides and the
        // all list is shown.
        if (state.offlineDevices.isEmpty()) {
            showAllTab()
        } else if (isFirstLoad) {
            if (isOfflineTab) {
                showOfflineTab()
            } else {
                showAllTab()
            }
        }
        isFirstLoad = false
    }

    private fun showAllTab() {
        // Returns early when the all list is already visible, so the repeated calls from
        // invalidate and updateTabs do nothing.
        if (allDevicesFragment?.isVisible == true) return
        val tvOffline: TextView = requireView().findViewById(R.id.tvOffline)
        tvOffline.isSelected = false
        val tvAll: TextView = requireView().findViewById(R.id.tvAll)
        tvAll.isSelected = true
        val transactionNew: FragmentTransaction = childFragmentManager.beginTransaction()
        offlineDevicesFragment?.let {
            if (it.isVisible) {
                transactionNew.hide(it)
            }
        }
        // The first selection adds the fragment to the container; later selections only show the
        // existing instance.
        if (allDevicesFragment == null) {
            allDevicesFragment = AllDevicesFragment()
            transactionNew.add(
                R.id.container,
                allDevicesFragment!!
            )
        } else {
            transactionNew.show(allDevicesFragment!!)
        }
        // commit is asynchronous, so the fragment change takes effect when the manager runs the
        // transaction, not on return.
        transactionNew.commit()
    }

    private fun showOfflineTab() {
        // Same steps as showAllTab with the two fragments and tab labels swapped.
        if (offlineDevicesFragment?.isVisible == true) return
        val tvOffline: TextView = requireView().findViewById(R.id.tvOffline)
        tvOffline.isSelected = true
        val tvAll: TextView = requireView().findViewById(R.id.tvAll)
        tvAll.isSelected = false
        val transactionNew: FragmentTransaction = childFragmentManager.beginTransaction()
        allDevicesFragment?.let {
            if (it.isVisible) {
                transactionNew.hide(it)
            }
        }
        if (offlineDevicesFragment == null) {
            offlineDevicesFragment = OfflineDevicesFragment()
            transactionNew.add(
                R.id.container,
                offlineDevicesFragment!!
            )
        } else {
            transactionNew.show(offlineDevicesFragment!!)
        }
        transactionNew.commit()
    }
}
