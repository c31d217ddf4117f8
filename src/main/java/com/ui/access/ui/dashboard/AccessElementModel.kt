/*
 * An Epoxy model that binds one dashboard tile: an element count, a status dot, optional shortcut
 * frames for doors, cards, policies, visitors and faces, and a line chart of log counts. The host
 * fills the public fields and listener lambdas, and bind copies them onto the holder's views. On
 * each bind, setupChart runs first when forceRedraw is true or the chart's description is still
 * enabled; it styles the chart and installs an empty data set over a time range. updateChartData
 * then swaps in one point per log entry and rescales the axes.
 */
package com.ui.access.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.access.AccessDrawableIds
import com.ui.access.AccessIds
import com.ui.access.StringResourceIds
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.max

abstract  class AccessElementModel  : EpoxyModelWithHolder<AccessElementModel.AccessElementHolder>() {

    /**
     * When null, bind leaves tvElementCount's text as it was.
     */
    var elementModel: DashboardNumbers? = null
    var showPoint: Boolean = false
    var showCard: Boolean = false
    var showPolicy: Boolean = false
    var showVisitor: Boolean = false
    /**
     * Renames only the JVM setter, so Java callers must use setShowFace2 while Kotlin still
     * assigns showFace.
     */
    @set:JvmName("setShowFace2")
    var showFace: Boolean = false
    var showDoor: Boolean = false
    var doorNumber: Int = 0
    /**
     * Each entry becomes one chart point, with x set to its list index and y set to its doc_count.
     */
    var logs: List<LogEntryData>? = null
    /**
     * Chooses the x-axis start used by setupChartAxes, following the mapping above
     * getStartTimeMillis; any other value leaves the start at the current time.
     */
    var timeRange: Int = 0

    /**
     * The click lambdas in bind read these only when a view is tapped, so an unassigned one throws
     * UninitializedPropertyAccessException at click time, not at bind time.
     */
    lateinit var deviceClickListener: () -> Unit
    lateinit var doorClickListener: () -> Unit
    lateinit var nfcClickListener: () -> Unit
    lateinit var policyClickListener: () -> Unit
    lateinit var visitorClickListener: () -> Unit
    lateinit var faceClickListener: () -> Unit
    lateinit var doorLogClickListener: () -> Unit

    /**
     * While true, every bind restyles the chart; when false, setupChart runs only on a chart whose
     * description is still enabled.
     */
    var forceRedraw = true

    class AccessElementHolder : BaseEpoxyHolder() {

        val tvElementCount: TextView by bind(AccessIds.tvElementCount)
        val tvElementStatus: TextView by bind(AccessIds.tvElementStatus)
        val ivElement: ImageView by bind(AccessIds.ivElement)
        val flDoor: FrameLayout by bind(AccessIds.flDoor)
        val flCard: FrameLayout by bind(AccessIds.flCard)
        val flPolicy: FrameLayout by bind(AccessIds.flPolicy)
        val flVisitor: FrameLayout by bind(AccessIds.flVisitor)
        val flFace: FrameLayout by bind(AccessIds.flFace)
        val point: View by bind(AccessIds.point)
        val layoutActivity: ViewGroup by bind(AccessIds.layoutActivity)

    }

    // 0: one day back, 1: one week back, 2: one month back, 3: three months back
    private fun getStartTimeMillis(range: Int): Long {
        // Calendar.add clamps the day of month, so one month back from March 31 gives the last day
        // of February.
        val current = Calendar.getInstance();
        when (range) {
            0 ->  current.add(Calendar.DAY_OF_YEAR, -1);
            1 -> current.add(Calendar.WEEK_OF_YEAR, -1);
            2 -> current.add(Calendar.MONTH, -1);
            3 -> current.add(Calendar.MONTH, -3);
        }
        return current.getTimeInMillis();
    }

    private fun getCurrentTimeMillis(): Long {
        val current = Calendar.getInstance();
        return current.getTimeInMillis();
    }

    /**
     * Besides disabling gestures, axes and the legend, this turns the description off, and bind
     * treats that as the mark of an already set-up chart.
     */
    private fun setupChart(chart: LineChart, context: Context) {
        chart.setNoDataText("")
        chart.isLogEnabled = false

        chart.isDragEnabled = false
        chart.setDoubleTapToZoomEnabled(false)
        chart.setScaleEnabled(false)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)


        chart.setBackgroundColor(Color.rgb(255, 255, 255))

        // no description text
        chart.description.isEnabled = false

        // disable touch gestures
        chart.setTouchEnabled(false)

        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        var x: XAxis
        x = chart.getXAxis()
        x.isEnabled = false
        x.setDrawAxisLine(false)
        x.setDrawGridLines(false)
        x.setDrawLabels(false)

        var y: YAxis
        y = chart.getAxisLeft()
        y.isEnabled = false
        y.setDrawAxisLine(false)
        y.setDrawGridLines(false)
        y.setDrawLabels(false)

        y = chart.getAxisRight()
        y.isEnabled = false

        val legend = chart.getLegend()

        legend.isEnabled = false


        chart.invalidate()

        setupChartAxes(chart, context)
    }

    /**
     * Installs an empty data set, so nothing is plotted until updateChartData supplies points; the
     * forced count of 4 left-axis labels set here carries over to later rescaling.
     */
    private fun setupChartAxes(chart: LineChart, context: Context) {
        val axisLeft = chart.getAxisLeft()
        // The range 0..3 with 4 forced labels puts the ticks on the whole numbers 0, 1, 2 and 3,
        // and formatter digits of 0 print them without decimals.
        axisLeft.axisMaximum = 3f;
        axisLeft.axisMinimum = 0f;
        axisLeft.setDrawLabels(true);
        axisLeft.setLabelCount(4, true);
        axisLeft.valueFormatter = DefaultAxisValueFormatter(0)


        val xAxis = chart.getXAxis()
        xAxis.setLabelCount(6, true);

        val maxTime = getCurrentTimeMillis();
        // The x bounds are epoch milliseconds as floats; updateChartData resets them once there is
        // log data.
        xAxis.axisMaximum = maxTime.toFloat()
        val minTime = getStartTimeMillis(this.timeRange);
        xAxis.axisMinimum = minTime.toFloat()


        val values = ArrayList<Entry>()

        // create a dataset and give it a type
        val set1 = LineDataSet(values, "DataSet 1")

        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)
        set1.setDrawCircles(false)
        set1.lineWidth = 1f
        set1.highLightColor = Color.parseColor("#88bcff");
        set1.color = Color.parseColor("#006fff");
        set1.setFillDrawable(ContextCompat.getDrawable(context, AccessDrawableIds.systemlog_chart_fade_blue));
        set1.fillAlpha = 50

        set1.setDrawHorizontalHighlightIndicator(false)

        // The fill runs down to the left axis minimum, so the shaded area reaches the bottom of
        // the chart.
        set1.fillFormatter = object : IFillFormatter {
            override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
                return axisLeft.axisMinimum
            }
        }

        // create a data object with the data sets
        val data = LineData(set1)

        set1.setDrawVerticalHighlightIndicator(false)
        set1.setDrawHorizontalHighlightIndicator(false)
        data.setValueTextSize(9f)

        data.setDrawValues(false)
        data.setHighlightEnabled(false)

        // set data
        chart.setData(data)
        chart.invalidate()
    }

    private fun updateChartData(chart: LineChart, context: Context) {

        // With null or empty logs, the chart keeps whatever data set and axis bounds it already
        // had.
        val size = this.logs?.size?:0
        if(size == 0)
            return;

        val values = ArrayList<Entry>()

        var maxValue: Int = 0

        for (i in 0 until size) {
            val data = this.logs!![i]

            // The log entry itself is attached as the point's data object.
            val entry = Entry(i.toFloat(), data.doc_count.toFloat(), data)
            maxValue = max(maxValue, data.doc_count)

            values.add(entry)
        }

        val axisLeft = chart.getAxisLeft()

        val xAxis = chart.getXAxis()

        // This gives a multiple of 3 with headroom above the peak, so the 4 forced labels stay
        // whole numbers. For example, a peak of 10 gives ceil(4.44)*3 = 15, with labels 0, 5, 10
        // and 15. A peak of 0 gives 0, and the next line raises it to 3.
        var maxY = (ceil(maxValue *4.0/9)*3).toInt();
        maxY = max(maxY, 3)

        axisLeft.axisMaximum = maxY.toFloat();
        axisLeft.axisMinimum = 0f;

        axisLeft.valueFormatter = DefaultAxisValueFormatter(0)

        // The x values are list indexes, so the millisecond bounds from setupChartAxes must be
        // dropped to let the axis fit 0..size-1.
        xAxis.resetAxisMinimum()
        xAxis.resetAxisMaximum()

        // setupChart always installs a data set, so this branch is the usual path; it replaces the
        // points in place and notifies both the data and the chart.
        if (chart.data != null &&
            chart.data.dataSetCount > 0) {

            val set1 = chart.data.getDataSetByIndex(0) as ILineDataSet
            (set1 as LineDataSet).values = values
            chart.data!!.notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {

            // create a dataset and give it a type
            val set1 = LineDataSet(values, "DataSet 1")

            set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.setDrawCircles(false)
            set1.lineWidth = 1f
            set1.highLightColor = Color.parseColor("#88bcff");
            set1.color = Color.parseColor("#006fff");
            set1.setFillDrawable(ContextCompat.getDrawable(context, AccessDrawableIds.systemlog_chart_fade_blue));
            set1.fillAlpha = 50

            set1.setDrawHorizontalHighlightIndicator(false)

            set1.fillFormatter = object : IFillFormatter {
                override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
                    return axisLeft.axisMinimum
                }
            }

            // create a data object with the data sets
            val data = LineData(set1)

            set1.setDrawVerticalHighlightIndicator(false)
            set1.setDrawHorizontalHighlightIndicator(false)
            data.setValueTextSize(9f)

            data.setDrawValues(false)
            data.setHighlightEnabled(false)

            // set data
            chart.setData(data)


            // Posts the redraw to the view's message queue instead of invalidating right away.
            chart.post(object: Runnable{
                override fun run() {
                    chart.invalidate()
                }
            })


        }
    }


    override fun bind(holder: AccessElementHolder) {
        super.bind(holder)
        // Any holder view would do; the context is used for resources and the fill drawable.
        val context: Context = holder.tvElementStatus.context

        elementModel?.let {
            holder.tvElementCount.text = it.count().toString()
        }

        // GONE hides the dot and also removes its space from the layout.
        if (showPoint) {
            holder.point.visibility = View.VISIBLE
        } else {
            holder.point.visibility = View.GONE
        }

        // Each lambda reads the listener field when clicked, so reassigning a listener on this
        // model takes effect without rebinding.
        holder.ivElement.setOnClickListener { deviceClickListener() }

        holder.flDoor.setOnClickListener { doorClickListener() }

        holder.flCard.setOnClickListener { nfcClickListener() }

        holder.flPolicy.setOnClickListener { policyClickListener() }

        holder.flVisitor.setOnClickListener { visitorClickListener() }

        holder.flFace.setOnClickListener { faceClickListener() }

        holder.layoutActivity.setOnClickListener { doorLogClickListener() }

        holder.flCard.visibility = if(showCard) View.VISIBLE else View.GONE
        holder.flDoor.visibility = if(showDoor) View.VISIBLE else View.GONE
        holder.flPolicy.visibility = if(showPolicy) View.VISIBLE else View.GONE
        holder.flVisitor.visibility = if(showVisitor) View.VISIBLE else View.GONE
        holder.flFace.visibility = if(showFace) View.VISIBLE else View.GONE


        // The chart and the two text views are looked up inside layoutActivity on every bind, not
        // held by the holder.
        val chartActivity = holder.layoutActivity.findViewById(AccessIds.chart) as LineChart

        // an enabled description means the chart has not been set up yet
        if(forceRedraw || chartActivity.description.isEnabled) {
            setupChart(chartActivity, context);
        }

        val numDoor = holder.layoutActivity.findViewById(AccessIds.tvNum) as TextView
        // Shown beside the fixed door-logs label set below.
        numDoor.text = this.doorNumber.toString();

        val nameDoor = holder.layoutActivity.findViewById(AccessIds.tvName) as TextView
        nameDoor.text = context.getString(StringResourceIds.access_door_logs_name)


        // This runs after any setup, so fresh log points replace the empty set and the x axis
        // switches from time bounds to index bounds.
        this.updateChartData(chartActivity, context)
    }

}
