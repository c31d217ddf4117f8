/*
 * Copies the current total and active user counts into the state, using 0 for either count that is
 * null.
 */
package com.ui.android.ui.dashboard.simple

import com.privovio.data.models.log.SiteUserCount

class SiteUserCountStateReducer(private val count: SiteUserCount) :
    (DashboardViewState) -> DashboardViewState {

    override fun invoke(state: DashboardViewState): DashboardViewState {
        // E.g. now_users_count 12 with a null active count gives userTotalCount 12 and
        // userActiveCount 0.
        val total = count.now_users_count ?: 0
        val active = count.now_active_users_count ?: 0
        return state.copy(userTotalCount = total, userActiveCount = active)
    }
}
