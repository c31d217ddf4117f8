/*
 * Carries one Boolean, connected, as the payload of a ConnectEvent.
 */
package com.privovio.data.models.iot.aws

data class ConnectEventData(
    val connected: Boolean
)
