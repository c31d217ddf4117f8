/*
 * Shows the WIFI or VPN choice list for the members step from the activity-shared VpnAddViewModel.
 * invalidate picks the status view from the search request and search results of the current mode,
 * while buildController builds its rows from allWIFIs and allVPNs and sends each switch change
 * back through setWifiChecked or setVpnChecked. The empty view is filled by the callback set in
 * onViewCreated.
 */
package com.privovio.network.ui.vpn.add.members

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx
import com.privovio.network.NetworkDrawables
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.vpn.add.UserVpnChooseModel
import com.privovio.network.ui.vpn.add.VpnAddViewModel

class VpnPickerFragment : BaseMvRxListFragment() {
    /**
     * Shared with the host activity, so selections here change the same state the chooser screen
     * reads.
     */
    private val viewModel: VpnAddViewModel by activityViewModel()

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: SessionManager

    override fun invalidate() {
        withState(viewModel) {
            // With isWifi true, wifiSearchRequest and searchWIFIs decide the status; otherwise the
            // VPN search fields do.
            val status = if (it.isWifi) it.wifiSearchRequest else it.vpnSearchRequest
            val data = if (it.isWifi) it.searchWIFIs else it.searchVPNs
            // A request in none of the Fail, Loading or Success states leaves the controller
            // unchanged.
            if (status is Fail) {
                getController().showError()
            } else if (status is Loading) {
                getController().showLoading()
            } else if (status is Success) {
                // An empty result after Success shows the empty view, not content.
                if (data.isEmpty()) {
                    getController().showEmpty()
                } else {
                    getController().showContent(true)
                }
            }
        }
    }

    override fun setupComponents() {
        NetworkComponentProvider.inject(this)
    }

    override fun onRetry() {
    }

    override fun buildController(): MvRxEpoxyController = rx(viewModel) { state ->
        if (state.isWifi) {
            state.allWIFIs.forEach {
                UserVpnChooseModel().apply {
                    setNameText(it.id)
                    setValue(it.siteName)
                    setEditable(it.isChecked)
                    setCheckable(true)
                    setChecked(true)
                    // The lambda's it is the WIFI item, so the view model receives that entry and
                    // the new checked value.
                    setCheckedChangeListener { compoundButton, checked ->
                        viewModel.setWifiChecked(it, checked)
                    }
                }.let {
                    add(it)
                }
            }
        }
        // Checked apart from isWifi, so both lists appear when both flags are set.
        if (state.isVpn) {
            state.allVPNs.forEach {
                UserVpnChooseModel().apply {
                    setNameText(it.id)
                    // A null name shows as an empty string.
                    setValue(it.name.orEmpty())
                    setEditable(it.isChecked)
                    setCheckable(true)
                    setChecked(true)
                    setIconRes(NetworkDrawables.ic_user_assignment_network_vpn)
                    setCheckedChangeListener { compoundButton, checked ->
                        viewModel.setVpnChecked(it, checked)
                    }
                }.let {
                    add(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the state when empty rows are built; with both flags set the WIFI text wins, being
        // set last, and the VPN image stays.
        getController().buildEmptyModelsCallback = {
            val statusModelImpl = StatusModelImpl().apply {
                ids(2)
                withState(viewModel) {
                    if (it.isVpn) {
                        emptyText("No VPNs")
                        emptyImageRes(NetworkDrawables.ic_user_no_vpn)
                    }
                    if (it.isWifi) {
                        emptyText("No WIFIs")
                    }
                }
            }
            add(statusModelImpl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
