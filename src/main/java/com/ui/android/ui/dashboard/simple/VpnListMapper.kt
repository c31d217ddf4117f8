/*
 * Unwraps the VPN list from a JsonResult for an Rx map step, turning null data into an empty list
 * so downstream receives a non-null list.
 */
package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.JsonResult
import com.privovio.data.models.network.VpnBean
import io.reactivex.functions.Function

object VpnListMapper : Function<JsonResult<List<VpnBean>>, List<VpnBean>> {

    override fun apply(it: JsonResult<List<VpnBean>>): List<VpnBean> {
        return it.data ?: emptyList()
    }
}
