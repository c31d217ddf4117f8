/*
 * Property reference that selects the delete request from the view state, used for async
 * subscriptions.
 */
package com.ui.android.ui.dashboard.hostdevicedetail

internal val DeleteRequestProperty = HostDeviceDetailViewState::deleteRequest
