/*
 * Reducer that stores the given holiday-list Async in holidayRequest and keeps every other state
 * field through copy.
 */
package com.privovio.policy.ui.holidaygroup.detail

import com.airbnb.mvrx.Async
import com.privovio.data.models.permission.Holiday

object HolidayRequestReducer : Function2<HolidayGroupDetailViewState, Async<List<Holiday>>, HolidayGroupDetailViewState> {
    override fun invoke(p1: HolidayGroupDetailViewState, p2: Async<List<Holiday>>): HolidayGroupDetailViewState {
        return p1.copy(holidayRequest = p2)
    }
}
