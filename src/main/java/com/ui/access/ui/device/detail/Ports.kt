/*
 * Value type holding exactly four Port entries, port0 through port3.
 */
package com.ui.access.ui.device.detail

data class Ports(
    val port0: Port,
    val port1: Port,
    val port2: Port,
    val port3: Port
)
