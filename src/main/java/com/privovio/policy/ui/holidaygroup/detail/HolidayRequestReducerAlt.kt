/*
 * Same reduction as HolidayRequestReducer: copy returns a new state whose holidayRequest is the
 * given Async, other fields unchanged.
 */
package com.privovio.policy.ui.holidaygroup.detail

import com.airbnb.mvrx.Async
import com.privovio.data.models.permission.Holiday

object HolidayRequestReducerAlt : Function2<HolidayGroupDetailViewState, Async<List<Holiday>>, HolidayGroupDetailViewState> {
    override fun invoke(p1: HolidayGroupDetailViewState, p2: Async<List<Holiday>>): HolidayGroupDetailViewState {
        return p1.copy(holidayRequest = p2)
    }
}
