/*
 * Reducer that replaces the check list and flips update, so the result never equals the input
 * state.
 */
package com.ui.systemlog.ui.filter.event

import com.privovio.data.models.log.FilterItem

internal class ApplyCheckListToggle(private val list: List<FilterItem>) : (EventFilterViewState) -> EventFilterViewState {
    override fun invoke(state: EventFilterViewState): EventFilterViewState {
        return state.copy(checkList = list, update = !state.update)
    }
}
