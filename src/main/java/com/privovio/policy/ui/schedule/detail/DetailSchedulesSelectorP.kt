/*
 * Maps a ScheduleDetailParam to its removedDays list, as a singleton object usable as a
 * one-argument function.
 */
package com.privovio.policy.ui.schedule.detail

import com.privovio.data.models.permission.DaySchedule

internal object DetailSchedulesSelectorP
    : Function1<ScheduleDetailParam, List<DaySchedule>> {
    override fun invoke(detailParam: ScheduleDetailParam): List<DaySchedule> {
        return detailParam.removedDays
    }

}
