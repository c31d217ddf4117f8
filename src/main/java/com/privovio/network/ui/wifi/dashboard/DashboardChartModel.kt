/*
 * Renders a dashboard card with two tappable panels: a user panel showing a count, and an activity
 * panel showing a count above a line chart of per-entry doc counts. bind sets the texts and click
 * forwarding and configures the chart once per chart view. It then calls updateChart, which either
 * plots logEntries or falls back to an empty chart whose x-axis spans the selected period ending
 * now. Chart styling and the fill formatters are shared between the empty path and the data path.
 */
package com.privovio.network.ui.wifi.dashboard

import com.privovio.network.R
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.network.NetworkColorResources
import com.privovio.network.NetworkDrawables
import com.privovio.network.StringResourceIds
import com.privovio.network.ViewIds
import java.util.ArrayList
import java.util.Calendar

@EpoxyModelClass(layout = R.layout.network_dashboard_wifi_metrics)
abstract class DashboardChartModel : EpoxyModelWithHolder<DashboardChartModel.DashboardChartHolder>() {

    /**
     * Each entry becomes one chart point, in list order; a null or empty list shows the empty
     * chart.
     */
    @EpoxyAttribute
    @JvmField
    var logEntries: List<LogEntryData>? = null

    /**
     * Selects the empty chart's time span in getPeriodStartMillis: 0 is a day, 1 a week, 2 a month
     * and 3 three months.
     */
    @EpoxyAttribute
    @JvmField
    var periodIndex: Int = 0

    /**
     * Zero means unset: bind replaces it with the bright blue color resource before any data set
     * is built.
     */
    @EpoxyAttribute
    var lineColor: Int = 0

    /**
     * Drawable resource drawn as the fill under the line.
     */
    @EpoxyAttribute
    var fillResId: Int = NetworkDrawables.systemlog_chart_fade_glay

    @EpoxyAttribute
    @JvmField
    var userCount: Int = 0

    @EpoxyAttribute
    @JvmField
    var doorCount: Int = 0

    /**
     * Receives taps on either panel; when null, taps do nothing.
     */
    @EpoxyAttribute
    var listener: DashboardChartListener? = null

    override fun bind(holder: DashboardChartHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        if (lineColor == 0) {
            lineColor = context.resources.getColor(NetworkColorResources.bright_blue)
        }
        val chart = holder.layoutActivity.findViewById<LineChart>(ViewIds.chart)
        // configureChart switches the description off, so an enabled description marks a chart
        // view that has not been set up yet. A recycled chart that is already configured skips
        // straight to updateChart.
        if (chart.description.isEnabled) {
            configureChart(chart, context)
        }
        // Both panels contain views with the same ids, so each lookup is scoped to its own
        // container.
        val numUser = holder.layoutUser.findViewById<TextView>(ViewIds.tvNum)
        val numDoor = holder.layoutActivity.findViewById<TextView>(ViewIds.tvNum)
        numUser.text = userCount.toString()
        numDoor.text = doorCount.toString()
        val nameUser = holder.layoutUser.findViewById<TextView>(ViewIds.tvName)
        val nameDoor = holder.layoutActivity.findViewById<TextView>(ViewIds.tvName)
        nameUser.text = context.getString(StringResourceIds.network_dashboard_user_title)
        nameDoor.text = context.getString(StringResourceIds.network_dashboard_chart_title)
        // Runs after configureChart, so on first bind the empty chart installed there is either
        // refreshed with data or shown again.
        updateChart(chart, context)

        holder.layoutUser.setOnClickListener {
            listener?.onUserClick()
        }
        holder.layoutActivity.setOnClickListener {
            listener?.onActivityClick()
        }
    }

    /**
     * Returns now minus the span picked by periodIndex, in epoch millis; any other index leaves
     * the calendar untouched, so the result equals the current time.
     */
    private fun getPeriodStartMillis(periodIndex: Int): Long {
        val calendar = Calendar.getInstance()
        when (periodIndex) {
            0 -> calendar.add(Calendar.DAY_OF_YEAR, -1)
            1 -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
            2 -> calendar.add(Calendar.MONTH, -1)
            3 -> calendar.add(Calendar.MONTH, -3)
        }
        return calendar.timeInMillis
    }

    private fun getNowMillis(): Long {
        val now = Calendar.getInstance()
        return now.timeInMillis
    }

    /**
     * Turns off every interaction, axis line, grid, label and the legend, and zeroes the view-port
     * offsets so the line fills the view edge to edge, then installs the empty chart.
     */
    private fun configureChart(chart: LineChart, context: Context) {
        chart.setNoDataText("")
        chart.setLogEnabled(false)
        chart.isDragEnabled = false
        chart.isDoubleTapToZoomEnabled = false
        chart.setScaleEnabled(false)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.setBackgroundColor(Color.rgb(255, 255, 255))

        // no description text
        chart.description.isEnabled = false

        // disable touch
        chart.setTouchEnabled(false)

        // if disabled, scaling can be done on x- and y-axis separately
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

        val l = chart.legend
        l.isEnabled = false
        chart.invalidate()
        setupEmptyChart(chart, context)
    }

    /**
     * Shows a flat empty chart: y is fixed at 0..3 with four labels (0, 1, 2, 3) and x spans the
     * selected period in epoch millis cast to Float. The single empty data set it installs is the
     * one updateChart later reuses.
     */
    private fun setupEmptyChart(chart: LineChart, context: Context) {
        val leftAxis = chart.axisLeft
        leftAxis.axisMaximum = 3f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLabels(true)
        leftAxis.setLabelCount(4, true)
        leftAxis.valueFormatter = DefaultAxisValueFormatter(0)
        val xAxis = chart.xAxis
        xAxis.setLabelCount(6, true)
        xAxis.axisMaximum = getNowMillis().toFloat()
        xAxis.axisMinimum = getPeriodStartMillis(periodIndex).toFloat()

        val values = ArrayList<Entry>()

        // create a dataset and give it a type
        val set1 = LineDataSet(values, "DataSet 1")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)
        set1.setDrawCircles(false)
        set1.lineWidth = 1f
        set1.color = lineColor
        set1.fillDrawable = ContextCompat.getDrawable(context, fillResId)
        set1.fillAlpha = 50
        set1.setDrawHorizontalHighlightIndicator(false)
        // The fill reaches down to the left axis minimum, read when drawn, so it follows later
        // changes to the axis range.
        set1.fillFormatter = AxisMinFillFormatter(leftAxis)

        // create a data object with the data sets
        val data = LineData(set1 as ILineDataSet)
        set1.setDrawVerticalHighlightIndicator(false)
        set1.setDrawHorizontalHighlightIndicator(false)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        data.isHighlightEnabled = false
        // set data
        chart.data = data
        chart.invalidate()
    }

    /**
     * Plots logEntries against their index, rescales the y-axis, and either refreshes the existing
     * data set in place or builds a new one.
     */
    private fun updateChart(chart: LineChart, context: Context) {
        // Null or empty input shows the empty placeholder in place of any previous data.
        if (logEntries.isNullOrEmpty()) {
            setupEmptyChart(chart, context)
            return
        }
        val logEntries = this.logEntries!!
        val size: Int = logEntries.size
        val values = ArrayList<Entry>()
        // Largest doc_count seen; it starts at 0, so negative counts never lower the y range.
        var max = 0
        for (i in 0 until size) {
            val item = logEntries[i]
            // The source entry is attached to the point as its data payload.
            val entry = Entry(i.toFloat(), item.doc_count.toFloat(), item)
            max = Math.max(max, item.doc_count)
            values.add(entry)
        }

        val leftAxis = chart.axisLeft
        val xAxis = chart.xAxis
        // Rounds the top of the y-axis to a multiple of 3 that is at least 3: max 10 gives
        // ceil(40/9)=5, times 3 = 15; max 2 gives ceil(8/9)=1, so 3; max 0 gives 3.
        val axisMax = Math.max((Math.ceil(max * 4.0 / 9) * 3).toInt(), 3)
        leftAxis.axisMaximum = axisMax.toFloat()
        leftAxis.axisMinimum = 0f
        leftAxis.valueFormatter = DefaultAxisValueFormatter(0)
        // Drops the fixed period range set by setupEmptyChart so x auto-fits the indices 0 to
        // size-1.
        xAxis.resetAxisMinimum()
        xAxis.resetAxisMaximum()

        val data: LineData
        if (chart.data != null &&
            chart.data.dataSetCount > 0) {
            // Reuses the first data set, so its color, fill and formatter stay as they were when
            // it was created; only the values change, and later lineColor or fillResId values are
            // not applied here.
            val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            (chart.data as LineData).notifyDataChanged()
            // Both notifications are needed: LineData recomputes its bounds, then the chart
            // recomputes its axes from them before redrawing.
            chart.notifyDataSetChanged()
            chart.invalidate()
            return
        } else {
            val set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.setDrawCircles(false)
            set1.lineWidth = 1f
            set1.color = lineColor
            set1.fillDrawable = ContextCompat.getDrawable(context, fillResId)
            set1.fillAlpha = 50
            set1.setDrawHorizontalHighlightIndicator(false)
            // Same styling as setupEmptyChart, apart from which formatter class is attached.
            set1.fillFormatter = AxisMinFillFormatterSecond(leftAxis)


            // create a data object with the data sets
            data = LineData(set1 as ILineDataSet)
            set1.setDrawVerticalHighlightIndicator(false)
            set1.setDrawHorizontalHighlightIndicator(false)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            data.isHighlightEnabled = false
        }

        // set data
        chart.data = data
        // The redraw is queued on the view's message queue, so it runs after the current pass
        // instead of immediately.
        chart.post {
            chart.invalidate()
        }
    }

    /**
     * Callbacks for taps on the user panel and the activity panel, forwarded from bind.
     */
    interface DashboardChartListener {
        fun onUserClick()
        fun onActivityClick()
    }

    /**
     * Holds the two panel containers; the counts, titles and chart are looked up inside them
     * during bind.
     */
    class DashboardChartHolder : BaseEpoxyHolder() {
        val layoutUser by bind<ViewGroup>(ViewIds.layoutUser)
        val layoutActivity by bind<ViewGroup>(ViewIds.layoutActivity)
    }
}
