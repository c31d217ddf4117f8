/*
 * Maps any IotWifi value to true, ignoring its contents, so only arrival matters.
 */
package com.privovio.network.service

import com.privovio.network.repository.models.IotWifi
import io.reactivex.functions.Function

internal object IotWifiToTrue : Function<IotWifi, Boolean> {
    override fun apply(it: IotWifi): Boolean {
        return true
    }

}
