/*
 * State reducer that stores the given Async<Unit> in remoteUnlockRequest; all other DetailState
 * fields are copied unchanged.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Async

internal object SetSecondAsync : Function2<DetailState, Async<kotlin.Unit>, DetailState> {

    override fun invoke(
        state: DetailState,
        it: Async<kotlin.Unit>
    ): DetailState {
        return state.copy(
            remoteUnlockRequest = it
        )
    }
}
