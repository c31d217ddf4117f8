/*
 * Reducer built with a Throwable. Applying it sets forgotRequest to Fail of that error and changes
 * nothing else.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Fail

internal class SetFailureState constructor(private val error: Throwable) :
    Function1<DetailState, DetailState> {
    override fun invoke(state: DetailState): DetailState {
        return state.copy(forgotRequest = Fail(error))
    }

}
