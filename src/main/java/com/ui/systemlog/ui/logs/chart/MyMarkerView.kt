package com.ui.systemlog.ui.logs.chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.privovio.data.models.log.LogEntryData
import com.ui.systemlog.ViewIds

/**
 * Marker over a highlighted chart point: the entry's log count and the time of its bucket (the
 * entry's data is the point's LogEntryData).
 */
class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val data = e.data as? LogEntryData
        findViewById<TextView>(ViewIds.tvContent)?.text =
            if (data != null) "${data.doc_count} · ${data.key_as_string ?: ""}" else e.y.toInt().toString()
        super.refreshContent(e, highlight)
    }
}
