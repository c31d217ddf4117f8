package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 显示设备列表的fragment参数
 *
 * @property isVirtual 是否虚拟设备
 */
@Parcelize
data class DeviceListArgs(
    val isVirtual: Boolean
): Parcelable
