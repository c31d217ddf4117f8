package com.privovio.policy.ui.schedule.detail

import com.privovio.data.models.permission.DaySchedule

// Selects the days to save from the detail param
internal object ScheduleDetailListGetter : (ScheduleDetailParam) -> List<DaySchedule> {
    /**
     * Returns the saveDays list itself, so later changes to the param's saveDays show through;
     * nothing else is read.
     */
    override fun invoke(detailParam: ScheduleDetailParam): List<DaySchedule> = detailParam.saveDays
}
