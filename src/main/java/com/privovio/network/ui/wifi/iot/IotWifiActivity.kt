package com.privovio.network.ui.wifi.iot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2
import com.airbnb.mvrx.f0
import com.airbnb.mvrx.f_2
import com.airbnb.mvrx.h0
import com.airbnb.mvrx.h_2
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.library.mvrx.MvRxBindingActivity
import com.privovio.library.mvrx.viewModel
import com.privovio.network.MenuIds
import com.privovio.network.ViewIds
import com.privovio.network.binding.NetworkActivityIotWifiBinding
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.repository.models.IotStatus
import com.privovio.network.ui.wifi.iot.general.devices.IotDeviceFragment
import com.privovio.network.ui.wifi.iot.general.register.IotRegisterFragment
import com.privovio.network.ui.wifi.iot.info.IotInfoFragment
import com.privovio.network.ui.wifi.iot.ppsk.devices.IotPPskDeviceFragment
import com.privovio.network.ui.wifi.iot.ppsk.PpskInfoFragment
import javax.inject.Inject

class IotWifiActivity : MvRxBindingActivity<NetworkActivityIotWifiBinding>() {
    @Inject lateinit var androidInjector: AppPreferences
    @Inject lateinit var privilegeValidator: PermissionChecker

    private val viewModel: IotWifiViewModel by viewModel()

    private val fragments = mutableListOf<Fragment>()
    private var initialized = false
    private var wifiEnabled = false

    override fun injectDependencies() {
        NetworkComponentProvider.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): NetworkActivityIotWifiBinding = NetworkActivityIotWifiBinding.inflate(inflater)

    override fun bindViewModel(binding: NetworkActivityIotWifiBinding) {
        f0.b(viewModel) {
            when (it.iotWifiRequest) {
                is h_2 -> binding.statusView.showLoading()
                is f_2 -> binding.statusView.showError()
                is h0 -> {
                    // State updates can arrive many times while the request stays h0. This guard
                    // builds the tabs only once, so fragments never gets duplicate pages.
                    if (!initialized) {
                        setupTabs(it)
                    }
                    // Anything other than an explicit true, including a missing iotWifi, counts as
                    // disabled.
                    wifiEnabled = it.iotWifi?.enable == true
                    binding.statusView.showContent()
                }
                else -> {}
            }
        }
    }

    override fun hasToolbarBack() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "IoT Wi-Fi Devices"
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_iot_wifi, menu)
        menu?.findItem(ViewIds.menu_add)?.apply {
            // The add item is hidden only in PPSK mode, and only when the privilege check or
            // wifiEnabled fails. The menu is built once, so a later change to wifiEnabled shows up
            // only after the menu is rebuilt.
            if (isPpskMode()) {
                isVisible = privilegeValidator.hasPrivilege(true) && wifiEnabled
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
        f0.b(viewModel) {
            // If the IoT Wi-Fi id is still unknown, nothing opens.
            it.iotWifi?.id?.let { id ->
                if (isPpskMode()) PpskInfoFragment.FACTORY.newInstance(id).n5(supportFragmentManager, "add device")
                else IotRegisterFragment.newInstance(id).n5(supportFragmentManager, "add device")
            }
        }

    private fun setupTabs(state: IotWifiViewState) {
        if (isPpskMode()) {

            // A missing id is passed on as an empty string rather than skipping the page.
            fragments.add(IotPPskDeviceFragment.newInstance(state.iotWifi?.id ?: ""))
            val adapter = FragmentsPagerAdapter(supportFragmentManager)

            requireBinding().viewPager.run {
                this.adapter = adapter
            }
            requireBinding().tabs.run {
                setupViewPager(requireBinding().viewPager)
                // PPSK mode has only one page, so the tab strip is hidden.
                visibility = View.GONE
            }

        } else {
            // The four pages each show a status filter: null for all devices, then pending, then
            // enabled and disabled together, then denied.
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

            requireBinding().viewPager.run {
                this.adapter = adapter
            }
            requireBinding().tabs.run {
                setupViewPager(requireBinding().viewPager)
            }
        }
        // Set only after the adapter is attached, so a failure before this point lets the next h0
        // state try again.
        initialized = true
    }

    private fun showIotInfoDialog() {
        IotInfoFragment().n5(supportFragmentManager, "iot info")
    }

    /**
     * Always true, so the non-PPSK tab branch and the non-PPSK add dialog are never reached.
     */
    private fun isPpskMode() = true

    /**
     * The adapter reads the activity's fragments list directly, so the page count is simply
     * however many fragments were added.
     */
    inner class FragmentsPagerAdapter(fm: FragmentManager) : n_2(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun v(position: Int): Fragment {
            return fragments[position]
        }

        override fun e(): Int {
            return fragments.size
        }
    }
}
