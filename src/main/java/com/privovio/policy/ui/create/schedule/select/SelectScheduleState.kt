/*
 * Holds the screen's immutable state: the loaded schedules, the async status of the last request,
 * and the loading flag the view model sets.
 */
package com.privovio.policy.ui.create.schedule.select

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.Schedule

data class SelectScheduleViewState(
    val schedules: List<Schedule> = listOf(),
    val scheduleRequest: Async<List<Schedule>> = Uninitialized,
    val showLoading: Boolean = false
) : MvRxState
