/*
 * Maps a ScheduleDetailParam to its selectedDays, typed as a mutable ArrayList so callers can
 * change that list directly.
 */
package com.privovio.policy.ui.schedule.detail

import com.privovio.data.models.permission.DaySchedule

internal object DetailWeekSchedulesSelectorB
    : Function1<ScheduleDetailParam, ArrayList<DaySchedule>> {
    override fun invoke(detailParam: ScheduleDetailParam): ArrayList<DaySchedule> {
        return detailParam.selectedDays
    }

}
