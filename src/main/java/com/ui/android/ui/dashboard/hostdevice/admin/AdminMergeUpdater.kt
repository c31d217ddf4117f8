/*
 * Builds a new AdminViewState whose admin list is the existing admins followed by the incoming
 * ones. It also empties the worker list, and works as a one-argument state reducer.
 */
package com.ui.android.ui.dashboard.hostdevice.admin

import com.privovio.data.models.device.HostDeviceAdminParam

class AdminMergeUpdater(
    private val existing: List<HostDeviceAdminParam>,
    private val incoming: List<HostDeviceAdminParam>,
) :
    Function1<AdminViewState, AdminViewState> {
    override fun invoke(adminParams: AdminViewState): AdminViewState {
        // Order is existing then incoming, with no deduplication, so merging [A, B] with [B, C]
        // gives [A, B, B, C].
        val mergeList = mutableListOf<HostDeviceAdminParam>().apply {
            this@AdminMergeUpdater.existing.forEach { this.add(it) }
            this@AdminMergeUpdater.incoming.forEach { this.add(it) }
        }
        // Workers are reset to empty on every merge.
        return adminParams.copy(workers = listOf(), hostDeviceAdmins = mergeList)
    }
}
