/*
 * Reducer that stores the DashboardNumbers given at construction in the state; the copy keeps all
 * other fields.
 */
package com.ui.access.ui.dashboard

class DashboardNumbersUpdate(private val dashboardNumbers: DashboardNumbers) :
    Function1<DashboardViewState, DashboardViewState> {
    override fun invoke(t: DashboardViewState): DashboardViewState {
        return t.copy(
            dashboardNumbers = dashboardNumbers
        )
    }
}
