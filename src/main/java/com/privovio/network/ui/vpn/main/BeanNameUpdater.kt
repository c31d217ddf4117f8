/*
 * An Rx Action that, when run, copies the current vpnBean with the given enabled flag and name
 * through the handler's view model; null values are written as they are, and a null vpnBean stays
 * null.
 */
package com.privovio.network.ui.vpn.main

import com.privovio.data.models.network.UpdateVpnParam
import io.reactivex.functions.Action

internal class BeanNameUpdater(
    private val handler: UpdateVpnStateHandler,
    param: UpdateVpnParam,
    private val name: String?,
    private val enabled: Boolean?
) : Action {
    override fun run() {
        handler.viewModel.updateState {
            copy(
                vpnBean = this.vpnBean?.copy(
                    enable = enabled,
                    name = name
                )
            )
        }
    }
}
