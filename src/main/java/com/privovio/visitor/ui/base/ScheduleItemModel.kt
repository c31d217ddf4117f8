/*
 * Renders one schedule row in an Epoxy list: a schedule label, start and end times, seven weekday
 * schedule bars and an optional holiday bar with the holiday names. Callers set the public fields
 * and the three click lambdas on the model, and bind copies them into the reused ScheduleHolder
 * views. The editable flag chooses between a styled, labelled look and a plain white one. The
 * schedule drives the day bars, which are keyed by the week map's strings "0" to "6".
 */
package com.privovio.visitor.ui.base

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.ui.base.ScheduleView
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.visitor.R
import java.text.SimpleDateFormat
import java.util.Locale

abstract class ScheduleItemModel : EpoxyModelWithHolder<ScheduleItemModel.ScheduleHolder>() {

    /**
     * When true, the row gets the schedule background and a visible label with icons. When false,
     * the background is white and the label is gone, but the click listeners are still attached.
     */
    var editable = true

    @JvmField
    var use24Hour = false

    /**
     * Held in seconds; bind multiplies by 1000 before formatting, so 90 is formatted as 90000 ms.
     */
    var startTime: Long = 0

    var endTime: Long = 0

    /**
     * A null value clears the label and the day bars and hides the holiday rows on bind.
     */
    var schedule: ScheduleDetail? = null

    /**
     * These lambdas are lateinit and only invoked from the click handlers, so an unassigned one
     * throws UninitializedPropertyAccessException at the first click, not at bind.
     */
    lateinit var startClickListener: (() -> Unit)

    lateinit var endClickListener: (() -> Unit)

    lateinit var scheduleClickListener: (() -> Unit)

    /**
     * Applies the editable styling first, then the schedule content, then the times and click
     * handlers. The null branch resets views that a reused holder may still show from another row.
     */
    override fun bind(holder: ScheduleHolder) {
        super.bind(holder)

        holder.apply {
            val context = itemView.context
            if (editable) {
                clSchedule.setBackgroundResource(R.drawable.visitor_schedule_bg)
                tvSchedule.visibility = View.VISIBLE
                // The leading icon is the default drawable only when isDefault is true; false or a
                // missing schedule gives the workday drawable. The end slot always carries the
                // arrow.
                val drawable = if (schedule?.isDefault == true) {
                    R.drawable.visitor_schedule_default
                } else {
                    R.drawable.visitor_schedule_workday
                }
                tvSchedule.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        0,
                        R.drawable.uum_arrow, 0
                )
            } else {
                clSchedule.setBackgroundColor(Color.WHITE)
                tvSchedule.visibility = View.GONE
            }

            // With no schedule, the name and day bars are cleared and the holiday rows hidden.
            if (schedule == null) {
                tvSchedule.text = ""
                svSun.schedules = null
                svMon.schedules = null
                svTue.schedules = null
                svWed.schedules = null
                svThu.schedules = null
                svFri.schedules = null
                svSat.schedules = null
                tvExceptHolidays.visibility = View.GONE
                tvHolidays.visibility = View.GONE
                svHolidays.visibility = View.GONE
            }
            schedule?.let { s ->
                tvSchedule.text = s.name

                val week = s.userTimezone?.weekSchedule
                if (week != null) {
                    // Keys "0" to "6" run Sunday to Saturday, and a missing key sets that day's
                    // bar to null. When the week map itself is null, the bars keep whatever they
                    // held.
                    svSun.schedules = week["0"]
                    svMon.schedules = week["1"]
                    svTue.schedules = week["2"]
                    svWed.schedules = week["3"]
                    svThu.schedules = week["4"]
                    svFri.schedules = week["5"]
                    svSat.schedules = week["6"]
                }

                val holidays = s.holidayTimezone
                if (holidays != null) {
                    // The holiday bar's schedules change only when a day schedule exists; its
                    // visibility is decided separately from the holiday group below.
                    holidays.daySchedule?.let {
                        svHolidays.schedules = it
                    }
                }

                // For example, holidays named A and B give the text "A / B". An empty but non-null
                // list still shows all three rows, with empty text.
                if (s.holidayGroup?.holidays != null) {
                    tvExceptHolidays.visibility = View.VISIBLE
                    tvHolidays.visibility = View.VISIBLE
                    svHolidays.visibility = View.VISIBLE

                    s.holidayGroup?.holidays?.let { days ->
                        tvExceptHolidays.text = days.joinToString(" / ", transform = { holiday -> holiday.name }).trim()
                    }
                } else {
                    tvExceptHolidays.visibility = View.GONE
                    tvHolidays.visibility = View.GONE
                    svHolidays.visibility = View.GONE
                }
            }

            // start and end times are kept in seconds
            tvStartTime.text = TimeFormats.formatTimeOrDate(
                    context,
                    use24Hour,
                    startTime * 1000,
                    dateFormat
            )
            tvEndTime.text = TimeFormats.formatTimeOrDate(
                    context,
                    use24Hour,
                    endTime * 1000,
                    dateFormat
            )
            // Listeners are set on every bind, so a reused holder calls the lambdas of the model
            // bound most recently.
            tvStartTime.setOnClickListener {
                startClickListener()
            }
            tvEndTime.setOnClickListener {
                endClickListener()
            }
            tvSchedule.setOnClickListener {
                scheduleClickListener()
            }
        }
    }

    /**
     * Each property looks up its view by id through the base holder's bind delegate.
     */
    class ScheduleHolder: BaseEpoxyHolder() {

        val clSchedule: ConstraintLayout by bind(R.id.clSchedule)

        val tvStartTime: TextView by bind(R.id.tvStartTime)

        val tvEndTime: TextView by bind(R.id.tvEndTime)

        val tvSchedule: TextView by bind(R.id.tvSchedule)

        val svSun: ScheduleView by bind(R.id.svSun)

        val svMon: ScheduleView by bind(R.id.svMon)

        val svTue: ScheduleView by bind(R.id.svTue)

        val svWed: ScheduleView by bind(R.id.svWed)

        val svThu: ScheduleView by bind(R.id.svThu)

        val svFri: ScheduleView by bind(R.id.svFri)

        val svSat: ScheduleView by bind(R.id.svSat)

        val svHolidays: ScheduleView by bind(R.id.svHolidays)

        val tvExceptHolidays: TextView by bind(R.id.tvExceptHolidays)

        val tvHolidays: TextView by bind(R.id.tvHolidays)
    }

    companion object {

        /**
         * One formatter is shared by every instance: abbreviated month, two-digit day and
         * four-digit year, with the US locale.
         */
        private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    }
}
