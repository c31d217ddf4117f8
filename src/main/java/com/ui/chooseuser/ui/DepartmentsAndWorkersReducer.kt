/*
 * Folds the Async for the chosen departments and workers into view state. The request goes to
 * selectedRequest, the department nodes to selectedDepartments and the workers to selectedWorkers.
 */
package com.ui.chooseuser.ui

import com.airbnb.mvrx.Async
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo

internal class DepartmentsAndWorkersReducer internal constructor() :
    (ChooseUserViewState, Async<Pair<List<DepartmentNode>, List<SimpleWorkerInfo>>>) -> ChooseUserViewState {
    fun reduce(
        state: ChooseUserViewState,
        it: Async<Pair<List<DepartmentNode>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        // When it() gives null, both selected lists are reset to empty rather than kept.
        val departments: List<DepartmentNode> = it()?.first ?: emptyList()
        val workers: List<SimpleWorkerInfo> = it()?.second ?: emptyList()
        return state.copy(
            selectedRequest = it,
            selectedDepartments = departments,
            selectedWorkers = workers
        )
    }

    override fun invoke(
        state: ChooseUserViewState,
        it: Async<Pair<List<DepartmentNode>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        return reduce(state, it)
    }

    companion object {
        /**
         * Holds no state, so one instance is shared by all callers.
         */
        val instance = DepartmentsAndWorkersReducer()
    }
}
