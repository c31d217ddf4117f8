/*
 * Supplies an empty VPN list wherever a no-argument list provider is expected.
 */
package com.privovio.user.ui.detail.assign

import com.privovio.data.models.network.VpnBean

internal object EmptyVpnList : Function0<List<VpnBean>> {
    override fun invoke(): List<VpnBean> = emptyList()
}
