/*
 * Reducer that reads a shared AtomicReference when it is applied, not when it is built, and sets
 * devicePointShow true only for a positive value; null counts as 0.
 */
package com.ui.access.ui.dashboard

import java.util.concurrent.atomic.AtomicReference

class DevicePointUpdate(private val ref: AtomicReference<Int?>) :
    Function1<DashboardViewState, DashboardViewState> {
    override fun invoke(t: DashboardViewState): DashboardViewState {
        return t.copy(
            devicePointShow = (ref.get() ?: 0) > 0
        )
    }
}
