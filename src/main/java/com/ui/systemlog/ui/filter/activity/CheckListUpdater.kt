/*
 * Reducer that replaces the checked items and flips update, so the resulting state never equals
 * the previous one.
 */
package com.ui.systemlog.ui.filter.activity

import com.privovio.data.models.log.FilterItem

class CheckListUpdater(val checkList: List<FilterItem>):
    Function1<ActivityFilterViewState, ActivityFilterViewState> {
    override fun invoke(state: ActivityFilterViewState): ActivityFilterViewState {
        return state.copy(checkList = checkList, update = !state.update)
    }
}
