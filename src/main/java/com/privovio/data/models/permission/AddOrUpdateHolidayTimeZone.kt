/*
 * Gson-mapped holiday time zone: day schedules under "day_schedule".
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

class AddOrUpdateHolidayTimeZone(
    @SerializedName("day_schedule")
    val daySchedule: List<DaySchedule>
)
