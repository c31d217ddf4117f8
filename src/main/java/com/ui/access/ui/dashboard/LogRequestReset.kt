/*
 * Reducer that ignores the Async value it receives and returns an unchanged copy of the state.
 */
package com.ui.access.ui.dashboard

import com.airbnb.mvrx.Async

object LogRequestReset : Function2<DashboardViewState, Async<Int>, DashboardViewState> {
    override fun invoke(state: DashboardViewState, it: Async<Int>): DashboardViewState {
        return state.copy()
    }
}
