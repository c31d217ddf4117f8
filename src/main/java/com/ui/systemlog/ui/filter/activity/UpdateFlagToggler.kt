/*
 * Reducer that flips only update, so the new state differs from the old one.
 */
package com.ui.systemlog.ui.filter.activity

object UpdateFlagToggler: Function1<ActivityFilterViewState, ActivityFilterViewState> {
    override fun invoke(state: ActivityFilterViewState): ActivityFilterViewState {
        return state.copy(update = !state.update)
    }

}
