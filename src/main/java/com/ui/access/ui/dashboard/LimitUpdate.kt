/*
 * Reducer that copies the limit from the given LimitData into captureVideoLimit and leaves the
 * rest of the state unchanged.
 */
package com.ui.access.ui.dashboard

import com.privovio.data.models.log.LimitData

class LimitUpdate(private val limitData: LimitData) :
    Function1<DashboardViewState, DashboardViewState> {
    override fun invoke(t: DashboardViewState): DashboardViewState {
        return t.copy(
            captureVideoLimit = limitData.limit
        )
    }
}
