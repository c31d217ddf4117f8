/*
 * Builds the Epoxy models for the record list. It emits one item per record and inserts a date
 * header wherever the calendar day changes between neighbouring records. Headers use
 * `TimeFormats.formatDateRelative` with `DATE_FORMAT` and need `context` to be set before a build.
 * Records are handled in list order, so each run of same-day records gets one header.
 */
package com.privovio.visitor.ui.record.list

import android.content.Context
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.data.models.visitor.Record
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecordListController : MultiStatusController() {

    /**
     * Pattern example: a Monday shows as "Mon, 03/04/2024", using US day names.
     */
    private val DATE_FORMAT = SimpleDateFormat("E, MM/dd/yyyy", Locale.US)

    lateinit var context: Context

    var records: List<Record> by ModelProperty { emptyList<Record>() }

    /**
     * Two dates count as the same day when their year and day-of-year match in the default time
     * zone. A null on either side gives false. For example, 23:59 and 00:01 of the next day
     * differ, so a header is added between them.
     */
    private fun isSameDate(d1: Date?, d2: Date?): Boolean {
        if (d1 == null || d2 == null) return false
        val calendar1 = Calendar.getInstance().apply { time = d1 }
        val calendar2 = Calendar.getInstance().apply { time = d2 }
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    override fun buildContentModels() {
        records.forEachIndexed { index, record ->
            if (index == 0) {
                DateHeaderModel_()
                    .id("date 0")
                    .date(
                        TimeFormats.formatDateRelative(
                            context,
                            TimeUnit.SECONDS.toMillis(record.timeStamp),
                            DATE_FORMAT
                        )
                    )
                    .addTo(this)
            }

            // Each item is keyed by `record.time`, while headers use "date N" ids, so the two
            // kinds of id stay apart.
            RecordItemModel_()
                .id(record.time)
                .record(record)
                .addTo(this)

            // Header placed before the next record, keyed by that record's index
            if (index < records.size - 1 && !isSameDate(
                    Date(TimeUnit.SECONDS.toMillis(record.timeStamp)),
                    Date(TimeUnit.SECONDS.toMillis(records[index + 1].timeStamp))
                )
            ) {
                // Example: records on Mon, Mon, Tue produce "date 0", item, item, "date 2", item.
                // The header id uses the index of the record it comes before.
                DateHeaderModel_()
                    .id("date ${index + 1}")
                    .date(
                        TimeFormats.formatDateRelative(
                            context,
                            TimeUnit.SECONDS.toMillis(records[index + 1].timeStamp),
                            DATE_FORMAT
                        )
                    )
                    .addTo(this)

            }
        }
    }
}
