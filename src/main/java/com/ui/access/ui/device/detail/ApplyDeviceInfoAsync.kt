/*
 * State reducer that records a device request's Async and copies the value it carries (null when
 * none) into device.
 */
package com.ui.access.ui.device.detail

import com.airbnb.mvrx.Async

internal object ApplyDeviceInfoAsync : Function2<DetailState, Async<DeviceDetail>, DetailState> {

	override fun invoke(state: DetailState, it: Async<DeviceDetail>): DetailState {
		return state.copy(
			device = it.invoke(),
			deviceRequest = it
		)
	}
}
