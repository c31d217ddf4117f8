/*
 * A reducer that swaps in the resource list captured at construction as userResources and leaves
 * every other state field unchanged.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import com.privovio.data.models.device.ResourceBean

class AdminParamsUpdater(private val resources: List<ResourceBean>) :
    Function1<AdminViewState, AdminViewState> {
    override fun invoke(adminParams: AdminViewState): AdminViewState {
        return adminParams.copy(userResources = resources)
    }
}
