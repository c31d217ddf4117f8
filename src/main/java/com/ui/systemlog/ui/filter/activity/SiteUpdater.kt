/*
 * Reducer that sets the site id and site name together on a copy of the state.
 */
package com.ui.systemlog.ui.filter.activity

class SiteUpdater(val siteId: String, val siteName: String):
    Function1<ActivityFilterViewState, ActivityFilterViewState> {
    override fun invoke(state: ActivityFilterViewState): ActivityFilterViewState {
        return state.copy(siteId = siteId, siteName = siteName)
    }
}
