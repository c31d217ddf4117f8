/*
 * Reducer that writes a lifecycle request's Async into suspendRequest and sets batchCount to the
 * count it was built with.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserLifecycleOperationResult

internal class ResetResultReducer(
    private val count: Int
) : (SelectUserViewState, Async<JsonResult<UserLifecycleOperationResult>>) -> SelectUserViewState {

    /**
     * The result is a copy; the state passed in stays as it was.
     */
    override fun invoke(
        state: SelectUserViewState,
        request: Async<JsonResult<UserLifecycleOperationResult>>
    ): SelectUserViewState =
        state.copy(
            suspendRequest = request,
            batchCount = count
        )
}
