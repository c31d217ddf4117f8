/*
 * Holds the MvRx state for a screen that picks users and departments. It carries the arguments
 * that shape the query, Async fields that track loading, paging, search, confirm and selection
 * requests, and the lists those requests fill. The secondary constructor seeds the state from
 * ChooseUserArgs, so every request starts Uninitialized and every list starts empty. The getters
 * at the end map the selected lists to their ids.
 */
package com.ui.chooseuser.ui

import app.args.ChooseUserArgs
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo

/**
 * Fields without defaults must be supplied, and the constructor below does so from the arguments.
 * All fields are vals, so any change comes from copying the data class into a new state.
 */
data class ChooseUserViewState(
    val ids: List<String>,
    val type: Int,
    val option: Int,
    val isAssign: Boolean,
    val showAll: Boolean,
    val excludeStatus: String,
    val excludeIds: List<String> = listOf(),
    val isWithSiteId: Boolean,
    val withSitePrivilege: Boolean,
    val hasDefaultNaUser: Boolean = false,
    val isWithSiteIdInSearch: Boolean? = null,
    val searchReturn: Boolean = false,
    val usersRequest: Async<Pair<List<DepartmentNode>, List<SimpleWorkerInfo>>> = Uninitialized,
    val loadMoreRequest: Async<List<SimpleWorkerInfo>> = Uninitialized,
    val searchRequest: Async<Pair<List<Department>, List<SimpleWorkerInfo>>> = Uninitialized,
    val departmentsSearch: List<Department> = emptyList(),
    val workersSearch: List<SimpleWorkerInfo> = emptyList(),
    val departments: List<DepartmentNode> = emptyList(),
    val workers: List<SimpleWorkerInfo> = emptyList(),
    val confirmRequest: Async<Pair<List<Department>, List<SimpleWorkerInfo>>> = Uninitialized,
    val selectedRequest: Async<Pair<List<DepartmentNode>, List<SimpleWorkerInfo>>> = Uninitialized,
    val selectedDepartments: List<DepartmentNode> = emptyList(),
    val selectedWorkers: List<SimpleWorkerInfo> = emptyList(),
    val noMore: Boolean = true,
    val update: Boolean = false,
    val showLoading: Boolean = false
) : MvRxState {
    // Initial state built from the screen arguments; everything else keeps its default.
    constructor(args: ChooseUserArgs) : this(
        args.ids,
        args.type,
        args.option,
        args.isAssign,
        args.showAll,
        args.excludeStatus,
        args.excludeIds,
        args.isWithSiteId,
        args.withSitePrivilege,
        args.defaultNaUser,
        args.isWithSiteIdInSearch,
        args.searchReturn
    )

    /** Ids of the workers chosen so far (what a search leaves out of its results). */
    val checkedWorkerIds: List<String>
        get() = selectedWorkers.map { it.workerId }

    /** Ids of the departments chosen so far (built checked when the tree is built again). */
    val checkedDepartmentIds: List<String>
        get() = selectedDepartments.map { it.id }

    /**
     * This is true once at least one worker is selected. Selected departments alone do not count,
     * so a state with only selectedDepartments filled returns false.
     */
    fun hasCheckedUsers(): Boolean = selectedWorkers.isNotEmpty()
}
