/*
 * Turns log hits into Epoxy models grouped by day: a RecordDateModel header goes before the first
 * record and before each record whose published day differs from the previous one. Each row model
 * comes from the LogApi service, and clicking a row hands the record's source to callback.
 * buildEmptyView supplies one full-width status model with the log empty message.
 */
package com.privovio.visitor.ui.list

import android.content.Context
import app.logs.LogApi
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.data.models.log.LogHit
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.visitor.DrawableIds
import com.privovio.visitor.StringResources
import com.privovio.visitor.ui.record.list.RecordDateModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VisitorListLogsController : MultiStatusController() {

    var records: List<LogHit> by ModelProperty { emptyList<LogHit>() }
    /**
     * Like context, must be assigned before content is built, since both are lateinit.
     */
    lateinit var systemlogService: LogApi
    lateinit var context: Context
    var callback: LogClickCallback? = null

    /**
     * A null time yields an empty header text.
     */
    private fun getTimeTitle(time: Long?): String =
        time?.let {
            TimeFormats.formatTimeMillis(context, false, it, DATE_FORMAT)
        } ?: ""

    private fun isSameDate(d1: Date, d2: Date): Boolean {
        return TimeFormats.isSameDayInZone(context, d1, d2)
    }

    override fun buildContentModels() {
        //日志
        for ((index, record) in records.withIndex()) {
            if (index == 0) {
                RecordDateModel().apply {
                    id("date $index")
                    date(getTimeTitle(record.source.event?.published))
                    add(this)
                }
            }
            // A row click reports record.source, not the whole hit, and nothing happens if
            // callback is null.
            systemlogService.getDoorLogModel(record) {
                callback?.onRecordClick(record.source)
            }.addTo(this)

            // published goes into Date as milliseconds; a missing value counts as now for this
            // comparison, though its header text stays empty.
            if (index + 1 < records.size && !isSameDate(Date(record.source.event?.published ?: System.currentTimeMillis()), Date(records[index + 1].source.event?.published ?: System.currentTimeMillis()))) {
                RecordDateModel().apply {
                    // The id holds the index of the record that follows, so the first header's
                    // "date 0" never clashes with later ones.
                    id("date ${index + 1}")
                    date(getTimeTitle(records[index + 1].source.event?.published ))
                    add(this)
                }
            }
        }

    }

    override fun buildEmptyView() {
        StatusModelImpl().apply {
            id(2)
            clickListener(retryClickListener)
            emptyImageRes(DrawableIds.visitor_list_empty)
            spanSizeOverride { _, _, _ -> totalSpanSize }
            emptyRes(StringResources.visitor_list_log_status_empty)
        }.run { add(this) }
    }

    interface LogClickCallback {
        fun onRecordClick(source: LogSource)
    }

    companion object {
        private val DATE_FORMAT = SimpleDateFormat("E, MM/dd/yyyy", Locale.US)
    }
}
