/*
 * Builds the dashboard's metrics block as rows of two slots, each row inflated from
 * dashboard_logs_item. The users tile takes the left slot of the first row. The Wi-Fi, VPN and
 * door tiles follow in that order, each only when its has flag is set, and fill the next free
 * slots, so one or two rows are added to the holder. Each tile's click calls the matching
 * LogsCallbacks method when a listener is set.
 */
package com.ui.android.ui.dashboard.simple

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.android.ui.dashboard.DashboardLogView
import com.ui.android.ui.dashboard.DashboardUsersView
import com.ui.uid.manager.R
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.dashboard_simple_site_metrics_item)
abstract class LogsModel : EpoxyModelWithHolder<LogsModel.LogsHolder>() {

    /**
     * One method per tile; each is invoked by that tile's click.
     */
    interface LogsCallbacks {

        fun onUsersClick()

        fun onDoorClick()

        fun onVpnClick()

        fun onWifiClick()

    }

    class LogsHolder : BaseEpoxyHolder() {

        // 日志行的容器
        val layout: LinearLayout by bind(R.id.layout)

    }

    // 用户与各类日志的统计数据
    @EpoxyAttribute
    @JvmField
    var userCount: Int = 0

    /**
     * Shown together with userCount in the users tile through DashboardUsersView.bindData.
     */
    @EpoxyAttribute
    @JvmField
    var userTimes: Int = 0

    /**
     * Each Count field fills its tile's "N times" label, so doorCount 3 gives "3 times". A count
     * of 0 selects the fade_glay drawable and its matching color instead of the tile's own.
     */
    @EpoxyAttribute
    @JvmField
    var doorCount: Int = 0

    @EpoxyAttribute
    @JvmField
    var wifiCount: Int = 0

    /**
     * Totals are passed unchanged to DashboardLogView.bindData along with the tile's log list.
     */
    @EpoxyAttribute
    @JvmField
    var doorTotal: Int = 0

    @EpoxyAttribute
    @JvmField
    var wifiTotal: Int = 0

    @EpoxyAttribute
    @JvmField
    var vpnTotal: Int = 0

    @EpoxyAttribute
    @JvmField
    var vpnCount: Int = 0

    /**
     * When false, the Wi-Fi tile is not built and the later tiles move up one slot.
     */
    @EpoxyAttribute
    @JvmField
    var hasWifi: Boolean = false

    @EpoxyAttribute
    @JvmField
    var hasVpn: Boolean = false

    @EpoxyAttribute
    @JvmField
    var hasDoor: Boolean = false

    @EpoxyAttribute
    var listener: LogsCallbacks? = null

    @EpoxyAttribute
    @JvmField
    var doorLogs: List<LogEntryData>? = null

    @EpoxyAttribute
    @JvmField
    var wifiLogs: List<LogEntryData>? = null

    @EpoxyAttribute
    @JvmField
    var vpnLogs: List<LogEntryData>? = null

    override fun bind(holder: LogsHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        // bind rebuilds everything, so rows from an earlier bind of this holder are removed first;
        // otherwise tiles would pile up.
        holder.layout.removeAllViews()
        val itemLayout0 = LayoutInflater.from(context).inflate(R.layout.dashboard_logs_item, null)

        // 第一个展示user的
        val dashboardUsersView: DashboardUsersView = DashboardUsersView(context)
        dashboardUsersView.bindData(
            context.getString(R.string.app_dashboard_site_user_name), userCount, userTimes
        ) {
            listener?.onUsersClick()
        }
        itemLayout0.findViewById<LinearLayout>(R.id.leftLayout).addView(dashboardUsersView)

        val isWifi = hasWifi
        if (isWifi) {
            val wifiLogsView: DashboardLogView = DashboardLogView(context)
            val color = if (wifiCount == 0) Color.parseColor("#c7c7c7") else Color.parseColor("#c372f2")
            val drawableId = if (wifiCount == 0) R.drawable.systemlog_chart_fade_glay else R.drawable.systemlog_chart_fade_purple
            wifiLogsView.bindData(context, context.getString(R.string.app_dashboard_wifi_name), "${wifiCount} times", wifiTotal, wifiLogs, color, drawableId) {
                listener?.onWifiClick()
            }
            itemLayout0.findViewById<LinearLayout>(R.id.RightLayout).addView(wifiLogsView)
        }

        val isVpn = hasVpn
        // The second row is inflated only when a tile has no room in the first row. It stays null
        // when at most one of the three optional tiles is shown.
        var itemLayout1: View? = null
        if (isVpn) {
            val vpnLogsView: DashboardLogView = DashboardLogView(context)
            val color = if (vpnCount == 0) Color.parseColor("#c7c7c7") else Color.parseColor("#39cc64")
            val drawableId =if (vpnCount == 0) R.drawable.systemlog_chart_fade_glay else R.drawable.systemlog_chart_fade_green
            vpnLogsView.bindData(context, context.getString(R.string.app_dashboard_vpn_name), "${vpnCount} times", vpnTotal, vpnLogs, color, drawableId) {
                listener?.onVpnClick()
            }
            // With Wi-Fi present the first row is full, so VPN opens the second row's left slot;
            // otherwise VPN takes the first row's right slot.
            if (isWifi) {
                itemLayout1 = LayoutInflater.from(context).inflate(R.layout.dashboard_logs_item, null)
                itemLayout1.findViewById<LinearLayout>(R.id.leftLayout).addView(vpnLogsView)
            } else {
                itemLayout0.findViewById<LinearLayout>(R.id.RightLayout).addView(vpnLogsView)
            }
        }

        val isDoor = hasDoor
        if (isDoor) {
            val doorLogsView: DashboardLogView = DashboardLogView(context)
            val color = if (doorCount == 0) Color.parseColor("#c7c7c7") else Color.parseColor("#036fff")
            val drawableId = if (doorCount == 0) R.drawable.systemlog_chart_fade_glay else R.drawable.systemlog_chart_fade_blue
            doorLogsView.bindData(context, context.getString(R.string.app_dashboard_door_name), "${doorCount} times", doorTotal, doorLogs, color, drawableId) {
                listener?.onDoorClick()
            }
            // Worked cases: Wi-Fi, VPN and door give users|Wi-Fi then VPN|door. Wi-Fi with door,
            // or VPN with door, puts door alone on the left of a new second row. Door alone sits
            // beside users in the first row.
            if (isWifi || isVpn) {
                if (itemLayout1 == null) {
                    itemLayout1 = LayoutInflater.from(context).inflate(R.layout.dashboard_logs_item, null)
                    itemLayout1.findViewById<LinearLayout>(R.id.leftLayout).addView(doorLogsView)
                } else {
                    itemLayout1.findViewById<LinearLayout>(R.id.RightLayout).addView(doorLogsView)
                }
            } else {
                itemLayout0.findViewById<LinearLayout>(R.id.RightLayout).addView(doorLogsView)
            }
        }

        // The first row is always added, even when only the users tile is present.
        holder.layout.addView(itemLayout0)
        if (itemLayout1 != null) {
            holder.layout.addView(itemLayout1)
        }

    }

}
