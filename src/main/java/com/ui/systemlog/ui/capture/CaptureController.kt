/*
 * Turns a list of capture logs into list rows: a date header before the first log, one item per
 * log, and a further header wherever two neighbouring logs fall on different days. setCapture
 * stores the list and switches the controller to its content state, and buildContentModels then
 * walks that stored list. The screen sets the click callback, which passes the tapped log back,
 * and onClear drops it.
 */
package com.ui.systemlog.ui.capture

import android.content.Context
import com.ui.systemlog.ui.logs.LogsDateModelBuilder
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.MultiStatusController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CaptureController(
    private val context: Context
) : MultiStatusController() {

    var callback: OnCaptureClickListener? = null

    /**
     * Replaced as a whole by setCapture and empty until then, so nothing is built before the first
     * call.
     */
    private var logs: List<LogSource> = emptyList()

    override fun buildContentModels() {
        logs.forEachIndexed { index, log ->
            val nextIndex = index + 1
            val event = log.event
            // Only the first log gets a leading header, and it has no divider because nothing sits
            // above it.
            if (index == 0) {
                LogsDateModelBuilder().apply {
                    setShowDivide(false)
                    id("date${event?.published}")
                    // A log with no published time is dated with the current time, both here and
                    // in the same-day check below.
                    setDate(
                        TimeFormats.formatTimeOrDate(
                            context,
                            false,
                            log.event?.published ?: System.currentTimeMillis(),
                            DATE_FORMAT
                        )
                    )

                }.addTo(this)
            }
            add(CaptureActItemModel().apply {
                // Keyed by position, so every log item gets its own id.
                id("capture$index")
                setLogSource(log)
                setUrlId(log.captureImgId)
                setUrl(log.imgUrl)
                setListener {
                    callback?.onCaptureClick(log)
                }
            })
            // A date header goes between two logs that fall on different days
            if (nextIndex < logs.size) {
                // For example, if log 2 and log 3 fall on different days, a header with id "date3"
                // showing log 3's date goes after item 2, with a divider.
                if (
                    !TimeFormats.isSameDay(
                        Date(logs[index].event?.published ?: System.currentTimeMillis()),
                        Date(logs[nextIndex].event?.published ?: System.currentTimeMillis())
                    )
                ) {
                    LogsDateModelBuilder().apply {
                        setShowDivide(true)
                        id("date$nextIndex")
                        setDate(
                            TimeFormats.formatTimeOrDate(
                                context,
                                false,
                                logs[index + 1].event?.published ?: System.currentTimeMillis(),
                                DATE_FORMAT
                            )
                        )

                    }.addTo(this)
                }
            }
        }
    }

    override fun onClear() {
        callback = null
    }

    /**
     * The caller's list is kept as given, with no sorting, so the headers are only correct if the
     * logs already arrive in date order.
     */
    fun setCapture(logs: List<LogSource>) {
        this.logs = logs
        showContent(true)
    }

    companion object {
        /**
         * Formats dates as a short English month and a two-digit day, such as "Mar 05".
         */
        private val DATE_FORMAT = SimpleDateFormat("MMM dd", Locale.US)
    }

    interface OnCaptureClickListener {
        fun onCaptureClick(source: LogSource)
    }
}
