/*
 * State reducer that sets forgotRequest to Loading and leaves every other DetailState field
 * unchanged.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Loading

internal object ResetAsyncState : Function1<DetailState, DetailState> {
    override fun invoke(state: DetailState): DetailState {
        return state.copy(forgotRequest = Loading())
    }
}
