/*
 * Offline device total, with a nullable list of offline device types.
 */
package com.privovio.data.models.da

data class DeviceStateOffLineCount(
    val count: Int,
    val device_types: List<String>?
)
