/*
 * Holds the dialog's inputs (staffs and preselected department), the built department tree, the
 * load status and two UI flags; update only flips to force a state change.
 */
package com.privovio.choosedepartment.ui.dialog.select

import app.args.ChooseUserWithUsersInfoArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.StaffInfo

data class SelectDepartmentViewState(
    val staffs: List<StaffInfo> = emptyList(),
    val department: Department? = null,
    val departments: List<DepartmentNode> = emptyList(),
    val usersRequest: Async<List<DepartmentNode>> = Uninitialized,
    val showLoading: Boolean = false,
    val update: Boolean = false
) : MvRxState {

    /**
     * Builds the initial state from the arguments, taking staffs and department and leaving the
     * remaining fields at their defaults.
     */
    constructor(args: ChooseUserWithUsersInfoArgs) : this(args.staffs, args.department)

}
