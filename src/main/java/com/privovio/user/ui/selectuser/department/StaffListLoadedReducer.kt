/*
 * Stateless reducer for the staff search: it saves the Async in searchRequest and its list in
 * searchStaffList.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.Async
import com.privovio.data.models.user.StaffInfo

internal object StaffListLoadedReducer : (SelectUserViewState, Async<List<StaffInfo>>) -> SelectUserViewState {

    override fun invoke(state: SelectUserViewState, request: Async<List<StaffInfo>>): SelectUserViewState {
        // request() gives null when the Async carries no value, so the list falls back to empty.
        val list = request()
        return state.copy(
            searchStaffList = list ?: emptyList(),
            searchRequest = request
        )
    }
}
