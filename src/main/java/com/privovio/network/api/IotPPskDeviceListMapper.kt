/*
 * Reduces a paged PPSK device response to its list, returning an empty list when data is null, so
 * subscribers never get null.
 */
package com.privovio.network.api

import com.privovio.data.models.JsonPageResult
import com.privovio.network.repository.models.IotDevice
import io.reactivex.functions.Function

object IotPPskDeviceListMapper : Function<JsonPageResult<List<IotDevice>>, List<IotDevice>> {
    override fun apply(t: JsonPageResult<List<IotDevice>>): List<IotDevice> {
        return t.data?: emptyList()
    }
}
