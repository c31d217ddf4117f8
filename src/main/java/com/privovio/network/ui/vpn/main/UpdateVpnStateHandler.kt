/*
 * Sends the pending VPN name and enable flag from the view state to the repository, and on
 * completion hands the same values to BeanNameUpdater. execute writes the request's progress into
 * updateVpnRequest, which the Loading check reads on later calls.
 */
package com.privovio.network.ui.vpn.main

import app.core.base.rx.SchedulerTransformer
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.result.errorCheck
import com.privovio.data.models.network.UpdateVpnParam

class UpdateVpnStateHandler(internal val viewModel: VpnMainViewModel) : Function1<VpnMainViewState, Unit> {

    override fun invoke(state: VpnMainViewState) {
        // An update is already running
        if (state.updateVpnRequest is Loading) return
        val enable = state.curEnable
        val name = state.curName
        val param = UpdateVpnParam(enable, name)
        // Returns before any request is made when no VPN bean is loaded.
        val updateVpnName = viewModel.networkRepository.updateVpn(state.vpnBean?.id ?: return, param).compose(SchedulerTransformer())
        val disposable = updateVpnName.errorCheck().doOnComplete(BeanNameUpdater(this, param, name, enable))
        viewModel.execute(disposable) { copy(updateVpnRequest = it) }
    }
}
