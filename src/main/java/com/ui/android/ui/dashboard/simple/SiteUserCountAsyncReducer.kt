/*
 * Stores the Async wrapper of a site user count request, still holding the raw JsonResult, in
 * userCountRequest; the extracted counts are written separately by SiteUserCountStateReducer.
 */
package com.ui.android.ui.dashboard.simple

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.log.SiteUserCount

object SiteUserCountAsyncReducer : (DashboardViewState, Async<JsonResult<SiteUserCount>>) -> DashboardViewState {
    override fun invoke(
        state: DashboardViewState,
        siteUserCountAsync: Async<JsonResult<SiteUserCount>>
    ): DashboardViewState {
        return state.copy(userCountRequest = siteUserCountAsync)
    }
}
