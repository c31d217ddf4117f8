/*
 * After the base bind, nothing happens when source is null, so the row keeps its earlier content.
 * Otherwise time, text, category, icon and colour are all set from the log through
 * SystemLogFormatter. The zone is the device default when isSystemTimeZone is set, and otherwise
 * the one SystemLogFormatter reads from the context. A non-null subtitle replaces the door text,
 * and a listener is given this model before it handles the row's clicks.
 */
package com.ui.systemlog.ui.logs

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.systemlog.ColorRes
import com.ui.systemlog.ViewIds
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.ui.base.ModelClickListener
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * One visitor log row: the door (or the subtitle, when set), when; success or failure colours the category. The generated VisitorLogsItemModel sets source, listener and isSystemTimeZone.
 */
abstract class VisitorLogsModel : EpoxyModelWithHolder<VisitorLogsModel.Holder>() {

    @JvmField
    var source: LogSource? = null

    @JvmField
    var listener: ModelClickListener<VisitorLogsModel>? = null

    @JvmField
    var isSystemTimeZone: Boolean = false

    @JvmField
    var subtitle: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val log = source ?: return
        val context = holder.tvTime.context
        val zone = if (isSystemTimeZone) TimeZone.getDefault().id else SystemLogFormatter.getTimeZoneId(context)
        // A missing event or published value becomes time 0, and a new HH:mm format is made on
        // each bind.
        holder.tvTime.text = SystemLogFormatter.getRelativeTimeWithZone(context, zone, log.event?.published ?: 0L, SimpleDateFormat("HH:mm"))
        // Any non-null subtitle wins, even an empty one; only null falls back to the door, floor
        // and site text.
        holder.tvLog.text = subtitle ?: SystemLogFormatter.getDoorFloorSiteText(log)
        holder.tvCategory.text = SystemLogFormatter.getEventCategory(log)
        holder.ivType.setImageResource(SystemLogFormatter.getEventIconRes(log))
        val color = if (SystemLogFormatter.isSuccessResult(log)) ColorRes.systemlog_item_success else ColorRes.systemlog_item_fail
        holder.tvCategory.setTextColor(ContextCompat.getColor(context, color))
        listener?.let {
            // The listener learns which model was bound here, so its click reports this row.
            it.setModel(this)
            holder.itemView.setOnClickListener(it)
        }
    }

    class Holder : BaseEpoxyHolder() {
        val tvTime: TextView by bind(ViewIds.tvTime)
        val tvLog: TextView by bind(ViewIds.tvLog)
        val tvCategory: TextView by bind(ViewIds.tvCategory)
        val ivType: ImageView by bind(ViewIds.ivType)
    }
}
