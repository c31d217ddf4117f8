/*
 * Chart marker that shows the highlighted entry's value as a whole number followed by "Times",
 * drawn centred above the touched point.
 */
package com.ui.access.ui.dashboard

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.ui.access.R

class DashboardMarkerView(context: Context) : MarkerView(context, R.layout.access_dashboard_chart_marker_view) {

    private val contentText: TextView = findViewById(R.id.tvContent)

    /**
     * For a 100×40 marker the offset is (-50, -40), which puts its bottom centre on the point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Candle entries show their high value, and all other entries show y. Both are formatted
        // with zero decimal places.
        if (e is CandleEntry) {
            val number = Utils.formatNumber(e.high, 0, true)
            contentText.text = "$number Times"
        } else {
            val number = Utils.formatNumber(e.y, 0, true)
            contentText.text = "$number Times"
        }
        // The superclass call runs after the text is set, so it measures and lays out the new
        // text.
        super.refreshContent(e, highlight)
    }
}
