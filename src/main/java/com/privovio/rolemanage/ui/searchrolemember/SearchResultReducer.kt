/*
 * Copies a search request into state: workers takes the loaded list, or an empty list whenever the
 * Async holds no value, and searchRequest keeps the async status itself.
 */
package com.privovio.rolemanage.ui.searchrolemember

import com.airbnb.mvrx.Async
import com.privovio.data.models.user.SimpleWorkerInfo

object SearchResultReducer {
    fun reduce(
        state: SearchUserViewState,
        request: Async<List<SimpleWorkerInfo>>
    ): SearchUserViewState {
        val source = request.invoke()
        return state.copy(workers = source ?: emptyList(), searchRequest = request)
    }
}
