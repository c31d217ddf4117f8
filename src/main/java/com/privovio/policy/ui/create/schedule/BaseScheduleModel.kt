/*
 * Renders one schedule summary as an Epoxy list item: a row per weekday, a holiday schedule row
 * and a wrapping set of holiday chips. Callers set the schedule attribute, and bind copies its
 * week and holiday day schedules into the holder's ScheduleView fields, which are looked up by id
 * in the item_schedule layout. The holiday block is shown or hidden as a whole, depending on
 * whether a holiday group with a holiday list is present.
 */
package com.privovio.policy.ui.create.schedule

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.flexbox.FlexboxLayout
import com.privovio.basebusiness.ui.base.ScheduleView
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.library.epoxy.BaseEpoxyHolder
import com.privovio.policy.R
import com.privovio.policy.ui.schedule.ScheduleHolidayView

@EpoxyModelClass(layout = R.layout.item_schedule)
abstract class BaseScheduleModel : EpoxyModelWithHolder<BaseScheduleModel.ScheduleHolder>() {
    /**
     * Nullable; when it is null, bind leaves every view in the holder as it was after earlier
     * binds.
     */
    @EpoxyAttribute
    var schedule: ScheduleDetail? = null

    override fun bind(holder: ScheduleHolder) {
        super.bind(holder)
        schedule?.let { schedule ->
            // Week schedule is keyed by day index, "0" being Sunday
            schedule.userTimezone?.let { timezone ->
                timezone.weekSchedule?.let {
                    // A day missing from the map sets that view's schedules to null.
                    holder.svSun.schedules = it["0"]
                    holder.svMon.schedules = it["1"]
                    holder.svTue.schedules = it["2"]
                    holder.svWed.schedules = it["3"]
                    holder.svThu.schedules = it["4"]
                    holder.svFri.schedules = it["5"]
                    holder.svSat.schedules = it["6"]
                }
            }

            // Filled whether or not a holiday group exists; whether this view is visible is
            // decided by the group check below.
            schedule.holidayTimezone?.let { timezone ->
                timezone.daySchedule?.let {
                    holder.svHolidays.schedules = it
                }
            }

            // The five holiday views are shown only when both the group and its holidays list are
            // non-null; a null at either level hides them all, and an empty list still shows the
            // block with no chips.
            schedule.holidayGroup?.let { holidays ->
                holidays.holidays?.let { listHolidays ->
                    holder.tvExcept.visibility = View.VISIBLE
                    holder.tvHoliday.visibility = View.VISIBLE
                    holder.flexHoliday.visibility = View.VISIBLE
                    holder.tvHolidays.visibility = View.VISIBLE
                    holder.svHolidays.visibility = View.VISIBLE

                    // Clears chips left by an earlier bind so rebinding does not pile up
                    // duplicates; one chip is then added per holiday, in list order.
                    holder.flexHoliday.removeAllViews()
                    listHolidays.forEach {
                        val holidayView = ScheduleHolidayView(holder.flexHoliday.context)
                        holidayView.setHoliday(it.name)
                        holder.flexHoliday.addView(holidayView)
                    }

                    // The label shows the group's name, while each chip shows one holiday's name.
                    holder.tvHoliday.text = holidays.name
                } ?: kotlin.run {
                    holder.tvExcept.visibility = View.GONE
                    holder.tvHoliday.visibility = View.GONE
                    holder.flexHoliday.visibility = View.GONE
                    holder.tvHolidays.visibility = View.GONE
                    holder.svHolidays.visibility = View.GONE
                }
            } ?: kotlin.run {
                holder.tvExcept.visibility = View.GONE
                holder.tvHoliday.visibility = View.GONE
                holder.flexHoliday.visibility = View.GONE
                holder.tvHolidays.visibility = View.GONE
                holder.svHolidays.visibility = View.GONE
            }
        }
    }

    class ScheduleHolder : BaseEpoxyHolder() {
        val svSun: ScheduleView by bind(R.id.svSun)

        val svMon: ScheduleView by bind(R.id.svMon)

        val svTue: ScheduleView by bind(R.id.svTue)

        val svWed: ScheduleView by bind(R.id.svWed)

        val svThu: ScheduleView by bind(R.id.svThu)

        val svFri: ScheduleView by bind(R.id.svFri)

        val svSat: ScheduleView by bind(R.id.svSat)

        val svHolidays: ScheduleView by bind(R.id.svHolidays)

        val tvExcept: TextView by bind(R.id.tvExcept)

        val flexHoliday: FlexboxLayout by bind(R.id.flexHoliday)

        val tvHoliday: TextView by bind(R.id.tvHoliday)

        val tvHolidays: TextView by bind(R.id.tvHolidays)
    }
}
