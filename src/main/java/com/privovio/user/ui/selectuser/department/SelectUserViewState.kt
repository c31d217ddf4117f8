/*
 * Holds the MvRx screen state for a department's staff list: the staff and lead, the checked
 * staff, search results, and one Async value per move, search or user lifecycle request. Views
 * read each request's progress from its field, and each field starts as Uninitialized.
 */
package com.privovio.user.ui.selectuser.department

import app.args.ChooseUserWithUsersInfoArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.StaffInfo
import com.privovio.data.models.user.UserLifecycleOperationResult

/**
 * All fields have defaults and values are immutable, so a change is made by copying the state with
 * new values.
 */
data class SelectUserViewState(
    val staffInfoList: List<StaffInfo> = listOf(),
    val staffInfoLead: StaffInfo? = null,
    val department: Department? = null,
    val staffCheckList: List<StaffInfo> = listOf(),
    val moveRequest: Async<JsonResult<Void>> = Uninitialized,
    val moveToUnassignedRequest: Async<JsonResult<Void>> = Uninitialized,
    val resetPswRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val expirePswRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val delRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val unlockRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val suspendRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val unSuspendRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val deactivateRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val activateRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val searchStaffList: List<StaffInfo> = listOf(),
    val searchRequest: Async<List<StaffInfo>> = Uninitialized,
    val batchCount: Int = 0,
    val new_department: Department? = null,
    val update: Boolean = false,
    /** Flipped by select-all / deselect-all. */
    val allSelected: Boolean = false
) : MvRxState {
    /**
     * MvRx can build the first state from the screen arguments through this constructor. It copies
     * only the staff, lead and department, so checks, search results and requests keep their empty
     * defaults.
     */
    constructor(args: ChooseUserWithUsersInfoArgs) : this(
        staffInfoList = args.staffs,
        staffInfoLead = args.lead,
        department = args.department
    )
}
