/*
 * Supplies an empty user device list wherever a no-argument list provider is expected.
 */
package com.privovio.user.ui.detail.assign

import com.privovio.data.models.device.UserDeviceBean

internal object EmptyUserDevices : Function0<List<UserDeviceBean>> {
    override fun invoke(): List<UserDeviceBean> = emptyList()
}
