package com.ui.systemlog.ui.logs.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Labels an x axis of epoch milliseconds for a range index (0 a day, 1 a week, 2 a month, 3 three
 * months, 4 a year, as SystemLogFormatter.getDateBeforeString): hours for a day, dates otherwise.
 */
class DateRangeAxisFormatter(private val range: Int) : ValueFormatter() {

    private val format = SimpleDateFormat(if (range == 0) "HH:mm" else "MMM dd", Locale.US)

    override fun getAxisLabel(value: Float, axis: AxisBase): String = format.format(value.toLong())
}
