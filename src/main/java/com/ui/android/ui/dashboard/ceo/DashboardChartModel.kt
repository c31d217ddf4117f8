/*
 * An Epoxy model that binds one dashboard card: a line chart of log entries, type and feature
 * icons, and three counters. bind first runs configureChart, which turns off touch, axes, legend
 * and description and then calls configureAxes. configureAxes sets a default 0..3 y range and a
 * time-based x range, and installs an empty LineData. bindChartData then rebuilds the chart from
 * logs, using each entry's position as its x value and scaling y to the largest doc_count. After
 * that, bind sets the icons, their visibility from the show flags, the counters, and a click
 * handler that calls listener.
 */
package com.ui.android.ui.dashboard.ceo

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ui.uid.manager.R
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.max

abstract class DashboardChartModel : EpoxyModelWithHolder<DashboardChartModel.DashboardChartHolder>() {

    /**
     * When null, bindChartData does nothing, so the chart keeps the empty data and default axes
     * from configureAxes.
     */
    @JvmField var logs: List<LogEntryData>? = null
    @JvmField var period: Int = 0 // 0: 1day, 1: 1week, 2: 1month, 3: 3month
    @JvmField var typeIconRes = 0
    @JvmField var wifiIconRes = 0
    @JvmField var vpnIconRes = 0
    @JvmField var accessIconRes = 0

    @JvmField var hostDeviceCount = 0
    @JvmField var userCount = 0
    @JvmField var activityCount = 0

    @JvmField var name: String = ""

    /**
     * Read only when the card is clicked, so it must be assigned before the first click, not
     * before bind.
     */
    lateinit var listener: () -> Unit

    /**
     * When a flag is false, the matching icon view is set to GONE and its resource field is
     * ignored.
     */
    @JvmField var showWifi = false
    @JvmField var showVpn = false
    @JvmField var showAccess = false

    /**
     * Goes back from the current time by the span that period selects. A value outside 0..3
     * matches no branch, so the start equals the current time.
     */
    private fun startMillis(period: Int): Long {
        val calFrom = Calendar.getInstance()
        when (period) {
            0 -> {
                calFrom.add(Calendar.DAY_OF_YEAR, -1)
            }

            1 -> {
                calFrom.add(Calendar.WEEK_OF_YEAR, -1)
            }

            2 -> {
                calFrom.add(Calendar.MONTH, -1)
            }

            3 -> {
                calFrom.add(Calendar.MONTH, -3)
            }
        }
        return calFrom.timeInMillis
    }

    private fun nowMillis(): Long {
        val calTo = Calendar.getInstance()
        return calTo.timeInMillis
    }

    /**
     * Clears every interactive and decorative element so the chart is drawn edge to edge with only
     * its line. configureAxes is called last so its axis values are applied over these settings.
     */
    private fun configureChart(chart: LineChart, context: Context) {
        chart.setNoDataText("")
        chart.setLogEnabled(false)
        chart.setDragEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setScaleEnabled(false)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.setBackgroundColor(Color.rgb(255, 255, 255))
        val description = chart.description
        description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        val xAxis = chart.xAxis
        xAxis.isEnabled = false
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(false)
        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = false
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(false)
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        val legend = chart.legend
        legend.isEnabled = false
        chart.invalidate()
        configureAxes(chart)
    }

    /**
     * Sets the defaults shown before data arrives. y runs 0..3 with four forced labels, and x runs
     * from startMillis(period) to now in epoch milliseconds as floats. The empty LineData
     * installed here has no data sets, which decides the branch bindChartData takes.
     */
    private fun configureAxes(chart: LineChart) {
        val axisLeft: AxisBase = chart.axisLeft
        axisLeft.axisMaximum = 3f
        axisLeft.axisMinimum = 0f
        axisLeft.setDrawLabels(true)
        axisLeft.setLabelCount(4, true)
        axisLeft.valueFormatter = DefaultAxisValueFormatter(0)
        val axisX: AxisBase = chart.xAxis
        axisX.setLabelCount(6, true)
        val now = nowMillis()
        axisX.axisMaximum = now.toFloat()
        axisX.axisMinimum = startMillis(period).toFloat()
        val sets: ArrayList<ILineDataSet> = ArrayList()
        val lineData = LineData(sets)
        chart.data = lineData
        chart.invalidate()
    }

    /**
     * Each entry's x is its list index and its y is doc_count, with the LogEntryData kept as the
     * entry's data object.
     */
    private fun bindChartData(chart: LineChart, context: Context) {
        logs?.let {
            val values = it.size
            var maxCount = 0
            val lineEntryList = ArrayList<Entry>()
            for (i in 0 until values) {
                val data = it[i]
                val lineEntry = Entry(i.toFloat(), data.doc_count.toFloat(), data)
                maxCount = max(maxCount, data.doc_count)
                lineEntryList.add(lineEntry)
            }

            // With no logs, two points at (0, 0) and (1, 0) give the chart a flat line instead of
            // nothing to draw.
            if (values == 0) {
                lineEntryList.add(Entry(0f, 0f, 0))
                lineEntryList.add(Entry(1f, 0f, 0))
            }

            val leftAxis = chart.axisLeft
            val xAxis = chart.xAxis
            // Rounds the top to a multiple of 3 that is at least 4/3 of the largest count, which
            // leaves headroom above the peak. For example, maxCount 10 gives ceil(4.44) = 5, so
            // the top is 15; maxCount 0 gives 0, which is raised to the floor of 3.
            val yMax = (ceil(maxCount * 4.0 / 9) * 3).toInt()
            leftAxis.axisMaximum = max(yMax, 3).toFloat()
            leftAxis.axisMinimum = 0f
            leftAxis.valueFormatter = DefaultAxisValueFormatter(0)
            // The entries use indexes, not the millisecond range from configureAxes, so the x
            // bounds are cleared and taken from the data.
            xAxis.resetAxisMinimum()
            xAxis.resetAxisMaximum()

            // This branch reuses the first existing data set and only swaps its values. When
            // reached from bind it is not taken, because configureAxes has just installed a
            // LineData with zero sets.
            if (chart.data != null && (chart.data as LineData).dataSetCount > 0) {
                val lineDataSet = (chart.data as LineData).getDataSetByIndex(0)
                lineDataSet as LineDataSet
                lineDataSet.values = lineEntryList
                (chart.data as LineData).notifyDataChanged()
                chart.notifyDataSetChanged()
                chart.invalidate()
            } else {
                val lineDataSet = LineDataSet(lineEntryList, "DataSet 1")

                lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineDataSet.cubicIntensity = 0.2f
                lineDataSet.setDrawFilled(true)
                lineDataSet.setDrawCircles(false)
                lineDataSet.lineWidth = 1f
                lineDataSet.highLightColor = Color.parseColor("#88bcff")
                lineDataSet.color = Color.parseColor("#006fff")
                lineDataSet.fillDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.systemlog_chart_fade_blue
                )
                lineDataSet.fillAlpha = 50
                lineDataSet.setDrawHorizontalHighlightIndicator(false)
                // Fills the area under the line down to the y minimum, which is 0.
                lineDataSet.fillFormatter =
                    IFillFormatter { _, _ -> leftAxis.axisMinimum }
                val lineData = LineData(lineDataSet)
                lineDataSet.setDrawVerticalHighlightIndicator(false)
                lineDataSet.setDrawHorizontalHighlightIndicator(false)
                lineData.setValueTextSize(9f)
                lineData.setDrawValues(false)
                lineData.isHighlightEnabled = false
                chart.data = lineData
                // The redraw is posted, so it runs after the current bind call returns.
                chart.post {
                    chart.invalidate()
                }
            }
        }
    }

    /**
     * configureChart must run before bindChartData, because bindChartData overrides the axis
     * bounds that configureAxes sets.
     */
    override fun bind(holder: DashboardChartHolder) {
        super.bind(holder)
        val context = holder.itemView.context

        configureChart(holder.chartView, context)
        bindChartData(holder.chartView, context)

        holder.ivType.setImageResource(typeIconRes)
        if (showWifi) {
            holder.ivWifi.visibility = View.VISIBLE
            holder.ivWifi.setImageResource(wifiIconRes)
        } else {
            holder.ivWifi.visibility = View.GONE
        }
        if (showVpn) {
            holder.ivVpn.visibility = View.VISIBLE
            holder.ivVpn.setImageResource(vpnIconRes)
        } else {
            holder.ivVpn.visibility = View.GONE
        }
        if (showAccess) {
            holder.ivAccess.visibility = View.VISIBLE
            holder.ivAccess.setImageResource(accessIconRes)
        } else {
            holder.ivAccess.visibility = View.GONE
        }

        holder.tvName.text = name
        holder.tvHostDevice.text = "$hostDeviceCount"
        holder.tvUsers.text = "$userCount"
        holder.tvActivityNum.text = "$activityCount"

        // The lambda reads listener at click time, so a later reassignment takes effect without a
        // rebind.
        holder.itemView.setOnClickListener {
            listener.invoke()
        }
    }

    class DashboardChartHolder : BaseEpoxyHolder() {
        val ivType: ImageView by bind(R.id.ivType)
        val ivWifi: ImageView by bind(R.id.ivWifi)
        val ivVpn: ImageView by bind(R.id.ivVpn)
        val ivAccess: ImageView by bind(R.id.ivAccess)
        val tvName: TextView by bind(R.id.tvName)
        val tvHostDevice: TextView by bind(R.id.tvHostDevice)
        val tvUsers: TextView by bind(R.id.tvUsers)
        val tvActivityNum: TextView by bind(R.id.tvActivityNum)
        val chartView: LineChart by bind(R.id.chart)
    }
}
