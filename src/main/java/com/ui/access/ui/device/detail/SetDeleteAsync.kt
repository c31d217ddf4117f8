/*
 * State reducer that stores the given Async<Unit> in rebootRequest and leaves the other
 * DetailState fields as they were.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Async

internal object SetDeleteAsync : Function2<DetailState, Async<kotlin.Unit>, DetailState> {
    override fun invoke(
        state: DetailState,
        it: Async<kotlin.Unit>
    ): DetailState {
        return state.copy(rebootRequest = it)
    }
}
