/*
 * Shows IoT Wi-Fi devices. After injection, it watches IotWifiViewModel's request and switches a
 * status view between loading, error and content. On the first Success, setupTabs fills the shared
 * fragments list that FragmentsPagerAdapter pages through. Each Success also stores whether the
 * Wi-Fi is enabled and rebuilds the options menu, whose add item opens a dialog for the loaded
 * Wi-Fi id. isPpskMode returns true, so the single-page tab setup and PpskInfoFragment are the
 * paths taken.
 */
package com.privovio.network.ui.wifi.iot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.library.mvrx.ViewBindingActivity
import com.privovio.library.mvrx.viewModel
import com.privovio.network.MenuIds
import com.privovio.network.ViewIds
import com.privovio.network.binding.ActivityIotWifiBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotStatus
import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceFragment
import com.privovio.network.ui.wifi.iot.general.register.IotRegisterFragment
import com.privovio.network.ui.wifi.iot.info.IotInfoFragment
import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDeviceFragment
import com.privovio.network.ui.wifi.iot.ppsk.PpskInfoFragment
import javax.inject.Inject

class IotWifiActivity : ViewBindingActivity<ActivityIotWifiBinding>() {
    @Inject lateinit var androidInjector: AppPreferences
    /**
     * Used together with wifiEnabled to decide whether the add menu item is visible in PPSK mode.
     */
    @Inject lateinit var privilegeValidator: PermissionChecker

    private val viewModel: IotWifiViewModel by viewModel()

    /**
     * Filled by setupTabs and read by position in FragmentsPagerAdapter, so it must hold its pages
     * before the adapter is attached to the pager.
     */
    private val fragments = mutableListOf<Fragment>()
    private var initialized = false
    /**
     * Cached from the last Success state because onCreateOptionsMenu runs outside withState. It
     * starts false, so in PPSK mode the add item stays hidden until the Wi-Fi has loaded.
     */
    private var wifiEnabled = false

    override fun initViews() {
        // The lateinit fields above are set only by this call, and reading them before it runs
        // throws.
        NetworkComponentProvider.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityIotWifiBinding = ActivityIotWifiBinding.inflate(inflater)

    override fun bindView(binding: ActivityIotWifiBinding) {
        withState(viewModel) {
            when (it.iotWifiRequest) {
                is Loading -> binding.statusView.showLoading()
                is Fail -> binding.statusView.showError()
                is Success -> {
                    // State updates can arrive many times while the request stays Success. This guard
                    // builds the tabs only once, so fragments never gets duplicate pages.
                    if (!initialized) {
                        setupTabs(it)
                    }
                    // A null iotWifi, or a null enable flag, counts as disabled.
                    wifiEnabled = it.iotWifi?.enable == true
                    // Makes onCreateOptionsMenu run again, so the add item's visibility follows
                    // the new wifiEnabled value.
                    invalidateOptionsMenu()
                    binding.statusView.showContent()
                }
                else -> {}
            }
        }
    }

    fun hasToolbarBack() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "IoT Wi-Fi Devices"
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_iot_wifi, menu)
        menu?.findItem(ViewIds.menu_add)?.apply {
            // The add item is hidden only in PPSK mode, and only when the privilege check or
            // wifiEnabled fails. bindView rebuilds the menu once the Wi-Fi has loaded.
            if (isPpskMode()) {
                isVisible = privilegeValidator.isIotDeviceAddAllowed(true) && wifiEnabled
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            ViewIds.menu_info -> showIotInfoDialog()
            ViewIds.menu_add -> showAddDeviceDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showAddDeviceDialog() =
        withState(viewModel) {
            // Without a loaded Wi-Fi id no dialog is shown. Both dialogs use the same "add device"
            // tag.
            it.iotWifi?.id?.let { id ->
                if (isPpskMode()) PpskInfoFragment.newInstance(id).show(supportFragmentManager, "add device")
                else IotRegisterFragment.newInstance(id).show(supportFragmentManager, "add device")
            }
        }

    private fun setupTabs(state: IotWifiViewState) {
        if (isPpskMode()) {

            // A missing Wi-Fi id falls back to an empty string instead of skipping the page.
            fragments.add(IotPPskDeviceFragment.newInstance(state.iotWifi?.id ?: ""))
            val adapter = FragmentsPagerAdapter(supportFragmentManager)

            bindingView.viewPager.run {
                this.adapter = adapter
            }
            bindingView.tabs.run {
                setupViewPager(bindingView.viewPager)
                // With only one page the tab strip is hidden, though it is still wired to the
                // pager.
                visibility = View.GONE
            }

        } else {
            // Four pages over the same Wi-Fi id, in tab order: no status filter (null), pending,
            // enabled and disabled together, and denied.
            fragments.add(
                IotDeviceFragment.newInstance(
                state.iotWifi?.id ?: "",
                null)
            )

            fragments.add(
                IotDeviceFragment.newInstance(
                state.iotWifi?.id ?: "",
                listOf(IotStatus.PENDING.status))
            )

            fragments.add(
                IotDeviceFragment.newInstance(
                state.iotWifi?.id ?: "",
                listOf(IotStatus.ENABLE.status, IotStatus.DISABLE.status))
            )

            fragments.add(
                IotDeviceFragment.newInstance(
                state.iotWifi?.id ?: "",
                listOf(IotStatus.DENY.status))
            )

            val adapter = FragmentsPagerAdapter(supportFragmentManager)

            bindingView.viewPager.run {
                this.adapter = adapter
            }
            bindingView.tabs.run {
                setupViewPager(bindingView.viewPager)
            }
        }
        // Set only after the adapter is attached, so a failure before this point lets the next Success
        // state try again.
        initialized = true
    }

    private fun showIotInfoDialog() {
        IotInfoFragment().show(supportFragmentManager, "iot info")
    }

    /**
     * Fixed to true, so every mode check takes the PPSK branch.
     */
    private fun isPpskMode() = true

    /**
     * An inner class, so it reads the activity's fragments list directly. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed state.
     */
    inner class FragmentsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            // Pages are built ahead of time in setupTabs. FragmentPagerAdapter calls this only
            // when its FragmentManager holds no fragment for the position yet.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
