/*
 * Renders one visitor as an Epoxy list row: bind fills in the name, a time range, an avatar and a
 * status label through the views held by VisitorHolder, then sends row taps to listener. The
 * visitor and listener attributes must be set before the row is bound, because bind reads both.
 * displayMode and whether the visitor has a schedule_id together choose which of the three
 * formatters builds the time range, and whether a schedule icon appears. Every timestamp is read
 * as seconds and multiplied by 1000 before formatting.
 */
package com.privovio.visitor.ui.list

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.ColorIds
import com.privovio.visitor.DrawableIds
import com.privovio.visitor.R
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@EpoxyModelClass(layout = R.layout.visitor_list_item)
abstract class VisitorListItem : EpoxyModelWithHolder<VisitorListItem.VisitorHolder>() {

    /**
     * Supplies the name, status, schedule_id, and the start_time and end_time in seconds; a null
     * time falls back to 0, the epoch.
     */
    @EpoxyAttribute
    lateinit var visitor: Visitor

    @EpoxyAttribute
    @JvmField
    var enabled: Boolean = false

    /**
     * Invoked with no arguments on each tap anywhere on the row; bind attaches it again every
     * time, so a reused view calls the current model's listener.
     */
    @EpoxyAttribute
    lateinit var listener: () -> Unit

    /**
     * The patterns give 24-hour times such as 09:05, and the fixed locales keep month
     * abbreviations in English whatever the device language, so March 7 renders as Mar 07 with
     * dateFormat and as Mar 07, 09:05 with dateTimeFormat.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
    private val dateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
    private val dateTimeFormat = SimpleDateFormat("MMM dd, HH:mm", Locale.ENGLISH)

    // 2 shows the full date range; any other value shows times only when start and end fall on the same day
    @EpoxyAttribute
    @JvmField
    var displayMode: Int = 2

    override fun bind(holder: VisitorHolder) {
        super.bind(holder)
        val context = holder.itemView.context

        holder.tvName.text = NameUtils.joinName(visitor.first_name, visitor.last_name)

        // In mode 2, a row without a schedule_id shows dates only on both ends, while a scheduled
        // row shows date and time plus a schedule icon at the start of the text.
        if (displayMode == 2) {
            if (TextUtils.isEmpty(visitor.schedule_id)) {
                // Passing 0 for every side clears any schedule icon a reused view still carries
                // from an earlier row.
                holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                // The first string holds the start time and the second the end, so the row reads
                // start - end; a start_time of 1700000000 reaches the formatter as 1700000000000
                // milliseconds.
                val endTime = TimeFormats.formatTime(context, (visitor.start_time ?: 0L) * 1000, dateFormat)
                val startTime = TimeFormats.formatTime(context, (visitor.end_time ?: 0L) * 1000, dateFormat)
                holder.tvTime.text = "$endTime - $startTime"
            } else {
                holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.visitor_ic_visitors_list_schedule, 0, 0, 0)
                val endTime = TimeFormats.formatTime(context, (visitor.start_time ?: 0L) * 1000, dateTimeFormat)
                val startTime = TimeFormats.formatTime(context, (visitor.end_time ?: 0L) * 1000, dateTimeFormat)
                holder.tvTime.text = "$endTime - $startTime"
            }
        } else {
            val endTime: String
            val startTime: String
            if (TextUtils.isEmpty(visitor.schedule_id)) {
                holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                // The day check goes through TimeFormats.isSameDayInZone with the context; a
                // same-day visit prints bare times such as 09:00 - 17:30, while a visit that
                // crosses midnight prints the date on both ends.
                if (TimeFormats.isSameDayInZone(context, Date((visitor.start_time ?: 0L) * 1000), Date((visitor.end_time ?: 0L) * 1000))) {
                    endTime = TimeFormats.formatTime(context, (visitor.start_time ?: 0L) * 1000, timeFormat)
                    startTime = TimeFormats.formatTime(context, (visitor.end_time ?: 0L) * 1000, timeFormat)
                } else {
                    endTime = TimeFormats.formatTime(context, (visitor.start_time ?: 0L) * 1000, dateTimeFormat)
                    startTime = TimeFormats.formatTime(context, (visitor.end_time ?: 0L) * 1000, dateTimeFormat)
                }
            } else {
                // This branch differs from the one above only in showing the schedule icon.
                holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.visitor_ic_visitors_list_schedule, 0, 0, 0)
                if (TimeFormats.isSameDayInZone(context, Date((visitor.start_time ?: 0L) * 1000), Date((visitor.end_time ?: 0L) * 1000))) {
                    endTime = TimeFormats.formatTime(context, (visitor.start_time ?: 0L) * 1000, timeFormat)
                    startTime = TimeFormats.formatTime(context, (visitor.end_time ?: 0L) * 1000, timeFormat)
                } else {
                    endTime = TimeFormats.formatTime(context, (visitor.start_time ?: 0L) * 1000, dateTimeFormat)
                    startTime = TimeFormats.formatTime(context, (visitor.end_time ?: 0L) * 1000, dateTimeFormat)
                }
            }
            holder.tvTime.text = "$endTime - $startTime"
        }

        // A null first or last name becomes an empty string before reaching the avatar request,
        // which draws into ivAvatar.
        val avatarRequest = ImageRequests.instance.fromUrl("")
        avatarRequest.withName(visitor.first_name ?: "")
        avatarRequest.withInitials(visitor.last_name ?: "")
        avatarRequest.into(holder.ivAvatar)

        // Statuses 1, 2 and 3 keep name and time at full opacity, while 4, 5 and 6 dim both to
        // half. Each branch sets both alphas because the holder may be reused from a row with
        // another status. Labels are uppercased in the device locale.
        when (visitor.status) {
            1 -> {
                holder.tvStatus.text = context.getString(StringResources.visitor_status_upcoming).uppercase(Locale.getDefault())
                holder.tvName.alpha = 1F
                holder.tvTime.alpha = 1F
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.context, ColorIds.visitor_color_upcoming))
            }
            3 -> {
                holder.tvStatus.text = context.getString(StringResources.visitor_status_visiting).uppercase(Locale.getDefault())
                holder.tvName.alpha = 1F
                holder.tvTime.alpha = 1F
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.context, ColorIds.visitor_color_visiting))
            }
            // Status 2 uses the same color as visiting.
            2 -> {
                holder.tvStatus.text = context.getString(StringResources.visitor_status_on_schedule).uppercase(Locale.getDefault())
                holder.tvName.alpha = 1F
                holder.tvTime.alpha = 1F
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.context, ColorIds.visitor_color_visiting))
            }
            4 -> {
                holder.tvStatus.text = context.getString(StringResources.visitor_status_visited).uppercase(Locale.getDefault())
                holder.tvName.alpha = 0.5F
                holder.tvTime.alpha = 0.5F
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.context, ColorIds.visitor_color_visited))
            }
            // Canceled uses the same color as visited.
            5 -> {
                holder.tvStatus.text = context.getString(StringResources.visitor_status_canceled).uppercase(Locale.getDefault())
                holder.tvName.alpha = 0.5F
                holder.tvTime.alpha = 0.5F
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.context, ColorIds.visitor_color_visited))
            }
            6 -> {
                holder.tvStatus.text = context.getString(StringResources.visitor_status_not_visited).uppercase(Locale.getDefault())
                holder.tvName.alpha = 0.5F
                holder.tvTime.alpha = 0.5F
                holder.tvStatus.setTextColor(ContextCompat.getColor(holder.tvStatus.context, ColorIds.visitor_color_not_visited))
            }
        }


        holder.itemView.setOnClickListener {
            listener()
        }
    }

    /**
     * Each view is looked up by its id through the bind delegate inherited from BaseEpoxyHolder.
     */
    class VisitorHolder : BaseEpoxyHolder() {
        val tvName: TextView by bind(ViewIds.tvName)
        val tvStatus: TextView by bind(ViewIds.tvStatus)
        val tvTime: TextView by bind(ViewIds.tvTime)
        val ivAvatar: ImageView by bind(ViewIds.ivAvatar)
    }
}
