/*
 * Shows a selectable list of WIFI entries or VPNs taken from the VpnAddViewModel shared with the
 * host activity, so choices made here land in state other screens of that activity also read.
 * invalidate picks the status view from the request that matches the current mode, buildController
 * turns the state's lists into UserVpnChooseModel rows whose switches report back to the view
 * model, and the callback set in onViewCreated fills the empty view. Retry asks the view model to
 * refresh.
 */
package com.privovio.network.ui.vpn.add.chooser

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.mvrx.MvRxEpoxyController
import com.privovio.library.mvrx.rx
import com.privovio.network.NetworkDrawables
import com.privovio.network.di.NetworkComponentProvider
import com.privovio.network.ui.vpn.add.UserVpnChooseModel
import com.privovio.network.ui.vpn.add.VpnAddViewModel

class VpnChooserFragment : BaseMvRxListFragment() {
    /**
     * Scoped to the host activity, so every fragment in it using activityViewModel gets this same
     * instance and state.
     */
    private val viewModel: VpnAddViewModel by activityViewModel()

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: SessionManager

    lateinit var dataFactory: ErrorToaster

    override fun invalidate() {
        withState(viewModel) {
            // The mode picks both the request and the list; with isWifi true, wifiRequest and
            // allWIFIs are used and the VPN fields are ignored.
            val status = if (it.isWifi) it.wifiRequest else it.vpnRequest
            val data = if (it.isWifi) it.allWIFIs else it.allVPNs
            // A request in none of the Fail, Loading or Success states leaves the controller as it
            // was.
            if (status is Fail) {
                getController().showError()
            } else if (status is Loading) {
                getController().showLoading()
            } else if (status is Success) {
                // Success alone does not show content: an empty list shows the empty view instead.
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
        viewModel.refresh()
    }

    override fun buildController(): MvRxEpoxyController = rx(viewModel) { state ->
        if (state.isWifi) {
            state.allWIFIs.forEach {
                UserVpnChooseModel().apply {
                    setNameText(it.id)
                    setValue(it.siteName)
                    // Editability follows each item's own isChecked flag.
                    setEditable(it.isChecked)
                    setCheckable(true)
                    setChecked(true)
                    // The lambda's it is the list item, not the row, so the view model gets the
                    // original entry with the new checked value.
                    setCheckedChangeListener { compoundButton, checked ->
                        viewModel.setWifiChecked(it, checked)
                    }
                }.let {
                    add(it)
                }
            }
        }
        // Tested apart from isWifi, so with both flags set both lists are added, WIFI rows first.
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
        // Reads the state when the controller builds its empty rows; with both flags set, the WIFI
        // text replaces the VPN text because it is set last, while the VPN image stays.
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
