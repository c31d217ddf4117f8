/*
 * Enumerates the four states a port can be in.
 */
package com.ui.access.ui.device.detail

enum class PortStatus {
    ONLINE,
    OFFLINE,
    DISCONNECTED,
    NOT_CONFIGURED,
}
