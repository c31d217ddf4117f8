/*
 * Shows one dashboard card: a name, a caption, a colour-coded percentage and a borderless filled
 * line chart of log counts. Construction inflates the card layout. styleChart then strips every
 * axis, legend and gesture from the chart, and setChartEmpty installs an empty LineData with fixed
 * axis ranges. Each bindData call fills the texts, colours the rate through setRateText and hands
 * the list to updateChart. updateChart builds the dataset from the first non-null list and
 * afterwards only swaps its entries.
 */
package com.ui.android.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ui.android.ViewIds
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.log.LogEntryData
import java.util.Calendar
import kotlin.math.ceil

class DashboardLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /** 0：24小时， 1：7天，2：30天，3：90天*/
    private var rangeType: Int = 0
    
    init {
        inflate(context, R.layout.dashboard_ceo_site_chart_item,this)
        
        val mChart = findViewById<LineChart>(ViewIds.chart)
        styleChart(mChart, context)
    }
    
    /**
     * 得到每种范围起始点的值
     */
    private fun getRangeStartMillis(type: Int): Long {
        val calendar = Calendar.getInstance() //获取当前日期
        // Steps the calendar back from now by the period for type: 0 is one day, 1 one week, 2 one
        // month and 3 three months. Any other value leaves it at now, giving a zero-width range.
        when (type) {
            0 -> {
                calendar.add(Calendar.DAY_OF_YEAR, -1)
            }
            1 -> {
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
            }
            2 -> {
                calendar.add(Calendar.MONTH, -1)
            }
            3 -> {
                calendar.add(Calendar.MONTH, -3)
            }
            else -> {
            }
        }
        return calendar.timeInMillis
    }
    
    /**
     * Style chart
     */
    private fun styleChart(mChart: LineChart, context: Context) {
        mChart.setNoDataText("")
        mChart.isLogEnabled = false
        mChart.isDragEnabled = false
        mChart.isDoubleTapToZoomEnabled = false
        mChart.isScaleEnabled = false
        // Zero offsets let the line and fill reach every edge of the view, since no axis or label
        // needs space.
        mChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        mChart.setBackgroundColor(Color.rgb(255, 255, 255))
        // no description text
        val description = mChart.description
        description.isEnabled = false
        mChart.isTouchEnabled = false
        mChart.isPinchZoom = false
        mChart.isDrawGridBackground = false
        val x = mChart.xAxis
        x.isEnabled = false
        x.setDrawAxisLine(false)
        x.setDrawGridLines(false)
        x.setDrawLabels(false)
        
        val left = mChart.axisLeft
        left.isEnabled = false
        left.setDrawAxisLine(false)
        left.setDrawGridLines(false)
        left.setDrawLabels(false)
        
        val right = mChart.axisRight
        right.isEnabled = false
        val l = mChart.legend
        l.isEnabled = false
        mChart.invalidate()
        // Installs the empty data and default ranges; updateChart relies on this data having no
        // dataset, so the first non-null list takes the creation branch.
        setChartEmpty(mChart)
    }
    
    /**
     * 设置每天数据百分比，值和color
     * @param numView
     * @param rate
     */
    private fun setRateText(numView: TextView, rate: Int) {
        // -1 marks a missing rate and shows grey dashes. Otherwise 99 and above is green, 90 to 98
        // amber and anything else red, so 95 shows an amber "95%" and 89 a red "89%".
        if (rate == -1) {
            numView.setTextColor(Color.parseColor("#a4a7b5"))
            numView.text = "--"
            return
        }
        if (rate >= 99) {
            numView.setTextColor(Color.parseColor("#39cc64"))
        } else {
            if (!(90 <= rate && 98 >= rate)) {
                numView.setTextColor(Color.parseColor("#f7151a"))
            } else {
                numView.setTextColor(Color.parseColor("#f5a623"))
            }
        }
        numView.text = "$rate%"
    }
    
    /**
     * 更新图形数据
     * @param color 图形颜色
     * @param drawableId 渐变色背景
     */
    private fun updateChart(
        mChart: LineChart,
        list: List<LogEntryData>?,
        context: Context,
        @ColorInt color: Int,
        @DrawableRes drawableId: Int
    ) {
        // A null list leaves the chart exactly as it was; an empty list still redraws.
        if (list != null) {
            val count = list.size
            val values = ArrayList<Entry>()
            var entry: Entry
            var yVal = 0
            var yAxisMax = 0
            for (i in 0 until count) {
                val logEntityData = list[i]
                yVal = logEntityData.doc_count
                // x is the list index, not a timestamp, and the source LogEntryData is kept as the
                // entry's data.
                entry = Entry(i.toFloat(), yVal.toFloat(), logEntityData)
                yAxisMax = yAxisMax.coerceAtLeast(logEntityData.doc_count)
                values.add(entry)
            }
            val counts = count
            // An empty list gets two zero points at x 0 and 1, so a flat line is still drawn along
            // zero.
            if (counts == 0) {
                values.add(Entry(0F, 0F, 0))
                values.add(Entry(1F, 0F, 0))
            }
            val yLeft = mChart.axisLeft
            val xDown = mChart.xAxis
            //Y轴 三等分 y/3 之后图形顶部会露出部分空白，故 此处y * 4/9就是没有空白的点据
            yAxisMax = Math.max((ceil((yAxisMax * 4.0) / 9) * 3).toInt(), 3)
            yLeft.axisMaximum = yAxisMax.toFloat()
            // The bottom is whichever of -yAxisMax and minus 3 dp in pixels lies closer to zero,
            // leaving a thin strip below zero. With yAxisMax 3 and 3 dp converting to 9, the
            // bottom is -3.
            yLeft.axisMinimum = Math.max(-yAxisMax.toFloat(), -AppUtils.dpToPixels(context, 3f).toFloat())
            yLeft.valueFormatter = DefaultAxisValueFormatter(0)
            // setChartEmpty pinned the x axis to a millisecond range, and the index-based entries
            // would fall far outside it; resetting lets the axis fit them.
            xDown.resetAxisMinimum() // 重置【以便横坐标显示的内容不会改变】
            xDown.resetAxisMaximum()
            // Once a dataset exists, only its entries are replaced; color and drawableId then have
            // no effect, since styling is set only at creation.
            if (mChart.data != null && mChart.data.dataSetCount > 0) {
                val set1 = mChart.data.getDataSetByIndex(0) as LineDataSet
                set1.values = values
                (mChart.data as LineData).notifyDataChanged()
                mChart.notifyDataSetChanged()
                mChart.invalidate()
            } else {
                val set1 = LineDataSet(values, "DataSet 1")
                set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                set1.cubicIntensity = 0.2f
                set1.setDrawFilled(true)
                set1.setDrawCircles(false)
                set1.lineWidth = 1f
                set1.color = color
                val value = ContextCompat.getDrawable(context, drawableId)
                set1.fillDrawable = value
                set1.fillAlpha = 50 // 填充透明度
                set1.setDrawHorizontalHighlightIndicator(false)
                // Fills down to the left axis minimum, read each time the fill is drawn, so the
                // shading reaches the chart bottom even after later updates.
                set1.fillFormatter = IFillFormatter { dataSet: ILineDataSet, dataProvider: LineDataProvider -> yLeft.axisMinimum }
                
                // create a data object with the data sets
                //设置数据
                val data = LineData(set1)
                set1.setDrawVerticalHighlightIndicator(false)
                set1.setDrawHorizontalHighlightIndicator(false)
                data.setValueTextSize(9f)
                data.setDrawValues(false)
                data.isHighlightEnabled = false
                mChart.data = data
                mChart.post { mChart.invalidate() }
            }
        }
    }
    
    private fun getUntil(): Long {
        val nowDate = Calendar.getInstance()
        return nowDate.timeInMillis
    }
    
    /**
     * 设置图表初始化和状态
     * @param mChart
     */
    private fun setChartEmpty(mChart: LineChart) {
        // A symmetric -3 to 3 range with 4 forced labels places them at -3, -1, 1 and 3.
        val yAxisMax = 3
        val yLeft = mChart.axisLeft
        val xDown = mChart.xAxis
        yLeft.axisMinimum = -3F
        yLeft.axisMaximum = yAxisMax.toFloat()
        yLeft.setDrawLabels(true)
        yLeft.setLabelCount(4, true)
        yLeft.valueFormatter = DefaultAxisValueFormatter(0)
        xDown.setLabelCount(6, true)
        // The x axis spans getRangeStartMillis(rangeType) to now; rangeType is private and never
        // reassigned, so this is always the last day.
        val until = getUntil()
        xDown.axisMaximum = until.toFloat()
        xDown.axisMinimum = getRangeStartMillis(rangeType).toFloat()
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        // Data with no datasets draws nothing but is not null, so the no-data text stays hidden
        // and updateChart's dataSetCount check fails on the first bind.
        val data = LineData(dataSets)
        mChart.data = data
        mChart.invalidate()
    }
    
    fun bindData(
        context: Context,
        name: String,
        times: String,
        rate: Int,
        list: List<LogEntryData>?,
        @ColorInt color: Int,
        @DrawableRes drawableId: Int,
        listener: Function0<Unit>
    ) {
        findViewById<TextView>(ViewIds.tvName).text = name
        findViewById<TextView>(ViewIds.tvTip).text = times
        setRateText(findViewById<TextView>(ViewIds.tvNum), rate)
        updateChart(findViewById<LineChart>(ViewIds.chart), list, context, color, drawableId)
        
        findViewById<ConstraintLayout>(ViewIds.content).setOnClickListener { listener() }
    }
}
