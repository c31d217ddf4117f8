/*
 * State reducer that stores the given Async, at whatever stage, in updateNameRequest; the other
 * fields keep their values.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

internal object SetAsyncField : Function2<DetailState, Async<JsonResult<Void>>, DetailState> {
    override fun invoke(
        state: DetailState,
        it: Async<JsonResult<Void>>
    ): DetailState {
        return state.copy(updateNameRequest = it)
    }
}
