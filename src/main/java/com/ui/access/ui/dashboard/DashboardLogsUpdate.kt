/*
 * Reducer that replaces the state's captureHits with the log-source list given at construction and
 * leaves other fields unchanged.
 */
package com.ui.access.ui.dashboard

import com.privovio.data.models.log.LogSource

class DashboardLogsUpdate(private val logs: List<LogSource>) :
    Function1<DashboardViewState, DashboardViewState> {
    override fun invoke(t: DashboardViewState): DashboardViewState {
        return t.copy(
            captureHits = logs
        )
    }
}
