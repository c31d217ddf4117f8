/*
 * Maps numeric device status codes to enum entries, each carrying a color and a string resource id
 * for display. Both lookups fall back to PENDING when no entry matches.
 */
package com.privovio.network.repository.models

import com.privovio.network.NetworkColorResources
import com.privovio.network.StringResourceIds

enum class IotStatus(val status: Int, val colorRes: Int, val textRes: Int) {
    PENDING(0, NetworkColorResources.network_iot_status_pending, StringResourceIds.network_iot_status_pending),
    ENABLE(1, NetworkColorResources.network_iot_status_approved, StringResourceIds.network_iot_status_approved),
    DISABLE(2, NetworkColorResources.network_iot_status_disabled, StringResourceIds.network_iot_status_disabled),
    DENY(3, NetworkColorResources.network_iot_status_denied, StringResourceIds.network_iot_status_denied);

    companion object {
        /**
         * true maps to code 1 (ENABLE) and false to code 2 (DISABLE), so the PENDING fallback is
         * never reached here.
         */
        fun getIotPPskStatus(enable: Boolean): IotStatus {
            return IotStatus.entries.find { (if (enable) 1 else 2) == it.status } ?: PENDING
        }

        fun getIotStatus(status: Int): IotStatus {
            // Unknown codes such as 7 or -1 return PENDING instead of throwing.
            return IotStatus.entries.find { status == it.status } ?: PENDING
        }
    }
}
