/*
 * Immutable value holding a port's status, name, extras flag and optional device extras.
 */
package com.ui.access.ui.device.detail

import com.privovio.data.models.device.DeviceConfigExtras

data class Port(
    val status: PortStatus,
    val portName: String,
    val showExtras: Boolean,
    val extras: DeviceConfigExtras? = null
)
