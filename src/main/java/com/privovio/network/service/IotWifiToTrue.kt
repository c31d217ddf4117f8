package com.privovio.network.service

import com.privovio.network.repository.models.IotWifi
import m.a.b0.f_2

/**
 * Any IotWifi response at all counts as available; its fields are never inspected.
 */
internal object IotWifiToTrue : f_2<IotWifi, Boolean> {
    override fun apply(it: IotWifi): Boolean {
        return true
    }

}
