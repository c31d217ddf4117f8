/*
 * Renders a list of log entries as a filled line chart inside an Epoxy list item, using
 * MPAndroidChart. bind() stores the holder's chart and application context in shared fields, runs
 * setupChart() when configureChart is set, and then either shows the loading view or calls
 * updateChartData(). setupChart() ends by calling setupAxesAndData(), which installs an empty data
 * object and a time-based x range. updateChartData() then replaces that with one entry per log,
 * indexed by position. The selection callbacks and the gesture listener keep at most one entry
 * marked with an icon while the user is touching the chart.
 */
package com.ui.systemlog.ui.logs.chart

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ui.systemlog.ColorRes
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.widget.LineChartInViewPager
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder
import app.core.log.AnalyticsTracker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@EpoxyModelClass(layout = LayoutIds.epoxy_line_chart)
abstract class LogsChartModel : EpoxyModelWithHolder<LogsChartModel.ChartHolder>(),
    OnChartValueSelectedListener {

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "LogsChartModel")
    }

    /**
     * Entries to plot, in display order; null or empty leaves the chart as setupAxesAndData() left
     * it.
     */
    @EpoxyAttribute
    @JvmField
    var logs: List<LogEntryData>? = null

    /**
     * Range selector read by getRangeStartMillis() and handed to both axis formatters: 0 is one
     * day, 1 one week, 2 one month, 3 three months.
     */
    @EpoxyAttribute
    @JvmField
    var period = 0

    @EpoxyAttribute
    @JvmField
    var listener: ActionListener? = null

    /**
     * When true, bind() only shows the progress view and never plots or wires the "more" click.
     */
    @EpoxyAttribute
    @JvmField
    var showLoading = true

    /**
     * When false, bind() skips all chart styling and relies on whatever configuration the recycled
     * chart view already has.
     */
    @EpoxyAttribute
    @JvmField
    var configureChart = true

    @EpoxyAttribute
    @JvmField
    var markerEnabled: Boolean = true

    /**
     * Both lateinit fields are assigned only in bind(), so any chart callback that reaches this
     * model before bind() would throw.
     */
    lateinit var chart: LineChart
    lateinit var context: Context

    /**
     * Shifts the current time back by the chosen period; for example, period 2 gives the same
     * moment one month ago. A period outside 0..3 matches no branch, so the result equals the
     * current time and the x range collapses to a single instant.
     */
    private fun getRangeStartMillis(period: Int): Long {
        val instance: Calendar = Calendar.getInstance()
        when (period) {
            0 -> instance.add(Calendar.DAY_OF_YEAR, -1)
            1 -> instance.add(Calendar.WEEK_OF_YEAR, -1)
            2 -> instance.add(Calendar.MONTH, -1)
            3 -> instance.add(Calendar.MONTH, -3)
        }
        return instance.timeInMillis
    }

    private fun getNowMillis(): Long {
        val instance: Calendar = Calendar.getInstance()
        return instance.timeInMillis
    }

    /**
     * Applies look and touch behaviour once per bind; dragging stays on while every zoom gesture
     * is off.
     */
    private fun setupChart(chart: LineChart) {
        chart.run {
            setNoDataText("")

            isLogEnabled = false

            isDragEnabled = true
            isDoubleTapToZoomEnabled = false
            setScaleEnabled(false)

            // setViewPortOffsets takes left, top, right, bottom, so the 40dp value becomes the
            // left offset, 40px the top, 20dp the right and 60px the bottom, whatever the local
            // names say.
            val topMargin: Float = AppUtils.dpToPixelsFloat(this@LogsChartModel.context, 40f)
            val rightMargin = 40f
            val bottomMargin = AppUtils.dpToPixelsFloat(this@LogsChartModel.context, 20f)
            val labelTopMargin = 60f
            setViewPortOffsets(topMargin, rightMargin, bottomMargin, labelTopMargin)

            // set an alternative background color
            setBackgroundColor(Color.rgb(255, 255, 255))

            description.isEnabled = false

            // enable touch gestures
            setTouchEnabled(true)

            setPinchZoom(false)

            setDrawGridBackground(false)

            var maxHighlightDistance: Int =
                ((AppUtils.dpToPixels(this@LogsChartModel.context, 200f) - 100).toFloat())
                    .toInt()
            setMaxHighlightDistance(AppUtils.dimenToPixels(this@LogsChartModel.context, maxHighlightDistance).toFloat())

            xAxis.run {
                axisMinimum = 0f

                textColor = ContextCompat.getColor(this@LogsChartModel.context, ColorRes.light_grey_blue)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                axisLineColor = Color.WHITE
                setAvoidFirstLastClipping(true)
            }

            axisLeft.run {
                setLabelCount(4, true)
                textColor = ContextCompat.getColor(this@LogsChartModel.context, ColorRes.light_grey_blue)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

                setDrawGridLines(true)
                setDrawAxisLine(false)

                setDrawGridLinesBehindData(true)
                gridColor = Color.parseColor("#a4a7b5")
                zeroLineColor = Color.parseColor("#a4a7b5")
                axisLineColor = Color.WHITE

                xOffset = 10f
            }

            axisRight.run {
                isEnabled = false
            }

            // do not show legend
            legend.run {
                isEnabled = false
            }

            invalidate()

            // create a custom MarkerView
            val mv = MyMarkerView(
                this@LogsChartModel.context,
                LayoutIds.chart_marker_view
            )

            // set the marker to the chart
            mv.setChartView(this)
            marker = mv

            // add custom listeners for the chart
            setOnChartValueSelectedListener(this@LogsChartModel)

            // The gesture listener clears the highlight when a drag ends, so the marker and
            // selection icon do not persist.
            onChartGestureListener = ChartGestureListener(this)
        }
        // Runs after styling so the axis ranges and empty data set here are what updateChartData()
        // later replaces.
        setupAxesAndData()
    }

    /**
     * Used when creating a new chart view. Sets up empty data, x & y values axes selectors and formatters
     */
    private fun setupAxesAndData() {
        val yAxis: AxisBase = chart.getAxisLeft()
        // With four labels forced and a range of 0 to 3, the placeholder y axis shows the
        // whole-number steps 0, 1, 2, 3.
        yAxis.setAxisMaximum(3 * 1f)
        yAxis.setAxisMinimum(0f)
        yAxis.setDrawLabels(true)
        yAxis.setLabelCount(4, true)
        yAxis.valueFormatter = DefaultAxisValueFormatter(0)
        val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
        val data: LineData = LineData(dataSets)
        val xAxis: AxisBase = chart.xAxis
        xAxis.isEnabled = true
        xAxis.setDrawLabels(true)
        xAxis.setLabelCount(6, true)
        // The placeholder x axis spans epoch milliseconds from the period start to now, unlike the
        // index-based x values used once data arrives.
        xAxis.setAxisMaximum(getNowMillis().toFloat())
        xAxis.axisMinimum = getRangeStartMillis(period).toFloat()
        xAxis.valueFormatter = DateRangeAxisFormatter(period)
        chart.setData(data)
        chart.invalidate()
    }

    /**
     * Builds one entry per log with x equal to its list index and y equal to its doc_count,
     * keeping the log itself as entry data for the marker and selection.
     */
    private fun updateChartData() {
        val logEntryDataList = logs
        if (logEntryDataList.isNullOrEmpty()) return
        val size = logEntryDataList.size
        val values: ArrayList<Entry> = ArrayList<Entry>()
        var maxY = 0
        for (i in 0 until size) {
            val logEntryData = logEntryDataList[i]
            val entry: Entry =
                Entry(i * (1f), logEntryData.doc_count.toFloat(), logEntryData)
            maxY = Math.max(maxY, logEntryData.doc_count)
            values.add(entry)
        }
        val leftAxis: YAxis = chart.getAxisLeft()
        val xAxis: AxisBase = chart.getXAxis()
        // Rounds the peak up to a multiple of 3 that is about 4/3 of it, with 3 as the floor, so
        // the four forced labels fall on whole numbers with headroom above the line. For example,
        // a peak of 10 gives ceil(40/9) = 5, so 15; a peak of 9 gives 12; a peak of 0 gives 3.
        maxY = Math.max(
            ((Math.ceil((maxY * 4.0 / 9)) * 3)).toInt(),
            3
        )
        leftAxis.axisMaximum = maxY * 1f
        leftAxis.axisMinimum = 0f
        leftAxis.valueFormatter = DefaultAxisValueFormatter(0)
        // Drops the millisecond bounds from setupAxesAndData() so the x axis fits the 0..size-1
        // indices, and LogAxisValueFormatter turns each index back into a label.
        xAxis.resetAxisMinimum()
        xAxis.resetAxisMaximum()
        xAxis.isGranularityEnabled = true
        xAxis.valueFormatter = LogAxisValueFormatter(context, period, logEntryDataList)
        // Reuses the first data set when one exists, keeping its styling and swapping only its
        // values. The cast assumes that set is a LineDataSet. After setupAxesAndData() the data
        // holds no sets, so a configured chart always takes the else branch.
        if (chart.getData() != null && chart.getData().dataSetCount > 0) {
            val set: LineDataSet =
                chart.getData().getDataSetByIndex(0) as LineDataSet
            set.setValues(values)

            chart.getData().notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
            return
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, "DataSet 1")

            set1.run {
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.2f
                setDrawFilled(true)
                setDrawCircles(false)
                lineWidth = 1.0f
                highLightColor = Color.parseColor("#88bcff")
                color = Color.parseColor("#006fff")
                fillDrawable = ContextCompat.getDrawable(context, DrawableRes.chart_fade_blue)
                fillAlpha = 50
                setDrawHorizontalHighlightIndicator(false)
                // Makes the fill reach down to the left axis minimum, which is 0 here, rather than
                // to wherever the library would place it.
                fillFormatter = LineFillFormatter(leftAxis)
            }

            val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets

            // create a data object with the datasets
            val data = LineData(dataSets)
            set1.setDrawVerticalHighlightIndicator(true)
            set1.setDrawHorizontalHighlightIndicator(false)

            data.run {
                // set text properties
                setValueTextSize(9f)
                setDrawValues(false)
                isHighlightEnabled = true
            }
            chart.data = data

            // Queues the redraw on the view's message queue instead of drawing at once, so it runs
            // after the current bind call returns.
            chart.post(object : Runnable {

                override fun run() {
                    chart.invalidate()
                }
            })
        }

    }

    /**
     * Order matters: context and chart must be assigned before setupChart() and updateChartData(),
     * because both read the fields.
     */
    override fun bind(holder: ChartHolder) {
        super.bind(holder)
        // The application context outlives the item view, so the fields do not hold on to an
        // activity context.
        this.context = holder.itemView.context.applicationContext

        this.chart = holder.chartView
        // setupChart() turns logging back off when configureChart is true, so this setting only
        // survives when configuration is skipped.
        this.chart.isLogEnabled = true

        if (configureChart) {
            setupChart(holder.chartView)
        }

        if (showLoading) {
            holder.llPb.visibility = View.VISIBLE
        } else {
            holder.llPb.visibility = View.GONE
            holder.tvmore.setOnClickListener {
                listener?.onAction()
            }
            updateChartData()
        }

    }

    override fun unbind(holder: ChartHolder) {
        super.unbind(holder)
    }

    /**
     * Only the end of a gesture is handled; every other callback is deliberately empty.
     */
    class ChartGestureListener(private val chart: LineChart) :
        OnChartGestureListener {

        override fun onChartGestureStart(
            me: MotionEvent,
            lastPerformedGesture: ChartTouchListener.ChartGesture
        ) {
        }

        override fun onChartGestureEnd(
            me: MotionEvent,
            lastPerformedGesture: ChartTouchListener.ChartGesture
        ) {
            // Passing null with callListener true makes the library call onNothingSelected(),
            // which removes the selection icons.
            chart.highlightValue(null, true)
        }

        override fun onChartLongPressed(me: MotionEvent) {}
        override fun onChartDoubleTapped(me: MotionEvent) {}
        override fun onChartSingleTapped(me: MotionEvent) {}
        override fun onChartFling(
            me1: MotionEvent,
            me2: MotionEvent, velocityX: Float, velocityY: Float
        ) {
        }

        override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
        override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
    }

    /**
     * Fill boundary tied to the y axis, so the area under the curve always closes at the axis
     * minimum.
     */
    class LineFillFormatter(
        private val axisLeft: YAxis
    ) : IFillFormatter {

        override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
            return axisLeft.axisMinimum
        }
    }

    class ChartHolder : BaseEpoxyHolder() {
        val chartView: LineChartInViewPager by bind(ViewIds.chart)
        val llPb: View by bind(ViewIds.llPb)
        val tvmore: TextView by bind(ViewIds.tvMore)
    }

    /**
     * Clears the selection icon from every entry in every set, casting each set to LineDataSet.
     */
    override fun onNothingSelected() {
        val data: LineData = chart.getData()
        for (set in data.dataSets) {
            for (e in (set as LineDataSet).getValues()) {
                e.setIcon(null)
            }
        }
        chart.invalidate()
    }

    /**
     * Clears all icons first and then marks only the selected entry, so at most one entry carries
     * the icon at a time.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val data: LineData = chart.getData()
        for (set in data.dataSets) {
            for (eItem in (set as LineDataSet).getValues()) {
                eItem.setIcon(null)
            }
        }

        if (e != null) {
            e.setIcon(ContextCompat.getDrawable(context, DrawableRes.ic_chart_selected))

        }
        chart.invalidate()

        val log = e?.data
        if (log is LogEntryData) {
            val simpleDateFormat: DateFormat =
                SimpleDateFormat("MM/dd/yyyy, HH:mm", Locale.US)

        }
    }

    /**
     * Invoked when the "more" view is tapped; the tap is only wired when showLoading is false.
     */
    interface ActionListener {
        fun onAction()
    }
}
