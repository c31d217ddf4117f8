/*
 * Maps a ScheduleDetailParam to its changedDays list, as a singleton object passable as a plain
 * function value.
 */
package com.privovio.policy.ui.schedule.detail

import com.privovio.data.models.permission.DaySchedule

internal object DetailSchedulesSelectorR
    : Function1<ScheduleDetailParam, List<DaySchedule>> {
    override fun invoke(detailParam: ScheduleDetailParam): List<DaySchedule> {
        return detailParam.changedDays
    }

}
