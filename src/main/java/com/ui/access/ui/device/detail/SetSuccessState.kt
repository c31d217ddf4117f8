/*
 * Reducer built with a JsonResult of a string list. Applying it sets forgotRequest to Success of
 * that result and leaves the other fields untouched.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Success
import com.privovio.data.models.JsonResult

internal class SetSuccessState constructor(private val result: JsonResult<List<String>>) :
    Function1<DetailState, DetailState> {
    override fun invoke(state: DetailState): DetailState {
        return state.copy(forgotRequest = Success(result))
    }

}
