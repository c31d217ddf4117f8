/*
 * Reducer built with a message. Applying it wraps the message in
 * DetailViewModel.DeleteDeviceException and stores it as a Fail in forgotRequest.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Fail

internal class SetDeleteErrorState constructor(private val msg: String) :
    Function1<DetailState, DetailState> {
    override fun invoke(state: DetailState): DetailState {
        val error = DetailViewModel.DeleteDeviceException(msg)
        return state.copy(forgotRequest = Fail(error))
    }

}
