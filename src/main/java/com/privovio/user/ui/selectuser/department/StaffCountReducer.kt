/*
 * Stores the move-to-unassigned request's Async in moveToUnassignedRequest and sets batchCount to
 * the given list's size; elements are never read, hence List<*>.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.Async
import com.privovio.data.models.JsonResult

internal class StaffCountReducer(
    private val staffs: List<*>
) : (SelectUserViewState, Async<JsonResult<Void>>) -> SelectUserViewState {

    override fun invoke(state: SelectUserViewState, request: Async<JsonResult<Void>>): SelectUserViewState =
        state.copy(
            moveToUnassignedRequest = request,
            batchCount = staffs.size
        )
}
