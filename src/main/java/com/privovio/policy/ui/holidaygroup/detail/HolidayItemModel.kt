/*
 * Epoxy row for one holiday in a swipeable list. bind fills the date, repeat marker and name from
 * holiday, registers the row with the shared SwipeItemManager under the model id, and wires edit
 * and delete actions that close the row afterwards. Every lateinit attribute must be set before
 * bind runs, or reading it throws.
 */
package com.privovio.policy.ui.holidaygroup.detail

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.privovio.basebusiness.helpers.UtcDateFormat
import com.privovio.data.models.permission.Holiday
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.library.epoxy.SwipeItemManager
import com.privovio.policy.PolicyViewIds
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

abstract class HolidayItemModel : EpoxyModelWithHolder<HolidayItemModel.HolidayItemHolder>() {

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var holiday: Holiday

    /**
     * Defaults to true; when false the row's SwipeLayout cannot be swiped.
     */
    @EpoxyAttribute
    var swipeEnabled = true

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var onEditClick: () -> Unit

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var onDeleteClick: () -> Unit

    @EpoxyAttribute
    @set:JvmSynthetic lateinit var itemManager: SwipeItemManager

    /**
     * The output formats use Locale.US and UTC, so day boundaries do not move with the device time
     * zone.
     */
    private val fullDateFormat = SimpleDateFormat("E, MMM dd, yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val isoDateParser: SimpleDateFormat = UtcDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    private val monthDayYearFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private val monthDayFormat = SimpleDateFormat("MMM dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }


    // Holidays spanning more than one day (in ms) are shown as a range
    private fun formatDateRange(): String {
        val startDate = isoDateParser.parse(holiday.startTime)
        val endDate = isoDateParser.parse(holiday.endTime)
        // 86400000 ms is 24 hours and the test is strict: an end exactly 24 hours after the start
        // shows one full start date, while 25 hours gives the "MMM dd - MMM dd, yyyy" range.
        return if (endDate.time - startDate.time > 86400000L) {
            monthDayFormat.format(startDate) + " - " + monthDayYearFormat.format(endDate)
        } else fullDateFormat.format(startDate)
    }

    override fun bind(holder: HolidayItemHolder) {
        super.bind(holder)

        holder.tvDate.text = formatDateRange()
        holder.tvRepeat.visibility = if (holiday.repeat) View.VISIBLE else View.GONE
        holder.tvName.text = holiday.name
        // The same id is passed to closeItem in the click handlers below.
        itemManager.bindLayout(holder.itemView, id())

        holder.swipeLayout.setSwipeEnabled(swipeEnabled)
        // System holidays hide edit; delete stays visible either way.
        holder.tvEdit.visibility = if (!holiday.system) View.VISIBLE else View.GONE

        // The callback runs first, then the swiped row is closed.
        holder.tvEdit.setOnClickListener {
            onEditClick()
            itemManager.closeItem(id())
        }

        holder.tvDelete.setOnClickListener {
            onDeleteClick()
            itemManager.closeItem(id())
        }
    }

    class HolidayItemHolder : BaseEpoxyHolder() {
        val tvDate by bind<TextView>(PolicyViewIds.tvDate)
        val tvRepeat by bind<TextView>(PolicyViewIds.tvRepeat)
        val tvName by bind<TextView>(PolicyViewIds.tvName)
        val swipeLayout by bind<SwipeLayout>(PolicyViewIds.swipeLayout)
        val tvEdit by bind<TextView>(PolicyViewIds.tvEdit)
        val tvDelete by bind<TextView>(PolicyViewIds.tvDelete)
    }

}
