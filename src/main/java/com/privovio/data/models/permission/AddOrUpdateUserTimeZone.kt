/*
 * Gson-mapped week schedule: day-schedule lists keyed by string under "week_schedule".
 */
package com.privovio.data.models.permission

import com.google.gson.annotations.SerializedName

class AddOrUpdateUserTimeZone(
    @SerializedName("week_schedule")
    val weekSchedule: Map<String, List<DaySchedule>>
)
