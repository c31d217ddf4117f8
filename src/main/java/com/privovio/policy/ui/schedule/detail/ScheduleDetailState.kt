package com.privovio.policy.ui.schedule.detail

import app.args.NullableIdArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UniqueId

/**
 * State of the schedule detail screen. A null scheduleId means a new schedule. The edited days live
 * in [detail]; [revision] changes with every edit so that the screen is drawn again.
 */
data class ScheduleDetailState(
    val scheduleId: String? = null,
    val detail: ScheduleDetailParam? = null,
    val detailRequest: Async<ScheduleDetailParam> = Uninitialized,
    val saveRequest: Async<JsonResult<UniqueId>> = Uninitialized,
    val revision: Int = 0,
) : MvRxState {
    constructor(args: NullableIdArgs) : this(scheduleId = args.id)
}
