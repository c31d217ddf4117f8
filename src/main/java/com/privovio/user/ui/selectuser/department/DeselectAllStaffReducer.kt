/*
 * Replaces staffCheckList with the list given at construction and flips allSelected, so applying
 * it twice restores the original flag.
 */
package com.privovio.user.ui.selectuser.department

import com.privovio.data.models.user.StaffInfo

internal class DeselectAllStaffReducer(
    private val staffs: List<StaffInfo>
) : (SelectUserViewState) -> SelectUserViewState {

    override fun invoke(state: SelectUserViewState): SelectUserViewState =
        state.copy(
            staffCheckList = staffs,
            allSelected = !state.allSelected
        )
}
