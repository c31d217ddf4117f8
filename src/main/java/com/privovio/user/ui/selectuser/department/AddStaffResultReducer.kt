/*
 * Reducer for the staff move: copies the Async into moveRequest, counts the worker ids into
 * batchCount and stores the handler's department as new_department.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

internal class AddStaffResultReducer(
    private val workerIds: List<String>,
    private val handler: MoveStaffHandler,
    @Suppress("UNUSED_PARAMETER") capturedState: SelectUserViewState
) : (SelectUserViewState, Async<JsonResult<Void>>) -> SelectUserViewState {

    /**
     * For example, three worker ids give batchCount 3 on every emission, Loading included.
     */
    override fun invoke(state: SelectUserViewState, request: Async<JsonResult<Void>>): SelectUserViewState =
        state.copy(
            moveRequest = request,
            batchCount = workerIds.size,
            new_department = handler.department
        )
}
