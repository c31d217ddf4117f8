/*
 * Folds the Async of a search over departments and workers into view state. The request goes to
 * searchRequest and the plain Department list goes to departmentsSearch. The workers go to
 * workersSearch, leaving the tree fields untouched.
 */
package com.ui.chooseuser.ui

import com.airbnb.mvrx.Async
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo

internal class DepartmentsAndWorkersAsyncReducer internal constructor() :
    (ChooseUserViewState, Async<Pair<List<Department>, List<SimpleWorkerInfo>>>) -> ChooseUserViewState {

    fun reduce(
        state: ChooseUserViewState,
        it: Async<Pair<List<Department>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        // A null value from it() empties both search lists, so stale matches are cleared while a
        // new search runs.
        val departments: List<Department> = it()?.first ?: emptyList()
        val workers: List<SimpleWorkerInfo> = it()?.second ?: emptyList()
        return state.copy(
            searchRequest = it,
            departmentsSearch = departments,
            workersSearch = workers
        )
    }

    override fun invoke(
        state: ChooseUserViewState,
        it: Async<Pair<List<Department>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        return reduce(state, it)
    }

    companion object {
        /**
         * Stateless, so a single shared instance is reused.
         */
        val instance = DepartmentsAndWorkersAsyncReducer()
    }
}
