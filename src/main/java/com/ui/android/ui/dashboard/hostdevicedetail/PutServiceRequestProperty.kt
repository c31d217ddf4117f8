/*
 * Property reference that selects the save request from the view state, used for async
 * subscriptions.
 */
package com.ui.android.ui.dashboard.hostdevicedetail

internal val PutServiceRequestProperty = HostDeviceDetailViewState::putServiceRequest
