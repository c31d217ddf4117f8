package com.privovio.data.models.device

import com.google.gson.annotations.SerializedName

/**
 *  设备升级
 */
data class DeviceUpgradeResult(
    // 楼栋信息
    @SerializedName("building")
    val building: DeviceBuilding = DeviceBuilding(),
    // 设备升级信息列表
    @SerializedName("devices")
    val devices: List<DeviceUpgradeInfo> = emptyList()
)
