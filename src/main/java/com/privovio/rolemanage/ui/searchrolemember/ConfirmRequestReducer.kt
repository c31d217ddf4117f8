/*
 * Stores the selection request's async status, which carries the chosen id list and matching
 * workers, in confirmRequest and leaves all other state fields unchanged.
 */
package com.privovio.rolemanage.ui.searchrolemember

import com.airbnb.mvrx.Async
import com.privovio.data.models.user.SimpleWorkerInfo

object ConfirmRequestReducer {
    fun reduce(
        state: SearchUserViewState,
        request: Async<Pair<List<String?>, List<SimpleWorkerInfo?>>>
    ): SearchUserViewState {
        return state.copy(confirmRequest = request)
    }
}
