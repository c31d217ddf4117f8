/*
 * Epoxy row model for one visit record: `bind` picks an in or out icon from `record.out` and fills
 * the name and time views from the same `record`. The time comes from `record.timeStamp`, read as
 * seconds since the epoch.
 */
package com.privovio.visitor.ui.record.list

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.data.models.visitor.Record
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@EpoxyModelClass(layout = R.layout.visitor_item_record)
abstract class RecordItemModel : EpoxyModelWithHolder<RecordItemModel.RecordItemHolder>() {

    @EpoxyAttribute
    @set:JvmName("setRecordValue")
    lateinit var record: Record

    /**
     * The pattern "HH" is a 24-hour clock, so 13:05 shows as 13:05.
     */
    private val timeFormat = SimpleDateFormat("HH:mm")

    /**
     * `record` must already be set, since it is `lateinit`. The timestamp is multiplied by 1000
     * before formatting, so 1_700_000_000 s becomes 1_700_000_000_000 ms. It is then formatted as
     * hours and minutes in the device's default time zone.
     */
    override fun bind(holder: RecordItemHolder) {
        super.bind(holder)
        holder.ivType.setImageResource(
            if (record.out) {
                R.drawable.visitor_record_out
            } else {
                R.drawable.visitor_record_in
            }
        )
        holder.tvVisitor.text = record.name
        holder.tvTime.text =
            timeFormat.format(Date(TimeUnit.SECONDS.toMillis(record.timeStamp)))
    }

    class RecordItemHolder : BaseEpoxyHolder() {
        val ivType by bind<ImageView>(R.id.ivType)
        val tvTime by bind<TextView>(R.id.tvTime)
        val tvVisitor by bind<TextView>(R.id.tvVisitor)
    }
}
