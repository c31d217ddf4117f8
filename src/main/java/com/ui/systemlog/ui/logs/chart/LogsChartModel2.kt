/*
 * An Epoxy model that draws a line chart of log entry counts, with a tab bar of time ranges and a
 * custom-range filter above it. bind stores the holder's chart and the application context,
 * configures the chart through setupChart, then sets the visibility and checked state of each tab.
 * While loading, it shows a progress view and an empty chart that spans the selected range.
 * Otherwise it wires the tab clicks and plots logs through updateChartData. The model is also the
 * chart's value-selected listener, so a tapped entry gets a marker icon. Range values 0 to 3 mean
 * day, week, month and three months in every method that reads them.
 */
package com.ui.systemlog.ui.logs.chart

import app.core.log.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.result.setNoTextBold
import com.privovio.basebusiness.result.setTextBold
import com.privovio.basebusiness.ui.widget.LineChartInViewPager
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.ui.systemlog.ColorRes
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max

abstract class LogsChartModel2() : EpoxyModelWithHolder<LogsChartModel2.LogsChartHolder>(), OnChartValueSelectedListener {
  /**
   * Set in bind to the application context; setupChart, updateChartData and onValueSelected all
   * read it, so none of them may run before bind.
   */
  lateinit var context: Context

  /**
   * 0 is day, 1 week, 2 month, 3 three months; any other value bolds no tab and makes
   * getRangeStartMillis return the current time.
   */
  @EpoxyAttribute
  @JvmField
  var selectedRange = 0

  /**
   * Marked DoNotHash, so a change to only this list does not make Epoxy treat the model as
   * changed.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  @JvmField
  var logs: List<LogEntryData>? = null

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  @JvmField
  var listener: LogsChartListener? = null

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  @JvmField
  var showDate = false

  /**
   * Assigned in bind before setupChart runs; both chart listener callbacks read it.
   */
  lateinit var chart: LineChart

  /**
   * Not an Epoxy attribute; updateChartData hands it to the axis formatter as it stands.
   */
  var filterText: String? = null

  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  @JvmField
  var customRange = false

  @EpoxyAttribute
  @JvmField
  var hideTimeFilter = false

  @EpoxyAttribute
  @JvmField
  var customRangeText: String? = null

  /**
   * Null leaves the visibility of all four tabs as it already was; only the bold reset in
   * updateTabVisibility still happens.
   */
  @EpoxyAttribute
  @JvmField
  var daysSpan: Int? = null

  /**
   * When true, bind shows the progress view and an empty range chart, and it neither sets tab
   * click listeners nor plots logs.
   */
  @EpoxyAttribute
  @JvmField
  var loading = true

  @EpoxyAttribute
  @JvmField
  var chartReady = true

  @EpoxyAttribute
  @JvmField
  var showTabBar = true

  interface LogsChartListener {
    fun onCustomRangeClicked()

    fun onRangeSelected(range: Int)
  }

  init {
    AnalyticsTracker.getInstance().getLogger("ui", "LogsChartModel")
  }

  /**
   * Moves the current time back by one period of the range. For example, range 1 subtracts one
   * week; an unknown range changes nothing, so the result equals now.
   */
  private fun getRangeStartMillis(range: Int): Long {
    val calendar = Calendar.getInstance()
    when (range) {
      0 -> calendar.add(Calendar.DAY_OF_YEAR, -1)
      1 -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
      2 -> calendar.add(Calendar.MONTH, -1)
      3 -> calendar.add(Calendar.MONTH, -3)
    }
    return calendar.timeInMillis
  }

  private fun getNowMillis(): Long {
    val calendar = Calendar.getInstance()
    return calendar.timeInMillis
  }

  /**
   * Configures touch, offsets, axes, marker and listeners once, then calls refreshChart so the
   * chart shows empty range axes at once.
   */
  private fun setupChart(chart: LineChart) {
    chart.setNoDataText("")
    chart.setLogEnabled(false)
    chart.isDragEnabled = true
    chart.isDoubleTapToZoomEnabled = false
    chart.setScaleEnabled(false)

    // Left and right offsets are converted from dp, while top and bottom are passed as raw pixel
    // values.
    val offsetLeft: Float = AppUtils.dpToPixelsFloat(context, 40f)
    val offsetTop: Float = 40f
    val offsetRight: Float = AppUtils.dpToPixelsFloat(context, 20f)
    val offsetBottom: Float = 60f
    chart.setViewPortOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom)

    chart.setBackgroundColor(Color.rgb(255, 255, 255))
    val description: Description = chart.getDescription()
    description.setEnabled(false)

    chart.setTouchEnabled(true)
    chart.setPinchZoom(false)
    chart.setDrawGridBackground(false)
    val highlightDistance: Int = AppUtils.dpToPixels(context, 200f) - 100
    chart.setMaxHighlightDistance(AppUtils.dimenToPixels(context, highlightDistance).toFloat())
    val xAxis: XAxis = chart.getXAxis()
    xAxis.setAxisMinimum(0f)
    xAxis.setTextColor(ContextCompat.getColor(context, ColorRes.light_grey_blue))
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    xAxis.setDrawGridLines(false)
    xAxis.setAxisLineColor(Color.WHITE)
    // Avoids drawing the X axis labels past the chart edges.
    xAxis.setAvoidFirstLastClipping(true) // 避免X轴绘制越界
    val leftAxis: YAxis = chart.getAxisLeft()
    leftAxis.setLabelCount(4, true)
    leftAxis.setTextColor(ContextCompat.getColor(context, ColorRes.light_grey_blue))
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
    leftAxis.setDrawGridLines(true)
    leftAxis.setDrawAxisLine(false)
    leftAxis.setDrawGridLinesBehindData(true)
    leftAxis.setGridColor(Color.parseColor("#a4a7b5"))
    leftAxis.setZeroLineColor(Color.parseColor("#a4a7b5"))
    leftAxis.setAxisLineColor(Color.WHITE)
    leftAxis.setXOffset(10f)

    val rightAxis: YAxis = chart.getAxisRight()
    rightAxis.setEnabled(false)
    val legend: Legend = chart.getLegend()
    legend.setEnabled(false)

    chart.invalidate()

    // 设置当某一个值被选中时，显示浮层
    val mv: ChartMarkerView =
      MyMarkerView(context, LayoutIds.chart_marker_view)
    mv.setChartView(chart) // For bounds control
    chart.setMarker(mv) // Set the marker to the chart
    // Registers this model, so taps reach onValueSelected and onNothingSelected.
    chart.setOnChartValueSelectedListener(this)
    val chartGestureListener: OnChartGestureListener = HighlightResetGestureListener(chart)
    chart.setOnChartGestureListener(chartGestureListener)
    refreshChart()
  }

  /**
   * Installs a LineData with no data sets. The Y axis is fixed to 0..3 with four forced labels (0,
   * 1, 2, 3), and the X axis runs from the range start to now in epoch milliseconds.
   */
  private fun refreshChart() {
    val leftAxis: YAxis = chart.getAxisLeft()
    leftAxis.setAxisMaximum(3f)
    leftAxis.setAxisMinimum(0f)
    leftAxis.setDrawLabels(true)
    leftAxis.setLabelCount(4, true)
    leftAxis.valueFormatter = DefaultAxisValueFormatter(0)
    val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()
    val data = LineData(dataSets)
    val xAxis: XAxis = this.chart.getXAxis()
    xAxis.setEnabled(true)
    xAxis.setDrawLabels(true)
    xAxis.setLabelCount(6, true)
    xAxis.setAxisMaximum(getNowMillis().toFloat())
    xAxis.setAxisMinimum(getRangeStartMillis(selectedRange).toFloat())
    xAxis.valueFormatter = DateRangeAxisFormatter(selectedRange)


    // set data
    this.chart.setData(data)
    this.chart.invalidate()
  }

  /**
   * Only bolds the tab; updateTabVisibility, which bind calls first, clears the bold from all
   * four.
   */
  private fun highlightSelectedTab(holder: LogsChartHolder) {
    when (selectedRange) {
      0 -> holder.tabDay.setTextBold()
      1 -> holder.tabWeek.setTextBold()
      2 -> holder.tabMonth.setTextBold()
      3 -> holder.tab3Month.setTextBold()
    }
  }

  /**
   * With a span of 10 days, only day and week show; with 45, month shows too; with 90 or more, all
   * four show. The bold reset at the end always runs, so highlightSelectedTab must come after this
   * call.
   */
  private fun updateTabVisibility(holder: LogsChartHolder) {
    if (daysSpan != null) {
      val span = daysSpan!!
      if (span < 30) {
        holder.tabDay.visibility = View.VISIBLE
        holder.tabWeek.visibility = View.VISIBLE
        holder.tabMonth.visibility = View.GONE
        holder.tab3Month.visibility = View.GONE
      } else if (30 <= span && span <= 89) {
        holder.tabDay.visibility = View.VISIBLE
        holder.tabWeek.visibility = View.VISIBLE
        holder.tabMonth.visibility = View.VISIBLE
        holder.tab3Month.visibility = View.GONE
      } else {
        holder.tabDay.visibility = View.VISIBLE
        holder.tabWeek.visibility = View.VISIBLE
        holder.tabMonth.visibility = View.VISIBLE
        holder.tab3Month.visibility = View.VISIBLE
      }
    }
    holder.tabDay.setNoTextBold()
    holder.tabWeek.setNoTextBold()
    holder.tabMonth.setNoTextBold()
    holder.tab3Month.setNoTextBold()
  }

  /**
   * Returns without change when logs is null; otherwise it plots one point per entry and rescales
   * the Y axis to the largest doc_count.
   */
  private fun updateChartData() {
    val logs = this.logs ?: return
    val count: Int = logs.size
    val values1: ArrayList<Entry> = ArrayList<Entry>()
    var maxCount = 0
    for (i in 0 until count) {
      val data: LogEntryData = logs[i]
      // X is the list index, not a time. The entry carries its LogEntryData so onValueSelected can
      // read it back.
      val entry: Entry = Entry(i.toFloat(), data.doc_count.toFloat(), data)
      maxCount = max(maxCount, data.doc_count)
      values1.add(entry)
    }

    val leftAxis = chart.axisLeft
    val xAxis = chart.xAxis
    // keep the top a multiple of 3 so the four evenly spaced labels are whole numbers
    var maxCountCeil = (3 * ceil(maxCount * 4.0 / 9).toInt()).coerceAtLeast(3)
    leftAxis.setAxisMaximum(maxCountCeil.toFloat())
    leftAxis.setAxisMinimum(0f)
    leftAxis.setValueFormatter(DefaultAxisValueFormatter(0))
    // Clears the millisecond bounds that refreshChart set, because the X values here are list
    // indexes.
    xAxis.resetAxisMinimum()
    xAxis.resetAxisMaximum()
    xAxis.isGranularityEnabled = true

    // Gets the same logs list that the entry indexes refer to; X labels are turned off when a
    // custom range is active.
    val formatter = LogAxisValueFormatter(context, selectedRange, logs)
    formatter.setShowDate(showDate)
    formatter.setFilterText(filterText)
    formatter.setShowXAxisLabel(!customRange)
    xAxis.valueFormatter = formatter


    // After refreshChart the data has no data sets, so a bind that was loading before falls to the
    // else branch and builds a new set.
    if (chart.data != null && chart.data.dataSetCount > 0) {
      val set: LineDataSet = chart.data.getDataSetByIndex(0) as LineDataSet
      set.values = values1

      // Both notifications are needed so the chart recomputes its bounds from the replaced values
      // before it redraws.
      chart.data.notifyDataChanged()
      chart.notifyDataSetChanged()
      chart.invalidate()

    } else {
      // create a dataset and give it a type
      val set1: LineDataSet = LineDataSet(values1, "DataSet 1")
      set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
      set1.cubicIntensity = 0.2f
      set1.setDrawFilled(true)
      set1.setDrawCircles(false)
      set1.lineWidth = 1f
      set1.highLightColor = Color.parseColor("#88bcff")
      set1.color = Color.parseColor("#006fff")
      set1.fillDrawable = ContextCompat.getDrawable(context, DrawableRes.chart_fade_blue)
      set1.fillAlpha = 50
      set1.setDrawHorizontalHighlightIndicator(false)
      // The fill formatter is given the left axis, whose maximum was just set from maxCountCeil.
      set1.fillFormatter = LeftAxisFillFormatter(leftAxis)

      // create a data object with the data sets
      val data: LineData = LineData(set1)
      set1.setDrawVerticalHighlightIndicator(true)
      set1.setDrawHorizontalHighlightIndicator(false)
      data.setValueTextSize(9f)
      data.setDrawValues(false)
      data.isHighlightEnabled = true

      // set data
      chart.data = data
      // The redraw is posted to the view's message queue rather than run right away.
      chart.post {
        chart.invalidate()
      }
    }
  }

  /**
   * Configures the chart first, then the tabs, the custom-range views, the click listeners and,
   * when not loading, the data.
   */
  override fun bind(holder: LogsChartHolder) {
    super.bind(holder)

    // The application context is kept so the model does not hold on to the view's context.
    context = holder.itemView.context.applicationContext
    chart = holder.chartView
    chart.setLogEnabled(true)
    // setupChart turns the description off, so an enabled description means this chart view has
    // not been configured yet.
    if (chartReady) {
      setupChart(holder.chartView)
    } else if (chart.description.isEnabled) {
      setupChart(holder.chartView)
    }
    if (showTabBar) {
      holder.tabLayout.visibility = View.VISIBLE
    } else {
      holder.tabLayout.visibility = View.GONE
    }
    updateTabVisibility(holder)
    // With a custom range, no tab stays checked; the time filter shows its selected background and
    // the range text.
    if (customRange) {
      holder.tabBar.clearCheck()
      holder.layoutTime.background =
        context.resources.getDrawable(DrawableRes.ic_tab_time_filter_selected)
      holder.tvDate.text = customRangeText
      holder.layoutTimeDesc.visibility = View.VISIBLE
    } else {
      highlightSelectedTab(holder)
      holder.layoutTime.background = null
      holder.layoutTimeDesc.visibility = View.GONE
      // clearCheck comes before checking, so only one radio button is checked; when the right tab
      // is already checked, it is left alone.
      if (selectedRange == 0 && !holder.tabDay.isChecked) {
        holder.tabBar.clearCheck()
        holder.tabDay.isChecked = true
      } else if (selectedRange == 1 && !holder.tabWeek.isChecked) {
        holder.tabBar.clearCheck()
        holder.tabWeek.isChecked = true
      } else if (selectedRange == 2 && !holder.tabMonth.isChecked) {
        holder.tabBar.clearCheck()
        holder.tabMonth.isChecked = true
      } else if (selectedRange == 3 && !holder.tab3Month.isChecked) {
        holder.tabBar.clearCheck()
        holder.tab3Month.isChecked = true
      }
    }
    holder.layoutTime.visibility = if (hideTimeFilter) View.GONE else View.VISIBLE
    // The time layout and the date text both open the custom range picker, and they are wired on
    // every bind whether or not it is loading.
    holder.layoutTime.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        listener?.onCustomRangeClicked()
      }
    })
    holder.tvDate.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        listener?.onCustomRangeClicked()
      }
    })


    // Tab click listeners are attached only in the non-loading branch, which also plots the logs.
    if (loading) {
      refreshChart()
      holder.llPb.visibility = View.VISIBLE
    } else {
      holder.llPb.visibility = View.GONE
      holder.tabDay.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          listener?.onRangeSelected(0)
        }
      })
      holder.tabWeek.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          listener?.onRangeSelected(1)
        }
      })
      holder.tabMonth.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          listener?.onRangeSelected(2)
        }
      })
      holder.tab3Month.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          listener?.onRangeSelected(3)
        }
      })

      updateChartData()
    }
  }

  override fun unbind(holder: LogsChartHolder) {
    super.unbind(holder)
  }

  /**
   * Removes the icons of every entry, so no marker point stays visible.
   */
  override fun onNothingSelected() {
    for (dataSet in this.chart.data.dataSets) {
      for (entry in (dataSet as LineDataSet).values) {
        entry.icon = null
      }
    }
    this.chart.invalidate()
  }

  /**
   * Every icon is cleared first, so at most one entry shows the selected icon.
   */
  override fun onValueSelected(e: Entry?, h: Highlight?) {
    // 把所有的点都图标置空
    for (dataSet in this.chart.data.dataSets) {
      for (entry in (dataSet as LineDataSet).values) {
        entry.icon = null
      }
    }
    e?.icon = ContextCompat.getDrawable(context, DrawableRes.ic_chart_selected)
    this.chart.invalidate()

    val data = e?.data
    if (data != null && data is LogEntryData) {
      val date = SimpleDateFormat("MM/dd/yyyy, HH:mm", Locale.US)
    }
  }

  /**
   * Each view is looked up through the holder's bind delegate by its ViewIds id.
   */
  class LogsChartHolder : BaseEpoxyHolder() {
    val chartView: LineChartInViewPager by bind(ViewIds.chart)
    val tabDay: RadioButton by bind(ViewIds.tabDay)
    val tabWeek: RadioButton by bind(ViewIds.tabWeek)
    val tabMonth: RadioButton by bind(ViewIds.tabMonth)
    val tab3Month: RadioButton by bind(ViewIds.tab3Month)
    val tabBar: RadioGroup by bind(ViewIds.tabBar)
    val tvDate: TextView by bind(ViewIds.tvDate)
    val llPb: View by bind(ViewIds.llPb)
    val tabLayout: ConstraintLayout by bind(ViewIds.tabLayout)
    val layoutTimeDesc: LinearLayout by bind(ViewIds.layoutTimeDesc)
    val layoutTime: LinearLayout by bind(ViewIds.layoutTime)
  }
}
