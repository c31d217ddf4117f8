/*
 * An Epoxy model that lays out dashboard tiles two per row inside the holder's LinearLayout. A
 * users tile always fills the left half of the first row. After it come up to four log tiles, in
 * the fixed order wifi, vpn, door, app, each included only when its show flag is true. Each tile
 * gets its count, max, logs, a colour and a fill drawable; both turn grey when the count is zero.
 * A tap on a tile calls the matching LogsListener method, and a null listener means taps do
 * nothing.
 */
package com.ui.android.ui.dashboard.ceo

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.android.ui.dashboard.DashboardLogView
import com.ui.android.ui.dashboard.DashboardUsersView
import com.ui.uid.manager.R
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder

abstract class DashboardLogsModel : EpoxyModelWithHolder<DashboardLogsModel.LogsHolder>() {

    @JvmField var showVpn = false
    @JvmField var showDoor = false
    @JvmField var showApp = false
    @JvmField var showWifi = false

    /**
     * Each list goes unchanged to the matching DashboardLogView, together with its count and max.
     */
    @JvmField var doorLogs: List<LogEntryData>? = null
    @JvmField var wifiLogs: List<LogEntryData>? = null
    @JvmField var vpnLogs: List<LogEntryData>? = null
    @JvmField var appLogs: List<LogEntryData>? = null

    @JvmField var userCount: Int = 0
    @JvmField var userMax: Int = 0

    /**
     * Shown as "N times". A value of 0 also switches that tile to the grey line colour and grey
     * fill.
     */
    @JvmField var doorCount: Int = 0
    @JvmField var wifiCount: Int = 0
    @JvmField var vpnCount: Int = 0
    @JvmField var appCount: Int = 0

    @JvmField var doorMax: Int = 0
    @JvmField var wifiMax: Int = 0
    @JvmField var vpnMax: Int = 0
    @JvmField var appMax: Int = 0

    /**
     * Every tile callback calls this with ?., so while it is null, taps on tiles have no effect.
     */
    var listener: LogsListener? = null

    interface LogsListener {
        fun onUsersClick()
        fun onDoorClick()
        fun onVpnClick()
        fun onWifiClick()
        fun onAppClick()
    }

    override fun bind(holder: LogsHolder) {
        super.bind(holder)

        val context = holder.itemView.context

        // The order of these checks sets the tile order. The string resource ids stored here also
        // act as the keys for the when block below.
        val logOptionTextList = ArrayList<Int>()
        if (showWifi) {
            logOptionTextList.add(R.string.app_dashboard_wifi_name)
        }
        if (showVpn) {
            logOptionTextList.add(R.string.app_dashboard_vpn_name)
        }
        if (showDoor) {
            logOptionTextList.add(R.string.app_dashboard_door_name)
        }
        if (showApp) {
            logOptionTextList.add(R.string.app_dashboard_app_name)
        }

        // Clears the rows from any earlier bind, so a recycled holder does not keep stacking old
        // tiles.
        holder.layout.removeAllViews()

        var secondLayout: View? = null
        var thirdLayout: View? = null

        // Inflated with no parent, so the root's layout_ attributes in dashboard_logs_item are not
        // applied when the row is added to the holder.
        val firstLayout = LayoutInflater.from(context).inflate(R.layout.dashboard_logs_item, null)

        val logViewUsers = DashboardUsersView(context)
        logViewUsers.bindData(
            context.getString(R.string.app_dashboard_site_user_name),
            userCount,
            userMax
        ) { listener?.onUsersClick() }
        firstLayout.findViewById<LinearLayout>(R.id.leftLayout).addView(logViewUsers)

        // The index sets where each tile goes. Index 0 goes to the right half of the first row, 1
        // and 2 to the second row, and 3 to the left half of a third row. For example, with wifi
        // and door shown, wifi sits beside users and door starts row two, and no third row is
        // created.
        for ((index, textId) in logOptionTextList.withIndex()) {
            val logView = DashboardLogView(context)
            when (textId) {
                R.string.app_dashboard_door_name -> {
                    logView.bindData(
                        context,
                        context.getString(R.string.app_dashboard_door_name),
                        "$doorCount times",
                        doorMax,
                        doorLogs,
                        if (doorCount == 0) Color.parseColor("#c7c7c7") else Color.parseColor("#036fff"),
                        if (doorCount == 0) R.drawable.systemlog_chart_fade_glay else R.drawable.systemlog_chart_fade_blue,
                    ) { listener?.onDoorClick() }
                }
                R.string.app_dashboard_wifi_name -> {
                    logView.bindData(
                        context,
                        context.getString(R.string.app_dashboard_wifi_name),
                        "$wifiCount times",
                        wifiMax,
                        wifiLogs,
                        if (wifiCount == 0) {
                            Color.parseColor("#c7c7c7")
                        } else Color.parseColor("#c372f2"),
                        if (wifiCount == 0) {
                            R.drawable.systemlog_chart_fade_glay
                        } else {
                            R.drawable.systemlog_chart_fade_purple
                        }
                    ) { listener?.onWifiClick() }
                }
                R.string.app_dashboard_vpn_name -> {
                    logView.bindData(
                        context,
                        context.getString(R.string.app_dashboard_vpn_name),
                        "$vpnCount times",
                        vpnMax,
                        vpnLogs,
                        if (vpnCount == 0) Color.parseColor("#c7c7c7") else Color.parseColor("#39cc64"),
                        if (vpnCount == 0) R.drawable.systemlog_chart_fade_glay else R.drawable.systemlog_chart_fade_green,
                    ) { listener?.onVpnClick() }
                }
                R.string.app_dashboard_app_name -> {
                    logView.bindData(
                        context,
                        context.getString(R.string.app_dashboard_app_name),
                        "$appCount times",
                        appMax,
                        appLogs,
                        if (appCount == 0) Color.parseColor("#c7c7c7") else Color.parseColor("#39cc64"),
                        if (appCount == 0) R.drawable.systemlog_chart_fade_glay else
                            R.drawable.systemlog_chart_fade_green,
                    ) {
                        listener?.onAppClick()
                    }
                }
            }
            // Two views per row: the first row starts with the users view
            when (index) {
                0 -> {
                    firstLayout.findViewById<LinearLayout>(R.id.RightLayout).addView(logView)
                }
                1 -> {
                    secondLayout =
                        LayoutInflater.from(context).inflate(R.layout.dashboard_logs_item, null)
                    secondLayout?.findViewById<LinearLayout>(R.id.leftLayout)?.addView(logView)
                }
                2 -> {
                    secondLayout?.findViewById<LinearLayout>(R.id.RightLayout)?.addView(logView)
                }
                3 -> {
                    thirdLayout =
                        LayoutInflater.from(context).inflate(R.layout.dashboard_logs_item, null)
                    thirdLayout?.findViewById<LinearLayout>(R.id.leftLayout)?.addView(logView)
                }
            }
        }
        // Rows are appended top to bottom, and rows that were never created are skipped.
        holder.layout.addView(firstLayout)
        secondLayout?.let { holder.layout.addView(it) }
        thirdLayout?.let { holder.layout.addView(it) }
    }

    /**
     * Holds only the container that the rows are added to.
     */
    class LogsHolder : BaseEpoxyHolder() {
        val layout: LinearLayout by bind(R.id.layout)
    }
}
