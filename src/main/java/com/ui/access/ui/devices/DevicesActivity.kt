/*
 * Hosts the devices screen, which has a device list tab and an upgrade tab, both backed by
 * DevicesViewModel. onCreate puts the status view into loading and wires the unconfigured-devices
 * link. observeState runs for each state. It builds the tabs once the version info request has
 * finished, refreshes the upgrade tab title and count, and shows or hides the unconfigured link.
 * setupTabs adds each page only if the PermissionChecker allows it. updateTabTitle changes tab
 * views only after setupTabs has made them. Tab selection changes reach TabPagerAdapter through
 * TabSelectedListener.
 */
package com.ui.access.ui.devices

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.classic.common.MultipleStatusView
import com.google.android.material.tabs.TabLayout
import com.ui.access.R
import com.ui.access.fragments.devices.DeviceListFragment
import com.ui.access.di.AccessComponentFactory
import com.ui.access.ui.devices.upgrade.DeviceUpgradeFragment
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import javax.inject.Inject

class DevicesActivity : BaseMvrxActivity() {

    /**
     * Set through injectDependencies. It decides which pages exist and whether the unconfigured
     * link may be shown.
     */
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    @Inject
    lateinit var viewModelFactory: DevicesViewModel.ViewModelFactory

    /**
     * Guards setupTabs so the adapter and tab views are built once, even though observeState calls
     * it for every later state.
     */
    private var tabsInitialized = false
    private val viewModel: DevicesViewModel by viewModel()
    /**
     * The light status bar is used only from API 23 (M) up.
     */
    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    override fun getLayoutId(): Int = R.layout.access_activity_devices

    override fun injectDependencies() {
        AccessComponentFactory.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.access_devices_title)
        // The status view stays in loading until setupTabs calls showContent.
        findViewById<MultipleStatusView>(R.id.statusView).showLoading()

        findViewById<TextView>(R.id.tvUnconfigured).setOnClickListener {
            app.core.router.Router.build("/access/unconfigured/list").navigate(this)
        }
        // The failure and success callbacks both dismiss the loading dialog, so it closes however
        // installUpdateRequest ends. uniqueOnly() stops a repeated value from firing again.
        viewModel.asyncSubscribe(DevicesViewState::installUpdateRequest, uniqueOnly(), { dismissLoadingDialog() }) { dismissLoadingDialog() }

    }

    @SuppressLint("StringFormatMatches")
    override fun observeState() {
        withState(viewModel) {

            // Only Loading opens the dialog here. The asyncSubscribe callbacks from onCreate close
            // it.
            when (it.installUpdateRequest) {
                is Loading -> showLoading()
                else -> {}
            }
            // Tabs are built once the version info request has finished
            if (it.versionInfoRequest is Success || it.versionInfoRequest is Fail) {
                // Later calls return at once because tabsInitialized is already true.
                setupTabs()
            }

            // Index 1 is the upgrade tab. A count of 0 also hides the tab strip and moves the
            // pager back to page 0.
            updateTabTitle(1, false, it.upgradeCount)

            if (it.unConfigCount == 0) {
                findViewById<TextView>(R.id.tvUnconfigured).visibility = View.GONE
            } else {
                // With a nonzero count but no edit privilege, the link's visibility is left as it
                // was.
                if (privilegeValidator.isDeviceEditAllowed(true)) {
                    findViewById<TextView>(R.id.tvUnconfigured).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvUnconfigured).text =
                        getString(R.string.access_device_unconfig_count_tab)
                }
            }
        }
    }

    private fun setupTabs() {
        if (tabsInitialized) {
            return
        }
        tabsInitialized = true
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<DisableTouchViewPager>(R.id.viewPager))
        val pagers = mutableListOf<Fragment>()
        val titles = mutableListOf<String>()

        // Each page is added only with its own privilege, so the adapter can hold zero, one or two
        // pages.
        if (privilegeValidator.isDeviceViewAllowed(true)) {
            pagers.add(DeviceListFragment())
            titles.add(getString(R.string.access_da_all_sub_title))
        }
        if (privilegeValidator.isDeviceEditAllowed(true)) {
            pagers.add(DeviceUpgradeFragment())
            titles.add(getString(R.string.access_da_upgrade_sub_title))
        }
        val mAdapter = TabPagerAdapter(pagers, titles, this, supportFragmentManager)
        findViewById<DisableTouchViewPager>(R.id.viewPager).adapter = mAdapter
        // A limit of 2 keeps neighbouring pages alive when the user switches tabs.
        findViewById<DisableTouchViewPager>(R.id.viewPager).offscreenPageLimit = 2
        // The TabLayout is linked to the pager and now has the adapter, so this count matches the
        // pages added above.
        val count = findViewById<TabLayout>(R.id.tabLayout).tabCount
        repeat(count) { index ->
            val customView = mAdapter.getCustomTabView(index)
            // Only the second tab has its red marker made visible.
            if (index == 1)
                customView.findViewById<ImageView>(R.id.iv_tab_red)?.visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)?.setCustomView(customView)
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(TabSelectedListener(mAdapter))
        findViewById<MultipleStatusView>(R.id.statusView).showContent()
    }

    /**
     * Index 0 uses the all-devices title and any other index uses the upgrade title. A positive
     * count is formatted in, so an upgrade count of 3 passes (title, 3) to access_tab_format.
     */
    fun updateTabTitle(index: Int, isAlarm: Boolean, count: Int) {
        var title =
            if (index == 0) getString(R.string.access_da_all_sub_title) else getString(R.string.access_da_upgrade_sub_title)
        if (count > 0) {
            title =
                getString(R.string.access_tab_format, title, count)
        }
        // Does nothing when the tab or its custom view does not exist yet, as before setupTabs has
        // run.
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)?.customView
            ?.findViewById<TextView>(R.id.tv_tab_title)?.text = title
        
        if (index == 1) {
            // Leaves the upgrade page once nothing is left to upgrade.
            if (count == 0 && findViewById<ViewPager>(R.id.viewPager).currentItem != 0) {
                findViewById<ViewPager>(R.id.viewPager)?.currentItem = 0
            }
            findViewById<TabLayout>(R.id.tabLayout).visibility =
                if (count == 0) View.GONE else View.VISIBLE
        }
        // 只有一个tab时，隐藏tab
        if ((findViewById<ViewPager>(R.id.viewPager).adapter?.count ?: 0) <= 1) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        }
    }

    /**
     * Passes tab selection changes on to the adapter
     */
    private class TabSelectedListener(val adapter: TabPagerAdapter) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            adapter.setTabSelected(tab, true)
        }

        /**
         * Reselecting a tab needs no change in the adapter.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            adapter.setTabSelected(tab, false)
        }
    }

}
