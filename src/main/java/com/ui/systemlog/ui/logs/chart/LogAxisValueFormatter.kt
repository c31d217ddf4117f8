package com.ui.systemlog.ui.logs.chart

import android.content.Context
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.privovio.data.models.log.LogEntryData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Labels an x axis whose values are indices into [logs]: the bucket time of the entry at that
 * index, as hours for a day range (range 0) unless dates are asked for, and as dates otherwise.
 * No label past the list, and none at all while the axis labels are switched off.
 */
class LogAxisValueFormatter(
    private val context: Context,
    private val range: Int,
    private val logs: List<LogEntryData>?
) : ValueFormatter() {

    private var showDate = false
    private var filterText: String? = null
    private var showXAxisLabel = true

    fun setShowDate(showDate: Boolean) {
        this.showDate = showDate
    }

    fun setFilterText(filterText: String?) {
        this.filterText = filterText
    }

    fun setShowXAxisLabel(show: Boolean) {
        showXAxisLabel = show
    }

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        if (!showXAxisLabel) return ""
        val entry = logs?.getOrNull(value.toInt()) ?: return ""
        val pattern = if (range == 0 && !showDate) "HH:mm" else "MMM dd"
        return SimpleDateFormat(pattern, Locale.US).format(entry.key)
    }
}
