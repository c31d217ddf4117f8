/*
 * Reducer that stores the Async status of the capture-info request in captureRequest; the copy
 * leaves every other field as it was.
 */
package com.ui.access.ui.dashboard

import com.airbnb.mvrx.Async
import com.privovio.data.models.access.AccessCaptureInfoBean

object CaptureRequestUpdate :
    Function2<DashboardViewState, Async<List<AccessCaptureInfoBean>>, DashboardViewState> {
    override fun invoke(
        state: DashboardViewState,
        request: Async<List<AccessCaptureInfoBean>>
    ): DashboardViewState {
        return state.copy(
            captureRequest = request
        )
    }
}
