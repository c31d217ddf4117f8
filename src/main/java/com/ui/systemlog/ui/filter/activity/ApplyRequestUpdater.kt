/*
 * Reducer that stores the Async progress or result of applying the filter in applyRequest and
 * leaves every other field unchanged.
 */
package com.ui.systemlog.ui.filter.activity

import com.airbnb.mvrx.Async
import com.privovio.data.models.log.ActivityLogFilter

object ApplyRequestUpdater:
    Function2<ActivityFilterViewState, Async<ActivityLogFilter>, ActivityFilterViewState> {
    override fun invoke(
        state: ActivityFilterViewState,
        request: Async<ActivityLogFilter>
    ): ActivityFilterViewState {
        return state.copy(applyRequest = request)
    }
}
