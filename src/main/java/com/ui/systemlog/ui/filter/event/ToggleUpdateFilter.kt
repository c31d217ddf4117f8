/*
 * Singleton reducer that inverts update alone, so the returned state always differs from its
 * input.
 */
package com.ui.systemlog.ui.filter.event

internal object ToggleUpdateFilter : (EventFilterViewState) -> EventFilterViewState {
    override fun invoke(state: EventFilterViewState): EventFilterViewState {
        return state.copy(update = !state.update)
    }
}
