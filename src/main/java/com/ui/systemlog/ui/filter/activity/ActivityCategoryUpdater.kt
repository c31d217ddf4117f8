/*
 * Reducer that returns a copy of the filter state with only the activity category replaced.
 */
package com.ui.systemlog.ui.filter.activity

class ActivityCategoryUpdater(val activityCategory: String):
    Function1<ActivityFilterViewState, ActivityFilterViewState> {
    override fun invoke(state: ActivityFilterViewState): ActivityFilterViewState {
        return state.copy(activityCategory = activityCategory)
    }

}
