/*
 * Holds the VPN main screen's state: the VPN being edited, the Async status of each request, the
 * loaded user lists, and the name and enable flag waiting to be sent.
 */
package com.privovio.network.ui.vpn.main

import app.data.resource.Resource
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.HostDeviceParam
import com.privovio.data.models.network.NetworkVpnArguments
import com.privovio.data.models.network.VpnBean
import com.privovio.data.models.network.VpnUser

/**
 * Every request starts Uninitialized, and UpdateVpnStateHandler skips a new update while
 * updateVpnRequest is Loading.
 */
data class VpnMainViewState(
        val vpnBean: VpnBean? = null,
        val usersRequest: Async<out Resource<List<VpnUser>>> = Uninitialized,
        val addUsersRequest: Async<out JsonResult<String>> = Uninitialized,
        val updateUsersRequest: Async<out JsonResult<Void>> = Uninitialized,
        val updateVpnRequest: Async<out JsonResult<Void>> = Uninitialized,
        val searchRequest: Async<out List<VpnUser>> = Uninitialized,
        val hostDeviceRequest: Async<out List<HostDeviceParam>> = Uninitialized,
        val allUsers: List<VpnUser> = emptyList(),
        val usersSearch: List<VpnUser> = emptyList(),
        val hostDevice: HostDeviceParam? = null,
        val showLoading: Boolean = false,
        val update: Boolean = false,
        val curName: String? = null,
        val curEnable: Boolean? = null
) : MvRxState {

    /**
     * Seeds curName and curEnable from the arguments' VPN info, so the pending values start equal
     * to the saved ones. Both stay null when info is null.
     */
    constructor(args: NetworkVpnArguments) : this(
            vpnBean = args.info,
            allUsers = args.allUsers,
            curName = args.info?.name,
            curEnable = args.info?.enable
    )
}
