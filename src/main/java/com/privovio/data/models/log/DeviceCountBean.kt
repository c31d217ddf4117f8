/*
 * Holds nullable online and total device counts.
 */
package com.privovio.data.models.log

data class DeviceCountBean(
    val online: Int?,
    val total: Int?
)
