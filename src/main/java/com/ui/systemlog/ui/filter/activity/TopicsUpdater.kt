/*
 * Reducer that puts the topics gathered in the shared reference into categories and records the
 * request's Async status.
 */
package com.ui.systemlog.ui.filter.activity

import com.airbnb.mvrx.Async
import com.privovio.data.models.log.TopicData
import java.util.concurrent.atomic.AtomicReference

class TopicsUpdater(val filteredTopics: AtomicReference<MutableList<TopicData>?>):
    Function2<ActivityFilterViewState, Async<Unit?>, ActivityFilterViewState> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ActivityFilterViewState, request: Async<Unit?>): ActivityFilterViewState {
        // The list object itself is stored, not a copy, so later appends to it also show up in
        // this state.
        return  state.copy(categories = filteredTopics.get(),
            categoriesRequest = request as Async<List<TopicData>>)
    }
}
