/*
 * Reducer that copies the state with metricsRequest set to the given Async result, keeping other
 * fields.
 */
package com.ui.android.ui.dashboard.ceo

import com.airbnb.mvrx.Async

object MetricsRequestUpdater :
    (CeoInsightViewState, Async<String>) -> CeoInsightViewState {
    override fun invoke(state: CeoInsightViewState, it: Async<String>): CeoInsightViewState {
        return state.copy(metricsRequest = it)
    }

}
