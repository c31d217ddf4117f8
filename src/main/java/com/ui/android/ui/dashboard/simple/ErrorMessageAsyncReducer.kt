/*
 * Stores the Async string result of a logs request in logsRequest and leaves every other field as
 * it was.
 */
package com.ui.android.ui.dashboard.simple

import com.airbnb.mvrx.Async

object ErrorMessageAsyncReducer : (DashboardViewState, Async<String>) -> DashboardViewState {
    override fun invoke(
        state: DashboardViewState,
        async: Async<String>
    ): DashboardViewState {
        return state.copy(logsRequest = async)
    }
}
