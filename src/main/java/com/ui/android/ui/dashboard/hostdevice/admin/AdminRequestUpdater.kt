/*
 * A stateless two-argument reducer that records an async admin-list request in the state.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import com.airbnb.mvrx.Async
import com.privovio.data.models.device.HostDeviceAdminParam

object AdminRequestUpdater :
    Function2<AdminViewState, Async<List<HostDeviceAdminParam>>, AdminViewState> {
    override fun invoke(
        adminState: AdminViewState,
        request: Async<List<HostDeviceAdminParam>>,
    ): AdminViewState {
        // Loading, success and failure all land here, and hostDeviceAdmins is not filled from a
        // successful result.
        return adminState.copy(adminRequest = request)
    }
}
