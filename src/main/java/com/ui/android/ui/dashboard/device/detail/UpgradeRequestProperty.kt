/*
 * Exposes a view state's upgradeRequest through an indexing get operator.
 */
package com.ui.android.ui.dashboard.device.detail

import com.ui.android.ui.dashboard.hostdevicedetail.HostDeviceDetailViewState

internal object UpgradeRequestProperty {

    operator fun get(state: HostDeviceDetailViewState) = state.upgradeRequest
}
