/*
 * Pairs an event_type string with a ConnectEventData payload holding a connected flag.
 */
package com.privovio.data.models.iot.aws

data class ConnectEvent(
    val data: ConnectEventData,
    val event_type: String
)
