package com.privovio.policy.ui.schedule.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.Schedule

/**
 * State of the schedule list tab: the schedules loaded so far, the request of the page being
 * loaded, whether that load is a full (re)load, and the delete request.
 */
data class ScheduleListState(
    val schedules: List<Schedule> = emptyList(),
    val schedulesRequest: Async<List<Schedule>> = Uninitialized,
    val isRefreshing: Boolean = false,
    val deleteRequest: Async<JsonResult<Void>> = Uninitialized,
) : MvRxState
