/*
 * Records only the confirmation request's Async as confirmRequest. The departments and workers it
 * carries are never copied into state, so every list field keeps its current value.
 */
package com.ui.chooseuser.ui

import com.airbnb.mvrx.Async
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo

internal class DepartmentsAsyncReducer internal constructor() :
    (ChooseUserViewState, Async<Pair<List<Department>, List<SimpleWorkerInfo>>>) -> ChooseUserViewState {
    fun reduce(
        state: ChooseUserViewState,
        it: Async<Pair<List<Department>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        // Only the request's progress reaches the state; callers needing the payload must read it
        // from confirmRequest.
        return state.copy(
            confirmRequest = it
        )
    }

    override fun invoke(
        state: ChooseUserViewState,
        it: Async<Pair<List<Department>, List<SimpleWorkerInfo>>>
    ): ChooseUserViewState {
        return reduce(state, it)
    }

    companion object {
        val instance = DepartmentsAsyncReducer()
    }
}
