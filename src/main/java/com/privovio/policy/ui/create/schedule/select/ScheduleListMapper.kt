/*
 * An RxJava mapping step that unwraps a schedule list response and turns a null data field into an
 * empty list.
 */
package com.privovio.policy.ui.create.schedule.select

import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.Schedule
import io.reactivex.functions.Function

object ScheduleListMapper : Function<JsonResult<List<Schedule>>, List<Schedule>> {
    override fun apply(result: JsonResult<List<Schedule>>): List<Schedule> {
        return result.data ?: emptyList()
    }
}
