/*
 * Reducer built with a RetrofitResponseException. Applying it sets forgotRequest to Fail of that
 * exception, which keeps its specific type inside the Fail.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Fail
import com.privovio.basebusiness.retrofit.RetrofitResponseException

internal class SetRetrofitErrorState constructor(private val error: RetrofitResponseException) :
    Function1<DetailState, DetailState> {
    override fun invoke(state: DetailState): DetailState {
        return state.copy(forgotRequest = Fail(error))
    }

}
