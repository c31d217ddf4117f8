/*
 * Sends the checked staff to the handler's department through the view model's repository and
 * records the request's progress in the view state via AddStaffResultReducer.
 */
package com.privovio.user.ui.selectuser.department

import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.guardBackendCode
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.UserGroupParam

internal class MoveStaffHandler(
    internal val viewModel: DepartmentUserViewModel,
    val department: Department?
) : (SelectUserViewState) -> Unit {

    override fun invoke(state: SelectUserViewState) {
        // A move is already running
        if (state.moveRequest is Loading<*>) {
            // Skipping while Loading keeps a second tap from starting a duplicate move.
            return
        }
        val id = department?.id
        // No target id means no request and no state change.
        if (id != null) {
            val selectedStaffs = state.staffCheckList
            // Null ids become empty strings, so workerIds lines up one-to-one with staffCheckList.
            val workerIds = selectedStaffs.map { it.workerId ?: "" }
            val userGroupParam = UserGroupParam(
                id,
                state.department?.id ?: "",
                workerIds
            )
            val request = viewModel.userRepository.updateUserGroup(userGroupParam)
                .map(AddStaffResultMapper(selectedStaffs, this, state))
            with(viewModel) {
                request.guardBackendCode().applySchedulers()
                    .execute(AddStaffResultReducer(workerIds, this@MoveStaffHandler, state))
            }
        }
    }
}
