/*
 * Holds the search screen's state: the launch arguments, which the secondary constructor copies
 * from SearchUserArgs, plus the current worker list and the async status of the search and confirm
 * requests, which start empty and Uninitialized.
 */
package com.privovio.rolemanage.ui.searchrolemember

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.user.SimpleWorkerInfo

data class SearchUserViewState(
        val ids: List<String>,
        val disableIds: List<String>,
        val isAssign: Boolean,
        val option: Int,
        val showAll: Boolean,
        val excludeStatus: String,
        val isWithSiteId: Boolean,
        val workers: List<SimpleWorkerInfo> = emptyList(),
        val searchRequest: Async<List<SimpleWorkerInfo>> = Uninitialized,
        val confirmRequest: Async<Pair<List<String?>, List<SimpleWorkerInfo?>>> = Uninitialized
) : MvRxState {
    constructor(args: SearchUserArgs) : this(
            args.ids,
            args.disableIds,
            args.isAssign,
            args.option,
            args.showAll,
            args.excludeStatus,
            args.isWithSiteId
    )
}
