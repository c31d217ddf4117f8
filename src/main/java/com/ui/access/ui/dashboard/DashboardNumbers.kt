package com.ui.access.ui.dashboard

/**
 * The dashboard's counts, made from the access numbers and the device state count
 * (DashboardViewModel); the element card shows the device count.
 */
data class DashboardNumbers(
    val devices: Int,
    val doors: Int,
    val users: Int,
    val userNfc: Int,
    val userNotSetNum: Int,
    val visitingVisitorNum: Int,
    val upComingVisitorNum: Int,
    val accessPolicyNum: Int,
    val offlineNum: Int = 0,
) {
    /** The count the element card shows: the devices. */
    fun count(): Int = devices
}
