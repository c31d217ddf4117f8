/*
 * Device totals by state; every field has a default value.
 */
package com.privovio.data.models.da

data class DeviceStateCount(
    val count: Int = 0,
    val unconfigure_devices_count: Int = 0,
    val offline_devices: DeviceStateOffLineCount? = null
)
