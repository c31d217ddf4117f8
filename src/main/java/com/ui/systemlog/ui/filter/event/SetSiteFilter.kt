/*
 * Reducer that overwrites siteId and siteName together, leaving every other field, including
 * update, as it was.
 */
package com.ui.systemlog.ui.filter.event

internal class SetSiteFilter(private val siteId: String, private val siteName: String?) : (EventFilterViewState) -> EventFilterViewState {
    override fun invoke(state: EventFilterViewState): EventFilterViewState {
        return state.copy(siteId = siteId, siteName = siteName)
    }
}
