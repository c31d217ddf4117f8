/*
 * Reducer that records a lifecycle request's Async in activateRequest and sets batchCount to the
 * count supplied at construction.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserLifecycleOperationResult

internal class TransferResultReducer(
    private val count: Int
) : (SelectUserViewState, Async<JsonResult<UserLifecycleOperationResult>>) -> SelectUserViewState {

    /**
     * Every Async step returns a copy of the state, leaving the incoming one unchanged.
     */
    override fun invoke(
        state: SelectUserViewState,
        request: Async<JsonResult<UserLifecycleOperationResult>>
    ): SelectUserViewState =
        state.copy(
            activateRequest = request,
            batchCount = count
        )
}
