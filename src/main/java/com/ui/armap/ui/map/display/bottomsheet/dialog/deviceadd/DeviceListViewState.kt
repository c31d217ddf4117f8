/*
 * State for one device tab: whether it is virtual, and its sorted devices, which stay null until
 * the view model fills them.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import com.airbnb.mvrx.MvRxState
import com.ui.armap.bean.data.SortDevice

data class DeviceListViewState(
    val isVirtual: Boolean = false,
    val sortDeviceList: List<SortDevice>? = null
) : MvRxState {
    constructor(deviceListArgs: DeviceListArgs): this(isVirtual = deviceListArgs.isVirtual)
}
