/*
 * Reducer that copies a lifecycle request's Async into delRequest and sets batchCount to the count
 * fixed at construction.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserLifecycleOperationResult

internal class EnableResultReducer(
    private val count: Int
) : (SelectUserViewState, Async<JsonResult<UserLifecycleOperationResult>>) -> SelectUserViewState {

    /**
     * Only those two fields change; the rest of the state is copied as is.
     */
    override fun invoke(
        state: SelectUserViewState,
        request: Async<JsonResult<UserLifecycleOperationResult>>
    ): SelectUserViewState =
        state.copy(
            delRequest = request,
            batchCount = count
        )
}
