/*
 * Holds the shown schedule detail and the status of the request that loads it; both start empty.
 */
package com.privovio.policy.ui.create.schedule

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.permission.ScheduleDetail

data class SetScheduleViewState(
    val detail: ScheduleDetail? = null, val detailRequest: Async<ScheduleDetail> = Uninitialized
) : MvRxState
