/*
 * When invoked with the allowed bounds, shows a time range dialog for one DaySchedule, writes the
 * chosen start and end back into that schedule and asks the activity's presenter to apply it. The
 * four invoke arguments are the earliest allowed start and the latest allowed end, passed straight
 * to the dialog. The callback is not run here; it is handed to updateScheduleTime together with
 * the edited schedule.
 */
package com.privovio.policy.ui.schedule.detail

import androidx.fragment.app.DialogFragment
import com.privovio.basebusiness.ui.datepicker.range.TimeRangeDialog
import com.privovio.data.models.permission.DaySchedule
import com.privovio.policy.StyleIds

class TimePickerDialogLauncher(
    private val activity: ScheduleDetailActivity,
    private val schedule: DaySchedule,
    private val callback: (ScheduleDetailParam) -> List<DaySchedule>
) : (Int, Int, Int, Int) -> Unit {

    override fun invoke(minHour: Int, minMinute: Int, maxHour: Int, maxMinute: Int) {
        showTimePicker(minHour, minMinute, maxHour, maxMinute)
    }

    private fun showTimePicker(minHour: Int, minMinute: Int, maxHour: Int, maxMinute: Int) {

        val dialog = TimeRangeDialog()

        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.TranBottomSheet)

        // An end of 24:00 is shown as 23:59 in the picker.
        if (schedule.endHour == 24 && schedule.endMinute == 0) {
            dialog.setInitialTimes(schedule.startHour, schedule.startMinute, 23, 59)
        } else {
            dialog.setInitialTimes(
                schedule.startHour, schedule.startMinute,
                schedule.endHour, schedule.endMinute
            )
        }

        dialog.setMinStart(minHour, minMinute)
        dialog.setMaxEnd(maxHour, maxMinute)

        dialog.listener = (object : TimeRangeDialog.TimeSelectListener {
            override fun onTimeSelected(
                startHour: Int, startMinute: Int,
                endHour: Int, endMinute: Int
            ) {
                // The schedule is changed in place before the presenter is called, so
                // updateScheduleTime receives this same edited instance.
                schedule.setStartTime(startHour, startMinute)
                schedule.setEndTime(endHour, endMinute)

                val presenter = activity.viewModel
                presenter.updateScheduleTime(schedule, callback)
            }
        })

        dialog.show(activity.supportFragmentManager, "")
    }

}
