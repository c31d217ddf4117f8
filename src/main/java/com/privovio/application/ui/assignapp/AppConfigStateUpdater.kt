/*
 * Reducer that stores the current Async status of the AppConfig request in samlConfRequest,
 * leaving all other state fields unchanged.
 */
package com.privovio.application.ui.assignapp

import com.airbnb.mvrx.Async
import com.privovio.data.models.idp.AppConfig

internal object AppConfigStateUpdater : Function2<AssignAppState, Async<AppConfig>, AssignAppState> {
    override fun invoke(state: AssignAppState, request: Async<AppConfig>): AssignAppState {
        return state.copy(samlConfRequest = request)
    }
}
