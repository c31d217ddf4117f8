/*
 * Renders a log entry's timestamp string as a short month, day and time label for an Epoxy list
 * row, and holds one parser and one formatter for each model instance.
 */
package com.ui.systemlog.ui.detail

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.ViewIds
import com.privovio.library.epoxy.BaseEpoxyHolder
import java.text.SimpleDateFormat
import java.util.Locale

abstract class AbstractLogDateModel : EpoxyModelWithHolder<AbstractLogDateModel.DateHolder>() {

    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    private val displayFormat = SimpleDateFormat("MMM dd,HH:mm:ss", Locale.US)

    @EpoxyAttribute
    lateinit var timestamp: String

    override fun bind(holder: DateHolder) {
        // If the timestamp does not match the parse pattern, or any other exception occurs, the
        // date view is left blank and the bind does not fail.
        val dateText = try {
            displayFormat.format(isoFormat.parse(timestamp))
        } catch (e: Exception) {
            ""
        }
        holder.tvDate.text = dateText
    }

    class DateHolder : BaseEpoxyHolder() {
        val tvDate: TextView by bind(ViewIds.tvDate)
    }

}
