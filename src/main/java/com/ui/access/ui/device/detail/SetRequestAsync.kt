/*
 * State reducer that stores the given Async of a void JsonResult in updateConfigRequest, the same
 * field that SetVoidAsync writes.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

internal object SetRequestAsync : Function2<DetailState, Async<JsonResult<Void>>, DetailState> {
    override fun invoke(
        state: DetailState,
        it: Async<JsonResult<Void>>
    ): DetailState {
        return state.copy(
            updateConfigRequest = it
        )
    }
}
