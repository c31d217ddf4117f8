/*
 * Identical in effect to ApplyCheckListToggle: installs the given check list and inverts update,
 * so state always changes.
 */
package com.ui.systemlog.ui.filter.event

import com.privovio.data.models.log.FilterItem

internal class ApplyCheckListToggleAlt(private val list: List<FilterItem>) : (EventFilterViewState) -> EventFilterViewState {
    override fun invoke(state: EventFilterViewState): EventFilterViewState {
        return state.copy(checkList = list, update = !state.update)
    }
}
