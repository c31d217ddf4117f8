/*
 * Builds the Wi-Fi dashboard content as three Epoxy models: a top header, a metrics and chart
 * block, and a pie chart. The counts and log lists are ModelProperty values, filled in by the
 * activity, and they hold their defaults until then. isVpn selects the chart color, the chart
 * drawable and the permission check used for user taps. Clicks are passed on through callback,
 * which stays null until a caller sets it.
 */
package com.privovio.network.ui.wifi.dashboard

import android.content.Context
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.network.NetworkColorResources
import com.privovio.network.NetworkDrawables
import javax.inject.Inject

class WiFiDashboardController(private val context: Context) : MultiStatusController() {

    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * The defaults are 0, an empty list and false, and these apply until values are assigned.
     */
    var userCount by ModelProperty { 0 }

    var logCount by ModelProperty { 0 }

    var logData by ModelProperty { emptyList<LogEntryData>() }

    var logCountData by ModelProperty { emptyList<LogEntryData>() }

    var isVpn by ModelProperty { false }

    override fun buildContentModels() {
        add(WiFiDashboardTopModel().id("top"))
        // Setting isVpn to true picks the VPN color and the purple chart drawable. Otherwise the
        // Wi-Fi color and the green chart drawable are used.
        val logColor = if (isVpn) {
            context.resources.getColor(NetworkColorResources.network_vpn_log_color)
        } else {
            context.resources.getColor(NetworkColorResources.network_wifi_log_color)
        }
        val chartRes = if (isVpn) {
            NetworkDrawables.systemlog_chart_fade_purple
        } else {
            NetworkDrawables.systemlog_chart_fade_green
        }
        add(
            WiFiDashboardMetricsModel().also { it.setId("metrics")
                .setUserNum(userCount)
                .setChartColor(logColor)
                .setChartRes(chartRes)
                .setActivitiesNum(logCount)
                .setActivityLogs(logData)
                .setCallBack(object : DashboardChartModel.DashboardChartListener {
                    // The tap goes through the matching PermissionChecker check first. If that
                    // check returns false, the method returns before the callback runs.
                    override fun onUserClick() {
                        if (isVpn) {
                            if (!privilegeValidator.isVpnViewAllowed(true)) {
                                return
                            }
                        } else {
                            if (!privilegeValidator.isWifiViewAllowed(true)
                            ) {
                                return
                            }
                        }
                        // If callback is null, the tap is dropped silently.
                        callback?.onWifiClick()
                    }

                    override fun onActivityClick() {
                        callback?.onLogsClick()
                    }
                }) }
        )
        // The pie is built from logCountData, which is an empty list until it is assigned.
        add(WiFiDashboardPieModel().also { it.setId("pie").setPieList(logCountData) })
    }

    /**
     * The activity assigns this in onCreate. While it is null, the user and activity taps in the
     * metrics model have no effect.
     */
    var callback: WiFiDashboardCallback? = null

    interface WiFiDashboardCallback {

        fun onLogsClick()

        fun onWifiClick()
    }
}
