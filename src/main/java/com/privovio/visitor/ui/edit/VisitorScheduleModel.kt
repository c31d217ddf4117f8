/*
 * Epoxy item for a visitor's time settings: the start and end times, an optional named schedule
 * with a row for each weekday plus holidays, and an optional timezone label. Epoxy generates a
 * concrete subclass from the annotated attributes and compares those attributes to decide when to
 * rebind. Each bind sets the text and visibility of the holder's views from these attributes. Taps
 * on the start time, end time and schedule views are forwarded to the three listener lambdas,
 * which the caller must set.
 */
package com.privovio.visitor.ui.edit

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.ui.base.ScheduleView
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.DrawableIds
import com.privovio.visitor.R
import com.privovio.visitor.ViewIds
import com.privovio.visitor.ui.ScheduleHolidayView
import java.text.SimpleDateFormat
import java.util.Locale

@EpoxyModelClass(layout = R.layout.visitor_edit_schedule_item)
abstract class VisitorScheduleModel : EpoxyModelWithHolder<VisitorScheduleModel.Holder>() {
    /**
     * Holds seconds, not milliseconds. bind multiplies by 1000 before formatting, so 90 becomes
     * 90000 ms.
     */
    @EpoxyAttribute
    var startTime: Long = 0L

    @EpoxyAttribute
    var endTime: Long = 0L

    @EpoxyAttribute
    var schedule: ScheduleDetail? = null

    /**
     * The lambda is read only when the view is tapped. An unset listener therefore throws
     * UninitializedPropertyAccessException on the tap, not during bind.
     */
    @EpoxyAttribute
    lateinit var startClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var endClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var scheduleClickListener: () -> Unit

    @EpoxyAttribute
    var scheduleVisible: Boolean = true

    /**
     * When null, the local-time label is hidden. Otherwise the label shows the UTC offset text
     * followed by this zone id.
     */
    @EpoxyAttribute
    var timezone: String? = null

    /**
     * Passed to TimeFormats.formatTimeOrDate to choose how the start and end values are rendered.
     */
    @EpoxyAttribute
    @JvmField
    var localTime: Boolean = false

    companion object {
        /**
         * Locale.US keeps month abbreviations in English whatever the device language. One
         * instance is shared by every model.
         */
        private val DATE_FORMAT = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        val context = holder.itemView.context

        // Visibility and drawables are set on every bind because holders are recycled between
        // models. GONE hides the row without leaving empty space.
        if (scheduleVisible) {
            holder.tvSchedule.visibility = View.VISIBLE
            holder.tvSchedule.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_policy_default_schedule, 0, DrawableIds.uum_arrow, 0);
        } else {
            holder.tvSchedule.visibility = View.GONE
        }

        schedule?.let {
            holder.tvSchedule.text = it.name
            // Keys "0".."6" are Sunday through Saturday.
            it.userTimezone?.weekSchedule?.let { weekSchedule ->
                holder.svSun.schedules = weekSchedule["0"]
                holder.svMon.schedules = weekSchedule["1"]
                holder.svTue.schedules = weekSchedule["2"]
                holder.svWed.schedules = weekSchedule["3"]
                holder.svThu.schedules = weekSchedule["4"]
                holder.svFri.schedules = weekSchedule["5"]
                holder.svSat.schedules = weekSchedule["6"]
            }

            // Holiday hours come from their own timezone object, separate from the weekly hours
            // above.
            it.holidayTimezone?.daySchedule?.let { holidaySchedule->
                holder.svHolidays.schedules = holidaySchedule
            }

            // A non-null holiday list shows the holiday header, row, exception label and group
            // name. An empty list still shows those but hides the chip area, because its size of 0
            // fails the check below.
            if (it.holidayGroup?.holidays != null) {
                holder.tvHolidays.visibility = View.VISIBLE
                holder.svHolidays.visibility = View.VISIBLE
                holder.tvHolidayException.visibility = View.VISIBLE
                holder.tvHolidayName.visibility = View.VISIBLE
                holder.tvHolidayName.text = it.holidayGroup?.name
                val holidays = it.holidayGroup?.holidays?.size ?: 0
                if (holidays > 0) {
                    holder.flexHoliday.visibility = View.VISIBLE
                    // Clears chips left by an earlier bind of this recycled holder, then adds one
                    // ScheduleHolidayView per holiday, so three holidays give exactly three chips.
                    holder.flexHoliday.removeAllViews()
                    it.holidayGroup?.holidays?.forEach { holiday ->
                        val view = ScheduleHolidayView(context)
                        view.setHoliday(holiday.name)
                        holder.flexHoliday.addView(view)
                    }
                } else {
                    holder.flexHoliday.visibility = View.GONE
                }
            } else {
                holder.tvHolidays.visibility = View.GONE
                holder.svHolidays.visibility = View.GONE
                holder.tvHolidayException.visibility = View.GONE
                holder.tvHolidayName.visibility = View.GONE
                holder.flexHoliday.visibility = View.GONE
            }
        }

        // Resetting to hidden first stops a recycled holder from keeping an earlier model's label
        // when timezone is null.
        holder.tvLocalTime.visibility = View.GONE
        timezone?.let {
            holder.tvLocalTime.text = TimeFormats.getUtcOffsetText(it) + " ${it}"

            holder.tvLocalTime.visibility = View.VISIBLE
        }

        holder.tvStartTime.text = TimeFormats.formatTimeOrDate(context, localTime, startTime * 1000L, DATE_FORMAT)
        holder.tvEndTime.text = TimeFormats.formatTimeOrDate(context, localTime, endTime * 1000L, DATE_FORMAT)

        // Listeners are attached again on every bind so that a recycled view calls this model's
        // lambdas.
        holder.tvStartTime.setOnClickListener {
            startClickListener()
        }

        holder.tvEndTime.setOnClickListener {
            endClickListener()
        }

        holder.tvSchedule.setOnClickListener {
            scheduleClickListener()
        }
    }

    /**
     * Each property resolves the view with the matching id in visitor_edit_schedule_item. svSun
     * through svSat are filled from weekly keys "0" to "6" in bind.
     */
    class Holder : BaseEpoxyHolder() {
        val svSun by bind<ScheduleView>(ViewIds.svSun)
        val svMon by bind<ScheduleView>(ViewIds.svMon)
        val svTue by bind<ScheduleView>(ViewIds.svTue)
        val svWed by bind<ScheduleView>(ViewIds.svWed)
        val svThu by bind<ScheduleView>(ViewIds.svThu)
        val svFri by bind<ScheduleView>(ViewIds.svFri)
        val svSat by bind<ScheduleView>(ViewIds.svSat)
        val svHolidays by bind<ScheduleView>(ViewIds.svHolidays)
        val tvHolidays by bind<TextView>(ViewIds.tvHolidays)
        val tvStartTime by bind<TextView>(ViewIds.tvStartTime)
        val tvEndTime by bind<TextView>(ViewIds.tvEndTime)
        val tvSchedule by bind<TextView>(ViewIds.tvSchedule)
        val tvLocalTime by bind<TextView>(ViewIds.tvLocalTime)
        val tvHolidayException by bind<TextView>(ViewIds.tvHolidayException)
        val tvHolidayName by bind<TextView>(ViewIds.tvHolidayName)
        val flexHoliday by bind<FlexboxLayout>(ViewIds.flexHoliday)
    }
}
