/*
 * Reducer that puts in a new site list and flips update, so each result differs from the previous
 * state, even for an equal list.
 */
package com.ui.android.ui.dashboard.ceo

import com.privovio.data.models.log.SiteReportBean

class SiteListUpdater(private val sites: List<SiteReportBean>) :
    (CeoInsightViewState) -> CeoInsightViewState {
    override fun invoke(state: CeoInsightViewState): CeoInsightViewState {
        return state.copy(
            site_reports = sites,
            update = !state.update
        )
    }
}
