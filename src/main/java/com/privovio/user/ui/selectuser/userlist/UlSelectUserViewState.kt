/*
 * Holds the immutable MvRx state for a user-selection screen: the loaded user list, a separate
 * checked list, search results, and one Async field for each of eight user lifecycle requests,
 * each starting as Uninitialized.
 */
package com.privovio.user.ui.selectuser.userlist

import app.args.UserStatusArgs
import app.data.resource.Resource
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.UserLifecycleOperationResult

/**
 * Being a data class, the state is changed only by copy(), which yields a new instance. Every
 * field has a default, so any subset can be set.
 */
data class UlSelectUserViewState(
    val status: String? = "",
    val userList: List<SimpleWorkerInfo> = listOf(),
    val userCheckList: List<SimpleWorkerInfo> = listOf(),
    val userRequest: Async<Resource<List<SimpleWorkerInfo>>> = Uninitialized,
    val resetPswRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val expirePswRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val delRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val unlockRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val suspendRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val unSuspendRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val deactivateRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val activateRequest: Async<JsonResult<UserLifecycleOperationResult>> = Uninitialized,
    val searchStaffList: List<SimpleWorkerInfo> = listOf(),
    val searchRequest: Async<JsonPageResult<List<SimpleWorkerInfo>>> = Uninitialized,

    val batchCount: Int = 0,
    val new_department: Department? = null,
    val update: Boolean = false
) : MvRxState {
    /**
     * MvRx can build the initial state from screen arguments through a constructor that takes
     * them. Only status comes from the args; every other field keeps its default.
     */
    constructor(args: UserStatusArgs) : this(status = args.status)
}
