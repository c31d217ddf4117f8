/*
 * Sets accessSetup from a shared AtomicReference read at apply time, with null treated as false,
 * and sets hasOfflineDevice when count is above zero.
 */
package com.ui.android.ui.dashboard.simple

import java.util.concurrent.atomic.AtomicReference

class UpgradeCountStateReducer(private val flag: AtomicReference<Boolean?>, private val count: Int) :
    (DashboardViewState) -> DashboardViewState {

    override fun invoke(state: DashboardViewState): DashboardViewState {
        return state.copy(accessSetup = flag.get() ?: false, hasOfflineDevice = count > 0)
    }
}
