/*
 * Reducer that records the Async status of the dashboard-numbers request in dashboardRequest; it
 * does not set dashboardNumbers itself.
 */
package com.ui.access.ui.dashboard

import com.airbnb.mvrx.Async

object DashboardRequestUpdate :
    Function2<DashboardViewState, Async<DashboardNumbers>, DashboardViewState> {
    override fun invoke(
        state: DashboardViewState,
        it: Async<DashboardNumbers>
    ): DashboardViewState {
        return state.copy(
            dashboardRequest = it
        )
    }
}
