/*
 * Reducer that records the Async status of the AppRoleContainer request in extraInfoRequest,
 * returning a copy with other fields unchanged.
 */
package com.privovio.application.ui.assignapp

import com.airbnb.mvrx.Async
import com.privovio.data.models.idp.AppRoleContainer

internal object AppRoleStateUpdater : Function2<AssignAppState, Async<AppRoleContainer>, AssignAppState> {
    override fun invoke(state: AssignAppState, request: Async<AppRoleContainer>): AssignAppState {
        return state.copy(extraInfoRequest = request)
    }
}
