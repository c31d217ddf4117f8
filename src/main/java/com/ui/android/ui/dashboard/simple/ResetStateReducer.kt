package com.ui.android.ui.dashboard.simple

import com.airbnb.mvrx.Async

/**
 * Ignores the async result entirely, so the reducer leaves every field as it was.
 */
object ResetStateReducer : (DashboardViewState, Async<Pair<Boolean, Boolean>>) -> DashboardViewState {

    // Returns an unchanged copy of the current state
    override fun invoke(
        state: DashboardViewState,
        pair: Async<Pair<Boolean, Boolean>>
    ): DashboardViewState {
        return state.copy()
    }
}
