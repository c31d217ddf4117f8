/*
 * Renders a line chart of log counts with four category tabs showing counts and four period tabs,
 * as one Epoxy row. On bind it captures the application context and the chart, configures the
 * chart when initChart is set, refreshes the category tabs and wires clicks that report a
 * (category, period) pair to the listener. While showProgress is true the progress view is shown
 * and the chart data is left alone; otherwise the period tabs are wired and logEntries become
 * chart points. The selection callbacks clear every entry icon and put a marker icon on the chosen
 * entry. context and chart are lateinit and set in bind, so bind must run before any chart method
 * or chart callback.
 */
package com.ui.systemlog.ui.logs.chart

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.widget.LineChartInViewPager
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.systemlog.R
import app.core.log.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

abstract class LogsChartWithNumTabEpoxyModel :
    EpoxyModelWithHolder<LogsChartWithNumTabEpoxyModel.LogsChartHolder>(),
    OnChartValueSelectedListener {
    /**
     * When true, bind shows llPb and skips both the period-tab wiring and updateChartData.
     */
    @JvmField
    var showProgress: Boolean = true
    /**
     * Each entry becomes one chart point whose x is its list index and whose y is its doc_count;
     * null or empty leaves the chart as setupChart left it.
     */
    @JvmField
    var logEntries: List<LogEntryData>? = null
    @JvmField
    var userCount: Int = 0
    @JvmField
    var doorsCount: Int = 0
    @JvmField
    var wifiCount: Int = 0
    @JvmField
    var appCount: Int = 0
    /**
     * Selected category, 0 users, 1 doors, 2 wifi, 3 app; any other value selects no tab. It is
     * also sent as the category when a period tab is clicked.
     */
    @JvmField
    var tabIndex: Int = 0
    /**
     * Values outside 0..3 leave startMillis at the current time, so initChartAxes gets an x range
     * of zero width.
     */
    @JvmField
    var period: Int = 0 // 0:day, 1:week, 2:month, 3:quart
    /**
     * Application context set in bind; used for dp conversion, colors, drawables and the marker
     * view.
     */
    lateinit var context: Context
    lateinit var chart: LineChart
    private val logger = AnalyticsTracker.getInstance().getLogger("ui", "LogsChartWithNumTabModel")


    /**
     * When true, bind runs setupChart each time, which also resets the chart to empty data via
     * initChartAxes.
     */
    @JvmField
    var initChart = true
    @JvmField
    var listener: OnTabClickListener? = null

    /**
     * Returns the current time moved back by the period, e.g. period 1 gives the same moment one
     * week earlier.
     */
    private fun startMillis(period: Int): Long {
        val calendar = Calendar.getInstance()
        when (period) {
            0 -> {
                // Last day
                calendar.add(Calendar.DAY_OF_YEAR, -1)
            }
            1 -> {
                // Last week
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
            }
            2 -> {
                // Last month
                calendar.add(Calendar.MONTH, -1)
            }
            3 -> {
                // Last three months
                calendar.add(Calendar.MONTH, -3)
            }
        }
        return calendar.timeInMillis
    }

    private fun nowMillis(): Long {
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis
    }

    /**
     * Applies the fixed look and touch behaviour, attaches the marker and listeners, then ends
     * with initChartAxes so the chart starts with empty data on a time axis.
     */
    private fun setupChart(mChart: LineChart) {
        mChart.setNoDataText("")
        mChart.setLogEnabled(false)
        mChart.setDragEnabled(true)
        mChart.setDoubleTapToZoomEnabled(false)
        mChart.setScaleEnabled(false)
        // Left and right offsets are converted from dp, while top 40 and bottom 60 are passed as
        // raw pixels.
        mChart.setViewPortOffsets(
            AppUtils.dpToPixelsFloat(
                context,
                40f
            ), 40f, AppUtils.dpToPixelsFloat(context, 20f), 60f
        )
        mChart.setBackgroundColor(Color.rgb(255, 255, 255))
        mChart.description.isEnabled = false
        mChart.setTouchEnabled(true)
        mChart.setPinchZoom(false)
        mChart.setDrawGridBackground(false)
        // The distance is 200dp in pixels minus 100, passed once more through
        // AppUtils.dimenToPixels.
        mChart.setMaxHighlightDistance(
            AppUtils.dimenToPixels(
                context,
                AppUtils.dpToPixels(context, 200f) - 100
            ).toFloat()
        )
        val xAxis = mChart.xAxis
        xAxis.axisMinimum = 0f
        xAxis.textColor = ContextCompat.getColor(context, R.color.light_grey_blue)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.WHITE
        xAxis.setAvoidFirstLastClipping(true)
        val leftAxis = mChart.axisLeft
        leftAxis.setLabelCount(4, true)
        leftAxis.textColor = ContextCompat.getColor(context, R.color.light_grey_blue)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLinesBehindData(true)

        leftAxis.gridColor = Color.parseColor("#a4a7b5")
        leftAxis.zeroLineColor = Color.parseColor("#a4a7b5")
        leftAxis.axisLineColor = Color.WHITE
        leftAxis.xOffset = 10f
        mChart.axisRight.isEnabled = false
        mChart.legend.isEnabled = false
        mChart.invalidate()
        val mv = MyMarkerView(
            context,
            R.layout.chart_marker_view
        )
        // Set the marker to the chart
        mv.chartView = mChart
        // The marker keeps a reference to the chart so it can place itself within the chart's
        // bounds.
        mChart.marker = mv
        // Selection events come back to onValueSelected and onNothingSelected, which swap the
        // entry icons.
        mChart.setOnChartValueSelectedListener(this)
        mChart.onChartGestureListener = HighlightClearGestureListener(mChart)
        initChartAxes()
    }

    /**
     * The lambdas read period when clicked, so they report the period of the latest bind on this
     * model.
     */
    private fun bindTabClicks(holder: LogsChartHolder) {
        holder.tvUsersNum.setOnClickListener {
            listener?.onTabClick(0, period)
        }
        holder.tvDoorsNum.setOnClickListener {
            listener?.onTabClick(1, period)
        }
        holder.tvWifiNum.setOnClickListener {
            listener?.onTabClick(2, period)
        }
        holder.tvAppNum.setOnClickListener {
            listener?.onTabClick(3, period)
        }
    }

    /**
     * For each category the number text gets its count, the label and number get the selected
     * state, and the indicator view is shown only under the selected tab.
     */
    private fun updateTabs(holder: LogsChartHolder) {
        val tv = holder.tvUsersNum
        val label = holder.tvUsers
        val tabSelected = 0 == tabIndex
        tv.setText(userCount.toString())
        label.isSelected = tabSelected
        tv.isSelected = tabSelected
        holder.selectorUserView.visibility = if (tabSelected) View.VISIBLE else View.GONE
        val tv1 = holder.tvDoorsNum
        val label1 = holder.tvDoors
        val tabSelected1 = 1 == tabIndex
        tv1.text = doorsCount.toString()
        label1.isSelected = tabSelected1
        tv1.isSelected = tabSelected1
        holder.selectorDoorsView.visibility = if (tabSelected1) View.VISIBLE else View.GONE
        val tv2 = holder.tvWifiNum
        val label2 = holder.tvWifi
        val tabSelected2 = 2 == tabIndex
        tv2.text = wifiCount.toString()
        label2.isSelected = tabSelected2
        tv2.isSelected = tabSelected2
        holder.selectorWifiView.visibility = if (tabSelected2) View.VISIBLE else View.GONE
        val tv3 = holder.tvAppNum
        val label3 = holder.tvApp
        val tabSelected3 = 3 == tabIndex
        tv3.text = appCount.toString()
        label3.isSelected = tabSelected3
        tv3.isSelected = tabSelected3
        holder.selectorAppView.visibility = if (tabSelected3) View.VISIBLE else View.GONE
    }

    /**
     * Sets a placeholder y range 0..3 with four labels, which gives ticks 0, 1, 2, 3 with no
     * decimals, and an x range from startMillis(period) to now in epoch milliseconds. The LineData
     * has no data sets, so updateChartData later builds a new set instead of reusing one.
     */
    private fun initChartAxes() {
        val leftAxis = chart.axisLeft
        leftAxis.axisMaximum = 3f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawLabels(true)
        leftAxis.setLabelCount(4, true)
        leftAxis.valueFormatter = DefaultAxisValueFormatter(0)
        val dataSets: List<ILineDataSet> = ArrayList()
        val data = LineData(dataSets)

        val xAxis = chart.xAxis
        xAxis.isEnabled = true
        xAxis.setDrawLabels(true)
        xAxis.setLabelCount(6, true)
        val xMax = nowMillis()
        val xMin = startMillis(period)
        xAxis.axisMaximum = xMax.toFloat()
        xAxis.axisMinimum = xMin.toFloat()


        xAxis.valueFormatter = DateRangeAxisFormatter(period)

        chart.data = data
        chart.invalidate()

    }

    /**
     * Builds one point per entry, scales the y axis to the largest count, switches the x axis from
     * the time range to the index range and either reuses the first data set or creates a styled
     * one.
     */
    private fun updateChartData() {
        val logEntries = logEntries
        if (logEntries != null && logEntries.isNotEmpty()) {
            val size = logEntries.size
            val values = ArrayList<Entry>()
            // The Y maximum is about 4/3 of the largest count, rounded up to a multiple of 3
            var result = 0
            for (i in 0 until size) {
                val item = logEntries[i]

                val xValue = i.toFloat()
                val yValue = item.doc_count.toFloat()
                // create a data object with additional data
                val entry = Entry(xValue, yValue, item)
                if (item.doc_count > result) {
                    result = item.doc_count
                }
                values.add(entry)
            }
            val leftAxis = chart.axisLeft
            val xAxis = chart.xAxis
            // Worked example: largest count 10 gives ceil(40/9) = 5, times 3 is 15; a largest
            // count of 0 gives 0, which the next line raises to 3.
            result = (ceil(result * 4.0 / 9) * 3).toInt()

            leftAxis.axisMaximum = Math.max(result, 3).toFloat()
            leftAxis.axisMinimum = 0f
            leftAxis.valueFormatter = DefaultAxisValueFormatter(0)

            // Dropping the fixed time range from initChartAxes lets the axis fit the point indexes
            // 0 to size-1.
            xAxis.resetAxisMinimum()
            xAxis.resetAxisMaximum()

            xAxis.isGranularityEnabled = true
            val formatter = LogAxisValueFormatter(context, period, logEntries)
            formatter.setShowDate(true)
            chart.xAxis.valueFormatter = formatter

            // When a data set exists only its values are swapped and the chart refreshed; the
            // early return skips the styling below, so the existing set keeps the style it was
            // created with.
            val set1: LineDataSet? = if (chart.data != null && chart.data.getDataSetCount() > 0) {
                val ds = (chart.data).getDataSetByIndex(0) as LineDataSet
                ds.values = values
                (chart.data).notifyDataChanged()
                chart.notifyDataSetChanged()
                chart.invalidate()
                return
            } else {
                LineDataSet(values, "DataSet 1")
            }
            // This point is reached only with a newly created set, so every style below is applied
            // once per new set.
            set1!!.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.setDrawCircles(false)
            set1.lineWidth = 1f
            set1.highLightColor = Color.parseColor("#88bcff")
            set1.color = Color.parseColor("#006fff")
            set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.chart_fade_blue)
            set1.fillAlpha = 50
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.fillFormatter = AxisMinimumFillFormatter(leftAxis)


            val dataSets1 = arrayOf<ILineDataSet>(set1)
            val data = LineData(*dataSets1)
            set1.setDrawVerticalHighlightIndicator(true)
            set1.setDrawHorizontalHighlightIndicator(false)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
            data.isHighlightEnabled = true

            // set data
            chart.data = data
            // The redraw is posted so it runs on a later pass of the main thread's message queue.
            chart.post { chart.invalidate() }
        }
    }


    /**
     * context and chart are assigned before setupChart because setupChart reads context and
     * initChartAxes reads chart.
     */
    override fun bind(holder: LogsChartHolder) {
        super.bind(holder)
        logger.debug("bind")
        context = holder.itemView.context.applicationContext
        chart = holder.chartView
        // When initChart is true, setupChart runs next and turns logging off again.
        chart.setLogEnabled(true)
        if (initChart) {
            setupChart(holder.chartView)
        }
        updateTabs(holder)
        bindTabClicks(holder)
        if (showProgress) {
            holder.llPb.visibility = View.VISIBLE
        } else {
            holder.llPb.visibility = View.GONE
            // Period tabs keep the current category and send their own period index 0..3.
            holder.tabDay.setOnClickListener {
                listener?.onTabClick(tabIndex, 0)
            }
            holder.tabWeek.setOnClickListener {
                listener?.onTabClick(tabIndex, 1)
            }
            holder.tabMonth.setOnClickListener {
                listener?.onTabClick(tabIndex, 2)
            }
            holder.tab3Month.setOnClickListener {
                listener?.onTabClick(tabIndex, 3)
            }
            updateChartData()
        }
    }

    override fun unbind(holder: LogsChartHolder) {
        super.unbind(holder)
    }

    /**
     * Removes the icon from every entry of every data set so no point stays marked.
     */
    override fun onNothingSelected() {
        val data = chart.data as LineData
        val dataSets = data.dataSets
        for (dataSetIndex in dataSets.indices) {
            val lineDataSet = dataSets[dataSetIndex] as LineDataSet
            for (i in lineDataSet.values.indices) {
                val entry = lineDataSet.values[i]
                entry.icon = null
            }
        }
        chart.invalidate()
    }

    /**
     * All icons are cleared first, so at most one entry, the selected one, shows the selected
     * icon.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val data = chart.data as LineData
        val dataSets = data.dataSets
        for (dataSetIndex in dataSets.indices) {
            val lineDataSet = dataSets[dataSetIndex] as LineDataSet
            for (i in lineDataSet.values.indices) {
                val entry = lineDataSet.values[i]
                entry.icon = null
            }
        }
        e?.icon = ContextCompat.getDrawable(context, R.drawable.ic_chart_selected)
        chart.invalidate()

        if (e?.data is LogEntryData) {
            val myFmt = SimpleDateFormat(
                "MM/dd/yyyy, HH:mm",
                Locale.US
            )
        }
    }

    /**
     * Each property is a view from the item layout, looked up by its id.
     */
    class LogsChartHolder : BaseEpoxyHolder() {
        val chartView by bind<LineChartInViewPager>(R.id.chart)
        val tabDay by bind<RadioButton>(R.id.tabDay)
        val tabWeek by bind<RadioButton>(R.id.tabWeek)
        val tabMonth by bind<RadioButton>(R.id.tabMonth)
        val tab3Month by bind<RadioButton>(R.id.tab3Month)
        val tabBar by bind<RadioGroup>(R.id.tabBar)
        val tvDate by bind<TextView>(R.id.tvDate)
        val llPb by bind<View>(R.id.llPb)
        val tvUsersNum by bind<TextView>(R.id.tvUsersNum)
        val tvDoorsNum by bind<TextView>(R.id.tvDoorsNum)
        val tvWifiNum by bind<TextView>(R.id.tvWifiNum)
        val tvAppNum by bind<TextView>(R.id.tvAppNum)
        val tvUsers by bind<TextView>(R.id.tvUsers)
        val tvDoors by bind<TextView>(R.id.tvDoors)
        val tvWifi by bind<TextView>(R.id.tvWifi)
        val tvApp by bind<TextView>(R.id.tvApp)
        val selectorUserView by bind<View>(R.id.selectorUserView)
        val selectorDoorsView by bind<View>(R.id.selectorDoorsView)
        val selectorWifiView by bind<View>(R.id.selectorWifiView)
        val selectorAppView by bind<View>(R.id.selectorAppView)
    }

    /**
     * Tab Click related.
     */
    interface OnTabClickListener {
        /**
         * category is 0..3 in the order users, doors, wifi, app; period is 0..3 in the order day,
         * week, month, three months.
         */
        fun onTabClick(category: Int, period: Int)
    }
}
