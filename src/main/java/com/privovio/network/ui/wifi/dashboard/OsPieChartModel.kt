/*
 * Draws a pie of device counts for four operating systems and shows each count plus their sum.
 * bind takes the first entry per OS and builds slices in a fixed order with fixed colors. It falls
 * back to one grey slice when there is nothing to show.
 */
package com.privovio.network.ui.wifi.dashboard

import com.privovio.network.R
import android.graphics.Color
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.result.EmptyHolder
import com.privovio.basebusiness.result.ValueHolder
import com.privovio.basebusiness.ui.widget.PieChartView
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.ViewIds

@EpoxyModelClass(layout = R.layout.network_dashboard_wifi_pie)
abstract class OsPieChartModel : EpoxyModelWithHolder<OsPieChartModel.OsPieChartHolder>() {

    /**
     * Grouped counts; only entries whose group matches macOS, windows, iOS or Android, ignoring
     * case, are read.
     */
    @EpoxyAttribute
    @JvmField
    var logEntries: List<LogEntryData>? = null

    override fun bind(holder: OsPieChartHolder) {
        super.bind(holder)
        holder.pieView.setAnimDuration(0)
        holder.pieView.setInnerRadius(0.8f)
        val list = ArrayList<PieChartView.PieItem>()
        // Only the first matching entry per OS counts; a missing OS or a null list yields 0.
        val macCount = logEntries?.firstOrNull { "macOS".equals(it.group, true) }?.doc_count ?: 0
        val windowsCount = logEntries?.firstOrNull { "windows".equals(it.group, true) }?.doc_count ?: 0
        val iosCount = logEntries?.firstOrNull { "iOS".equals(it.group, true) }?.doc_count ?: 0
        val androidCount = logEntries?.firstOrNull { "Android".equals(it.group, true) }?.doc_count ?: 0
        // Sum of the four OS counts only; entries from other groups are left out of the displayed
        // total.
        val total = macCount + windowsCount + iosCount + androidCount
        // without entries only a grey placeholder slice is shown
        when (val os = if (logEntries.isNullOrEmpty()) {
            // The ValueHolder wraps the Boolean returned by list.add, so the placeholder slice is
            // added as a side effect and the branch below only yields that value.
            ValueHolder(list.add(PieChartView.PieItem("empty", 1, Color.parseColor("#e7e7e9"))))
        } else EmptyHolder) {
            is ValueHolder<*> -> os.value
            is EmptyHolder -> {
                list.add(PieChartView.PieItem("macOS", macCount, Color.parseColor("#05c3ff")))
                list.add(PieChartView.PieItem("windowsCount", windowsCount, Color.parseColor("#006fff")))
                list.add(PieChartView.PieItem("iosCount", iosCount, Color.parseColor("#9d27b0")))
                list.add(PieChartView.PieItem("androidCount", androidCount, Color.parseColor("#ff2201")))
            }
        }
        // Also covers entries that are present but sum to zero: with only a Linux group of 5,
        // total is 0, so the grey slice is appended after the four zero-weight slices.
        if (list.isEmpty() || total == 0) {
            list.add(PieChartView.PieItem("empty", 1, Color.parseColor("#e7e7e9")))
        }
        holder.pieView.setItems(list)
        holder.tvCount.text = total.toString()
        holder.tvMacCount.text = macCount.toString()
        holder.tvWindowsCount.text = windowsCount.toString()
        holder.tvIosCount.text = iosCount.toString()
        holder.tvAndroidCount.text = androidCount.toString()
    }

    class OsPieChartHolder : BaseEpoxyHolder() {
        val pieView by bind<PieChartView>(ViewIds.pieView)
        val tvMacCount by bind<TextView>(ViewIds.tvMacCount)
        val tvWindowsCount by bind<TextView>(ViewIds.tvWindowsCount)
        val tvIosCount by bind<TextView>(ViewIds.tvIosCount)
        val tvAndroidCount by bind<TextView>(ViewIds.tvAndroidCount)
        val tvCount by bind<TextView>(ViewIds.tvCount)
    }
}
