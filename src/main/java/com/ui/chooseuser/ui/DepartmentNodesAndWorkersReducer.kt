/*
 * Folds the Async result of loading the department tree and workers into view state. The Async
 * itself is kept as usersRequest, so the UI can read its progress. The paired lists go into
 * departments and workers.
 */
package com.ui.chooseuser.ui

import com.airbnb.mvrx.Async
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo

internal class DepartmentNodesAndWorkersReducer internal constructor() :
    (ChooseUserViewState, Async<Pair<ArrayList<DepartmentNode>, List<SimpleWorkerInfo>>>) -> ChooseUserViewState {
    fun reduce(
        state: ChooseUserViewState,
        it: Async<Pair<ArrayList<DepartmentNode>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        // When it() yields null, both lists become empty instead of keeping earlier values, so a
        // new request clears what was shown.
        val nodes: List<DepartmentNode> = it()?.first ?: emptyList()
        val workers: List<SimpleWorkerInfo> = it()?.second ?: emptyList()
        return state.copy(
            usersRequest = it,
            departments = nodes,
            workers = workers
        )
    }

    override fun invoke(
        state: ChooseUserViewState,
        it: Async<Pair<ArrayList<DepartmentNode>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        return reduce(state, it)
    }

    companion object {
        /**
         * The reducer holds no fields, so one shared instance serves every call.
         */
        val instance = DepartmentNodesAndWorkersReducer()
    }
}
